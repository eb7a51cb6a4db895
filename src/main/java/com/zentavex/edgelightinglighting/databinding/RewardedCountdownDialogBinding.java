/*
 * Binds the rewarded_countdown_dialog layout: a ConstraintLayout root with eight required
 * children, among them txtCountDown, the btnDismiss image, the btnNoThanks text and a buttons
 * container. inflate builds the tree from that layout and passes its root to bind. bind resolves
 * every child by id before the private constructor stores them, so no field is null on a
 * constructed binding. Callers reach the root through getRoot.
 */
package com.zentavex.edgelightinglighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentavex.edgelightinglighting.R;

public final class RewardedCountdownDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView5;

  @NonNull
  public final AppCompatTextView appCompatTextView7;

  @NonNull
  public final AppCompatTextView appCompatTextView8;

  /**
   * Declared as an image view even though its name reads like a button; this class registers no
   * click listener on it.
   */
  @NonNull
  public final AppCompatImageView btnDismiss;

  @NonNull
  public final AppCompatTextView btnNoThanks;

  /**
   * A LinearLayoutCompat looked up by its own id, separately from any views it may contain.
   */
  @NonNull
  public final LinearLayoutCompat buttons;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat5;

  /**
   * Only the view is held; this class never writes countdown text to it.
   */
  @NonNull
  public final AppCompatTextView txtCountDown;

  private RewardedCountdownDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView5,
      @NonNull AppCompatTextView appCompatTextView7, @NonNull AppCompatTextView appCompatTextView8,
      @NonNull AppCompatImageView btnDismiss, @NonNull AppCompatTextView btnNoThanks,
      @NonNull LinearLayoutCompat buttons, @NonNull LinearLayoutCompat linearLayoutCompat5,
      @NonNull AppCompatTextView txtCountDown) {
    this.rootView = rootView;
    this.appCompatImageView5 = appCompatImageView5;
    this.appCompatTextView7 = appCompatTextView7;
    this.appCompatTextView8 = appCompatTextView8;
    this.btnDismiss = btnDismiss;
    this.btnNoThanks = btnNoThanks;
    this.buttons = buttons;
    this.linearLayoutCompat5 = linearLayoutCompat5;
    this.txtCountDown = txtCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardedCountdownDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardedCountdownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, if requested, happens on the next lines
    // so that the returned view stays the layout root passed to bind.
    View root = inflater.inflate(R.layout.rewarded_countdown_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardedCountdownDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if btn_no_thanks is missing, the first four lookups succeed, id is left at
    // R.id.btn_no_thanks, and the break skips the return and reaches the throw.
    missingId: {
      id = R.id.appCompatImageView5;
      AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView5 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView7;
      AppCompatTextView appCompatTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView7 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView8;
      AppCompatTextView appCompatTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView8 == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      AppCompatImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_no_thanks;
      AppCompatTextView btnNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnNoThanks == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayoutCompat buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat5;
      LinearLayoutCompat linearLayoutCompat5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat5 == null) {
        break missingId;
      }

      id = R.id.txt_count_down;
      AppCompatTextView txtCountDown = ViewBindings.findChildViewById(rootView, id);
      if (txtCountDown == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, after all eight
      // lookups have already passed.
      return new RewardedCountdownDialogBinding((ConstraintLayout) rootView, appCompatImageView5,
          appCompatTextView7, appCompatTextView8, btnDismiss, btnNoThanks, buttons,
          linearLayoutCompat5, txtCountDown);
    }
    // The message carries the resource entry name rather than the numeric id, which can be matched
    // directly against the android:id values in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
