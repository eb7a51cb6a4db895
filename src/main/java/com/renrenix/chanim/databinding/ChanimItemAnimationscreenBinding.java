/*
 * Holds the two image views of one gallery cell, resolved once from the inflated root. inflate
 * always inflates the layout detached and passes the root to bind. bind looks up both views by id
 * and throws with the name of the first one it cannot find. bind can also be called directly on a
 * root inflated elsewhere.
 */
package com.renrenix.chanim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrenix.chanim.R;

/**
 * Binding for the chanim_item_animationscreen layout: one gallery cell and its "set" badge.
 */
public final class ChanimItemAnimationscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView assigned;

  @NonNull
  public final ImageView img;

  private ChanimItemAnimationscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView assigned, @NonNull ImageView img) {
    this.rootView = rootView;
    this.assigned = assigned;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChanimItemAnimationscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChanimItemAnimationscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, even when attachToParent is true; the root is
    // added afterwards, so passing true with a null parent throws.
    View root = inflater.inflate(R.layout.chanim_item_animationscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChanimItemAnimationscreenBinding bind(@NonNull View rootView) {
    int id;
    // If assigned is missing, the break leaves id as R.id.assigned and img is never looked up, so
    // the error names only the first absent view.
    missingId: {
      id = R.id.assigned;
      ImageView assigned = ViewBindings.findChildViewById(rootView, id);
      if (assigned == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails on this cast rather than with the missing-view
      // message.
      return new ChanimItemAnimationscreenBinding((ConstraintLayout) rootView, assigned, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
