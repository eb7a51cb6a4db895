/*
 * Binds the el_item_border layout, whose root is a FrameLayout with three ImageViews: the border,
 * a lock mark and a selection mark. Both inflate overloads end in bind, which looks up each child
 * by ID in a fixed order. It returns a binding only when all three children are found. Otherwise
 * it throws a NullPointerException that names the first ID it could not find.
 */
package com.dordavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavo.R;

/**
 * Binds el_item_border. bind either returns with all three views set or throws.
 */
public final class ElItemBorderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageBorder;

  @NonNull
  public final ImageView imageLocked;

  @NonNull
  public final ImageView imageSelected;

  private ElItemBorderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageBorder,
      @NonNull ImageView imageLocked,
      @NonNull ImageView imageSelected) {
    this.rootView = rootView;
    this.imageBorder = imageBorder;
    this.imageLocked = imageLocked;
    this.imageSelected = imageSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElItemBorderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are ignored by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElItemBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent but never attached here, so the parent supplies
    // layout params; attaching is done by addView below only when asked.
    View root = inflater.inflate(R.layout.el_item_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElItemBorderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with id holding that view's ID.
    int id;
    // Each lookup sets id before searching, so on a break id names the view that was missing; the
    // checks stop at the first gap, e.g. a missing image_border is reported even if image_locked
    // is missing too.
    missingId: {
      id = R.id.image_border;
      ImageView imageBorder = ViewBindings.findChildViewById(rootView, id);
      if (imageBorder == null) {
        break missingId;
      }

      id = R.id.image_locked;
      ImageView imageLocked = ViewBindings.findChildViewById(rootView, id);
      if (imageLocked == null) {
        break missingId;
      }

      id = R.id.image_selected;
      ImageView imageSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageSelected == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new ElItemBorderBinding((FrameLayout) rootView, imageBorder, imageLocked, imageSelected);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
