/*
 * Binds the settings screen layout and keeps its back label and four switches as fields. inflate
 * inflates the layout detached, adds the root to parent if asked, and calls bind. bind looks each
 * view up in order. It either builds the binding with all five views or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.renrenix.chanim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrenix.chanim.R;

/**
 * Binding for the chanim_settings_fragment layout: the four switches.
 */
public final class ChanimSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final SwitchCompat swDatetime;

  @NonNull
  public final SwitchCompat swDontloop;

  @NonNull
  public final SwitchCompat swModule;

  @NonNull
  public final SwitchCompat swMuted;

  private ChanimSettingsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull SwitchCompat swDatetime, @NonNull SwitchCompat swDontloop,
      @NonNull SwitchCompat swModule, @NonNull SwitchCompat swMuted) {
    this.rootView = rootView;
    this.back = back;
    this.swDatetime = swDatetime;
    this.swDontloop = swDontloop;
    this.swModule = swModule;
    this.swMuted = swMuted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChanimSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChanimSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflation from attaching; attachToParent is honoured by the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chanim_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChanimSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view jumps past the constructor to the throw below, with id set to that view's
    // id.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.sw_datetime;
      // findChildViewById is generic, so the cast to SwitchCompat happens on assignment; a view
      // with this id but another type throws ClassCastException here.
      SwitchCompat swDatetime = ViewBindings.findChildViewById(rootView, id);
      if (swDatetime == null) {
        break missingId;
      }

      id = R.id.sw_dontloop;
      SwitchCompat swDontloop = ViewBindings.findChildViewById(rootView, id);
      if (swDontloop == null) {
        break missingId;
      }

      id = R.id.sw_module;
      SwitchCompat swModule = ViewBindings.findChildViewById(rootView, id);
      if (swModule == null) {
        break missingId;
      }

      id = R.id.sw_muted;
      SwitchCompat swMuted = ViewBindings.findChildViewById(rootView, id);
      if (swMuted == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one.
      return new ChanimSettingsFragmentBinding((ConstraintLayout) rootView,
          back, swDatetime, swDontloop, swModule, swMuted);
    }
    // The message uses the full resource name, not the number, so the failing id can be read
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
