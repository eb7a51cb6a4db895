/*
 * Binds R.layout.activity_main: the ConstraintLayout root plus the toolbar title, premium button
 * and profile button. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each required child by id and builds the binding only when all three are found.
 */
package com.zentavex.edgelightinglighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentavex.edgelightinglighting.R;

/**
 * Holds the views of R.layout.activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView btnPremium;

  @NonNull
  public final ImageView btnProfile;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView toolbarTitle, @NonNull ImageView btnPremium, @NonNull ImageView btnProfile) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
    this.btnPremium = btnPremium;
    this.btnProfile = btnProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still applies the parent's layout params. Passing attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. Breaking out of this labelled block leaves id
    // set to the first view that was not found.
    missingId: {
      id = R.id.toolbar_title;
      // Searches the root's descendants for the view with this id.
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.btn_premium;
      ImageView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      ImageView btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, toolbarTitle, btnPremium, btnProfile);
    }
    // getResourceName gives the full package:type/name form of the missing id, so the exception
    // names the view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
