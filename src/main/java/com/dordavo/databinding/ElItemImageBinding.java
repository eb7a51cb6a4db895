/*
 * Binds the el_item_image layout: a FrameLayout root holding the item image and a lock mark.
 * inflate creates the views and hands the root to bind. bind checks both children in order and
 * builds the binding only when both exist. A missing child ends in a NullPointerException that
 * names its resource.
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
 * Binds el_item_image. bind either returns with both views set or throws.
 */
public final class ElItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageLocked;

  private ElItemImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView image,
      @NonNull ImageView imageLocked) {
    this.rootView = rootView;
    this.image = image;
    this.imageLocked = imageLocked;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML do not apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params; the view is
    // added to the parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.el_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElItemImageBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with id holding that view's ID.
    int id;
    // The block ends early at the first null lookup, so id still holds that child's ID for the
    // message after it.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_locked;
      ImageView imageLocked = ViewBindings.findChildViewById(rootView, id);
      if (imageLocked == null) {
        break missingId;
      }

      // Reached only when both children were found; the cast assumes the layout's root is a
      // FrameLayout.
      return new ElItemImageBinding((FrameLayout) rootView, image, imageLocked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
