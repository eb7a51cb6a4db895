/*
 * Holds typed references to the home fragment's views from ringtone_fragment_home: an edit field,
 * a favourites label and a nested list section. The nested section is found as a plain View and
 * bound through RingtoneLayoutRecyclerViewBinding.bind, so the result exposes that section's own
 * binding rather than its root view. The root must be a ConstraintLayout, and every required child
 * must be present or binding throws.
 */
package com.evnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnelia.R;

public final class RingtoneFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  /**
   * A full binding for the included section; its views are reached through it, and its root is the
   * view with ID layout_recycler_view.
   */
  @NonNull
  public final RingtoneLayoutRecyclerViewBinding layoutRecyclerView;

  @NonNull
  public final TextView textFavourites;

  private RingtoneFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText,
      @NonNull RingtoneLayoutRecyclerViewBinding layoutRecyclerView,
      @NonNull TextView textFavourites) {
    this.rootView = rootView;
    this.editText = editText;
    this.layoutRecyclerView = layoutRecyclerView;
    this.textFavourites = textFavourites;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingtoneFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingtoneFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ringtone_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingtoneFragmentHomeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.layout_recycler_view;
      View layoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerView == null) {
        break missingId;
      }
      // The nested bind runs its own lookups before text_favourites is checked. If one of the
      // section's children is missing, that bind's NullPointerException leaves this method and
      // names that child, not text_favourites, even when both are absent.
      RingtoneLayoutRecyclerViewBinding binding_layoutRecyclerView = RingtoneLayoutRecyclerViewBinding.bind(layoutRecyclerView);

      id = R.id.text_favourites;
      TextView textFavourites = ViewBindings.findChildViewById(rootView, id);
      if (textFavourites == null) {
        break missingId;
      }

      return new RingtoneFragmentHomeBinding((ConstraintLayout) rootView, editText,
          binding_layoutRecyclerView, textFavourites);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
