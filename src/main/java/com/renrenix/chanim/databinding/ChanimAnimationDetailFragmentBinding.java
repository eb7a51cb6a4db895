/*
 * Wraps the inflated animation detail layout and keeps direct references to its five child views,
 * so callers reach them without repeated lookups. An instance comes from one of the two inflate
 * methods, which always end in bind, or from calling bind on a root that is already inflated. bind
 * looks up each view by id in a fixed order and throws on the first one that is absent.
 */
package com.renrenix.chanim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrenix.chanim.R;

/**
 * Binding for the chanim_animation_detail_fragment layout: preview and the set / cancel button.
 */
public final class ChanimAnimationDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView setAsAnimation;

  @NonNull
  public final VideoView video;

  private ChanimAnimationDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView back, @NonNull ImageView img, @NonNull ProgressBar loading,
      @NonNull TextView setAsAnimation, @NonNull VideoView video) {
    this.rootView = rootView;
    this.back = back;
    this.img = img;
    this.loading = loading;
    this.setAsAnimation = setAsAnimation;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChanimAnimationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChanimAnimationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, and the root is added by hand below.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.chanim_animation_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChanimAnimationDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single failure exit. Each missing view breaks out with id still
    // holding the id just looked up, so the message below names exactly that view. The constructor
    // runs only when all five views are found.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.set_as_animation;
      TextView setAsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (setAsAnimation == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new ChanimAnimationDetailFragmentBinding((ConstraintLayout) rootView,
          back, img, loading, setAsAnimation, video);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
