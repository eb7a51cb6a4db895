/*
 * Binds the dialog_call_blocker_add_to_blacklist layout: a block button, cancel and contacts image
 * buttons, and name and phone number edit texts under a LinearLayout root. inflate builds the view
 * tree and passes it to bind, which resolves the five children by id in declaration order. The
 * binding is constructed only when all five exist. If any is absent, bind throws a
 * NullPointerException naming that view, so callers get either every field set or no binding.
 */
package com.quasavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasavel.R;

public final class DialogQuasaVelAddToBlacklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonBlock;

  @NonNull
  public final AppCompatImageButton buttonCancel;

  @NonNull
  public final AppCompatImageButton buttonContacts;

  @NonNull
  public final AppCompatEditText editTextName;

  @NonNull
  public final AppCompatEditText editTextPhoneNumber;

  private DialogQuasaVelAddToBlacklistBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonBlock, @NonNull AppCompatImageButton buttonCancel,
      @NonNull AppCompatImageButton buttonContacts, @NonNull AppCompatEditText editTextName,
      @NonNull AppCompatEditText editTextPhoneNumber) {
    this.rootView = rootView;
    this.buttonBlock = buttonBlock;
    this.buttonCancel = buttonCancel;
    this.buttonContacts = buttonContacts;
    this.editTextName = editTextName;
    this.editTextPhoneNumber = editTextPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuasaVelAddToBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuasaVelAddToBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the addView below does it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_call_blocker_add_to_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuasaVelAddToBlacklistBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each lookup stores its id first, so a break leaves id pointing at the failing view. For
    // example, a missing editTextName yields a message with its resource name, and the phone
    // number lookup never runs.
    missingId: {
      id = R.id.buttonBlock;
      AppCompatButton buttonBlock = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlock == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      AppCompatImageButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonContacts;
      AppCompatImageButton buttonContacts = ViewBindings.findChildViewById(rootView, id);
      if (buttonContacts == null) {
        break missingId;
      }

      id = R.id.editTextName;
      AppCompatEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextPhoneNumber;
      AppCompatEditText editTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and each child arrives already typed by the generic
      // lookup.
      return new DialogQuasaVelAddToBlacklistBinding((LinearLayout) rootView, buttonBlock,
          buttonCancel, buttonContacts, editTextName, editTextPhoneNumber);
    }
    // Resolves the integer id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
