/*
 * Binds the subsc_details_dialog layout: a ConstraintLayout root with six required children, among
 * them btnDismiss and btnGoLink. The code follows the same pattern as the countdown dialog binding
 * and reuses the same R.id constants for its image, two texts, dismiss image and
 * linearLayoutCompat5. In place of that layout's buttons row, btn_no_thanks and txt_count_down it
 * has btn_go_link. inflate feeds the layout root to bind, which builds the instance only after
 * every lookup succeeds.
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

public final class SubscDetailsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView5;

  @NonNull
  public final AppCompatTextView appCompatTextView7;

  @NonNull
  public final AppCompatTextView appCompatTextView8;

  /**
   * Shares R.id.btn_dismiss with the countdown dialog, so each binding finds its own view only
   * because the search is limited to its own rootView.
   */
  @NonNull
  public final AppCompatImageView btnDismiss;

  /**
   * A text view despite the btn prefix; this class attaches no click handling to it.
   */
  @NonNull
  public final AppCompatTextView btnGoLink;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat5;

  private SubscDetailsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView5,
      @NonNull AppCompatTextView appCompatTextView7, @NonNull AppCompatTextView appCompatTextView8,
      @NonNull AppCompatImageView btnDismiss, @NonNull AppCompatTextView btnGoLink,
      @NonNull LinearLayoutCompat linearLayoutCompat5) {
    this.rootView = rootView;
    this.appCompatImageView5 = appCompatImageView5;
    this.appCompatTextView7 = appCompatTextView7;
    this.appCompatTextView8 = appCompatTextView8;
    this.btnDismiss = btnDismiss;
    this.btnGoLink = btnGoLink;
    this.linearLayoutCompat5 = linearLayoutCompat5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the ConstraintLayout root rather than
    // parent; attaching follows by hand and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.subsc_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscDetailsDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If btn_go_link is absent, the four earlier lookups succeed and id holds R.id.btn_go_link
    // when the throw runs.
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

      id = R.id.btn_go_link;
      AppCompatTextView btnGoLink = ViewBindings.findChildViewById(rootView, id);
      if (btnGoLink == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat5;
      LinearLayoutCompat linearLayoutCompat5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat5 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new SubscDetailsDialogBinding((ConstraintLayout) rootView, appCompatImageView5,
          appCompatTextView7, appCompatTextView8, btnDismiss, btnGoLink, linearLayoutCompat5);
    }
    // Resolving the name turns the int id into the package:id/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
