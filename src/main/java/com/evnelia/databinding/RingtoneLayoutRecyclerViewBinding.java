/*
 * Holds typed references to the list section from ringtone_layout_recycler_view under a
 * RelativeLayout root: a RecyclerView, a ProgressBar, an edit field, three views with no_fav IDs
 * and a text_go_to_ringtones label. It is used on its own through inflate, or nested by
 * RingtoneFragmentHomeBinding, which calls bind on the view found under layout_recycler_view. bind
 * requires all seven children and throws NullPointerException naming the first one missing.
 */
package com.evnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnelia.R;

public final class RingtoneLayoutRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fragment layout that includes this section also has an edit_text ID. This field holds the
   * view found by searching this section's tree.
   */
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageView imageNoFav;

  @NonNull
  public final RelativeLayout layoutNoFav;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textGoToRingtones;

  @NonNull
  public final TextView textNoFav;

  private RingtoneLayoutRecyclerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull ImageView imageNoFav,
      @NonNull RelativeLayout layoutNoFav, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView textGoToRingtones,
      @NonNull TextView textNoFav) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageNoFav = imageNoFav;
    this.layoutNoFav = layoutNoFav;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textGoToRingtones = textGoToRingtones;
    this.textNoFav = textNoFav;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingtoneLayoutRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingtoneLayoutRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ringtone_layout_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingtoneLayoutRecyclerViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with id holding that view's ID.
    int id;
    missingId: {
      // Lookups run in field order: with image_no_fav and recycler_view both missing, id stops at
      // R.id.image_no_fav.
      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.image_no_fav;
      ImageView imageNoFav = ViewBindings.findChildViewById(rootView, id);
      if (imageNoFav == null) {
        break missingId;
      }

      id = R.id.layout_no_fav;
      RelativeLayout layoutNoFav = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoFav == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_go_to_ringtones;
      TextView textGoToRingtones = ViewBindings.findChildViewById(rootView, id);
      if (textGoToRingtones == null) {
        break missingId;
      }

      id = R.id.text_no_fav;
      TextView textNoFav = ViewBindings.findChildViewById(rootView, id);
      if (textNoFav == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout. When bound from RingtoneFragmentHomeBinding, the
      // view with ID layout_recycler_view must itself be a RelativeLayout, or this throws
      // ClassCastException.
      return new RingtoneLayoutRecyclerViewBinding((RelativeLayout) rootView, editText, imageNoFav,
          layoutNoFav, progressBar, recyclerView, textGoToRingtones, textNoFav);
    }
    // In the nested use, this exception propagates out of RingtoneFragmentHomeBinding.bind
    // unchanged, so the message names this section's missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
