/*
 * Holds typed references to the views of the activity_call_blocker layout. inflate builds the view
 * tree and hands it to bind, which looks up each required child by id and passes them all to the
 * private constructor. Every field is non-null once construction succeeds, because bind throws
 * instead of returning a partial binding. getRoot returns the top LinearLayout that the fields
 * were found under.
 */
package com.quasavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quasavel.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityQuasaVelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBanner;

  @NonNull
  public final Button buttonBlockNumber;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topBanner;

  @NonNull
  public final ViewPager viewPager;

  private ActivityQuasaVelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBanner, @NonNull Button buttonBlockNumber,
      @NonNull AppCompatImageView imageViewBack, @NonNull TabLayout tablayout,
      @NonNull Toolbar toolbar, @NonNull LinearLayout topBanner, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomBanner = bottomBanner;
    this.buttonBlockNumber = buttonBlockNumber;
    this.imageViewBack = imageViewBack;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.topBanner = topBanner;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates without a parent and leaves the root detached.
   */
  @NonNull
  public static ActivityQuasaVelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuasaVelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent can still supply layout parameters; the add
    // happens separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_call_blocker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuasaVelBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Ids are checked in field order. For example, if toolbar is absent, id already holds
    // R.id.toolbar when the break runs, so the exception names that view and the later lookups are
    // skipped.
    missingId: {
      id = R.id.bottomBanner;
      LinearLayout bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      id = R.id.buttonBlockNumber;
      Button buttonBlockNumber = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlockNumber == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topBanner;
      LinearLayout topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view has another type fails here
      // with a ClassCastException.
      return new ActivityQuasaVelBinding((LinearLayout) rootView, bottomBanner, buttonBlockNumber,
          imageViewBack, tablayout, toolbar, topBanner, viewPager);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
