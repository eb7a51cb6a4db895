/*
 * Holds typed references to the views of the layout_subscription layout: a ConstraintLayout root
 * and twelve required children. Both inflate overloads inflate that layout and hand its root to
 * bind. bind looks up each child by id and passes them all to the private constructor, so an
 * instance exists only once every view was found. bind can also be called on a view that was
 * inflated elsewhere. Every field is final and set once, so a binding stays tied to the single
 * view tree it was built from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentavex.edgelightinglighting.R;

public final class LayoutSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  /**
   * A ConstraintLayout positioning helper; it is looked up and stored like any other child, so it
   * too must be present or bind throws.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageClose;

  /**
   * Declared as a text view, not an image view, because bind looks up R.id.image_rewarded as an
   * AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView imageRewarded;

  @NonNull
  public final LinearLayoutCompat layProducts;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat3;

  /**
   * Only the RecyclerView itself is stored; this class sets neither its adapter nor its layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final AppCompatTextView textGoPremium;

  @NonNull
  public final AppCompatTextView textRestore;

  @NonNull
  public final AppCompatTextView textView2;

  private LayoutSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView3,
      @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5,
      @NonNull Guideline guideline, @NonNull AppCompatImageView imageClose,
      @NonNull AppCompatTextView imageRewarded, @NonNull LinearLayoutCompat layProducts,
      @NonNull LinearLayoutCompat linearLayoutCompat3, @NonNull RecyclerView rvProducts,
      @NonNull AppCompatTextView textGoPremium, @NonNull AppCompatTextView textRestore,
      @NonNull AppCompatTextView textView2) {
    this.rootView = rootView;
    this.appCompatImageView3 = appCompatImageView3;
    this.appCompatTextView4 = appCompatTextView4;
    this.appCompatTextView5 = appCompatTextView5;
    this.guideline = guideline;
    this.imageClose = imageClose;
    this.imageRewarded = imageRewarded;
    this.layProducts = layProducts;
    this.linearLayoutCompat3 = linearLayoutCompat3;
    this.rvProducts = rvProducts;
    this.textGoPremium = textGoPremium;
    this.textRestore = textRestore;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no layout params from a container, and
    // the view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; parent is still passed so that layout params for the root are built against it.
    View root = inflater.inflate(R.layout.layout_subscription, parent, false);
    // Attaching is done by hand instead, which needs a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before testing its view, so after a break id still holds the id that
    // failed. Checks run in declaration order: if image_close and text_restore are both absent,
    // the error names image_close.
    missingId: {
      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView4;
      AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView5;
      AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_rewarded;
      AppCompatTextView imageRewarded = ViewBindings.findChildViewById(rootView, id);
      if (imageRewarded == null) {
        break missingId;
      }

      id = R.id.layProducts;
      LinearLayoutCompat layProducts = ViewBindings.findChildViewById(rootView, id);
      if (layProducts == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat3;
      LinearLayoutCompat linearLayoutCompat3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat3 == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.text_go_premium;
      AppCompatTextView textGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (textGoPremium == null) {
        break missingId;
      }

      id = R.id.text_restore;
      AppCompatTextView textRestore = ViewBindings.findChildViewById(rootView, id);
      if (textRestore == null) {
        break missingId;
      }

      id = R.id.textView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a view that is not a
      // ConstraintLayout, even if every child was found.
      return new LayoutSubscriptionBinding((ConstraintLayout) rootView, appCompatImageView3,
          appCompatTextView4, appCompatTextView5, guideline, imageClose, imageRewarded, layProducts,
          linearLayoutCompat3, rvProducts, textGoPremium, textRestore, textView2);
    }
    // getResourceName gives the package:type/entry form, so a missing close icon is reported with
    // a name ending in id/image_close rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
