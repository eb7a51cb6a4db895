/*
 * Binds the gallery screen layout: four views are found once by id and kept as final fields, and
 * getRoot returns the root. Both inflate overloads inflate detached and pass the root to bind.
 * bind checks the views in the order add, back, rvAnimScreens, settings, stops at the first one
 * that is absent, and throws with that view's resource name.
 */
package com.renrenix.chanim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrenix.chanim.R;

/**
 * Binding for the chanim_main_fragment layout: the animation gallery.
 */
public final class ChanimMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView back;

  /**
   * The list of animation cells; this binding only exposes it, and its adapter and layout manager
   * are set elsewhere.
   */
  @NonNull
  public final RecyclerView rvAnimScreens;

  @NonNull
  public final TextView settings;

  private ChanimMainFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView add,
      @NonNull TextView back, @NonNull RecyclerView rvAnimScreens, @NonNull TextView settings) {
    this.rootView = rootView;
    this.add = add;
    this.back = back;
    this.rvAnimScreens = rvAnimScreens;
    this.settings = settings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChanimMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChanimMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the manual addView below attaches it when asked, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.chanim_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChanimMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, on a break, it still names the view that was not
    // found.
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rv_anim_screens;
      RecyclerView rvAnimScreens = ViewBindings.findChildViewById(rootView, id);
      if (rvAnimScreens == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      return new ChanimMainFragmentBinding((ConstraintLayout) rootView,
          add, back, rvAnimScreens, settings);
    }
    // Reached only through a break; the thrown message carries the resource name of the first
    // missing id, such as package:id/rv_anim_screens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
