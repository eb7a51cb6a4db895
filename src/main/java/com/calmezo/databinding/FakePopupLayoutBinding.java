/*
 * Three typed views on a LinearLayout root, checked by bind in field order: popupCheckBox,
 * textGotIt, textInfo. Callers get them through inflate or by binding a tree they already have;
 * any absent id throws NullPointerException naming it.
 */
package com.calmezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.R;

/**
 * Binds fake_popup_layout: the delay text, the "don't show again" box and the "Got it" button.
 */
public final class FakePopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox popupCheckBox;

  @NonNull
  public final TextView textGotIt;

  @NonNull
  public final TextView textInfo;

  private FakePopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox popupCheckBox,
      @NonNull TextView textGotIt, @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.popupCheckBox = popupCheckBox;
    this.textGotIt = textGotIt;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating so the returned view is the popup root; a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.fake_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakePopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both the check box and text_info are missing, only popup_check_box appears in the
      // message, as it is looked up first.
      id = R.id.popup_check_box;
      CheckBox popupCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (popupCheckBox == null) {
        break missingId;
      }

      id = R.id.text_got_it;
      TextView textGotIt = ViewBindings.findChildViewById(rootView, id);
      if (textGotIt == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new FakePopupLayoutBinding((LinearLayout) rootView, popupCheckBox, textGotIt,
          textInfo);
    }
    // The last id stored before the break is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
