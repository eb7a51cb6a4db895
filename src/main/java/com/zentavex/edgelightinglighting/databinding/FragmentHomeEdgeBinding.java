/*
 * Gives typed access to the home screen's RecyclerView, which sits under a ConstraintLayout root.
 * The inflate overloads inflate the layout unattached, add it to the parent only when
 * attachToParent is true, and pass the root to bind. bind looks up the single child by id. If that
 * child is absent, bind throws a NullPointerException naming the id's resource, and a root of
 * another type fails the cast with ClassCastException.
 */
package com.zentavex.edgelightinglighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentavex.edgelightinglighting.R;

/**
 * Holds the views of R.layout.fragment_home_edge.
 */
public final class FragmentHomeEdgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMainMenu;

  private FragmentHomeEdgeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvMainMenu) {
    this.rootView = rootView;
    this.rvMainMenu = rvMainMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeEdgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeEdgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with false so it returns the root, and addView then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_edge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeEdgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, after the break, it names the view that was not
      // found.
      id = R.id.rv_main_menu;
      RecyclerView rvMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMainMenu == null) {
        break missingId;
      }

      return new FragmentHomeEdgeBinding((ConstraintLayout) rootView, rvMainMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
