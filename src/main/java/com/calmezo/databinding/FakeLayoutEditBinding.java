/*
 * Wraps the caller form's root LinearLayout and its six children: the save TextView, two
 * EditTexts, a RadioGroup and two RadioButtons. FragmentFakeAddCallerBinding.bind calls bind here
 * on the included view, so a gap in this form surfaces as a failure while binding that fragment;
 * the inflate overloads serve standalone use.
 */
package com.calmezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.R;

/**
 * Binds fake_layout_edit, included by fragment_fake_add_caller: name, number, gender and save.
 */
public final class FakeLayoutEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText nameTextField;

  @NonNull
  public final EditText numberTextField;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioMale;

  private FakeLayoutEditBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull EditText nameTextField, @NonNull EditText numberTextField,
      @NonNull RadioButton radioFemale, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioMale) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.nameTextField = nameTextField;
    this.numberTextField = numberTextField;
    this.radioFemale = radioFemale;
    this.radioGroup = radioGroup;
    this.radioMale = radioMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeLayoutEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeLayoutEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives LayoutParams only; attaching happens by hand so the return is this layout's
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fake_layout_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeLayoutEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.name_text_field;
      EditText nameTextField = ViewBindings.findChildViewById(rootView, id);
      if (nameTextField == null) {
        break missingId;
      }

      id = R.id.number_text_field;
      EditText numberTextField = ViewBindings.findChildViewById(rootView, id);
      if (numberTextField == null) {
        break missingId;
      }

      // The ids radioFemale and radioMale are camelCase while radio_group is snake_case; bind uses
      // them as declared, so renaming an id in the layout alone removes its R.id field and this
      // stops compiling.
      id = R.id.radioFemale;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      // Lookups follow field order (radioFemale, radioGroup, radioMale), so radio_group is checked
      // between the two buttons and a missing group is reported only if radioFemale was found.
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioMale;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      // Casting the root means this form's top view must be a LinearLayout, also when reached
      // through the including fragment.
      return new FakeLayoutEditBinding((LinearLayout) rootView, btnSave, nameTextField,
          numberTextField, radioFemale, radioGroup, radioMale);
    }
    // The failing id becomes a package:id/name string in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
