/*
 * Holds typed references to the activity layout's toolbar, nav host and ad containers, found in
 * one pass instead of by repeated findViewById calls. Both inflate overloads end in bind, which
 * looks up each required child, stops at the first one absent and throws with its resource name;
 * otherwise it hands every view to the private constructor. The fields are final, so a binding
 * stays tied to the one tree it was made from; inflate again to get a fresh tree.
 */
package com.calmezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.R;

/**
 * Binds activity_fake_main: the toolbar, the nav host and the two ad containers with their inner
 * layouts.
 */
public final class ActivityFakeMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fakeLayoutBanner;

  @NonNull
  public final FrameLayout fakeLayoutBannerContainer;

  @NonNull
  public final LinearLayout fakeLayoutSmallNative;

  @NonNull
  public final FrameLayout fakeLayoutSmallNativeContainer;

  @NonNull
  public final FragmentContainerView navFakeHostFragment;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFakeMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fakeLayoutBanner, @NonNull FrameLayout fakeLayoutBannerContainer,
      @NonNull LinearLayout fakeLayoutSmallNative,
      @NonNull FrameLayout fakeLayoutSmallNativeContainer,
      @NonNull FragmentContainerView navFakeHostFragment, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fakeLayoutBanner = fakeLayoutBanner;
    this.fakeLayoutBannerContainer = fakeLayoutBannerContainer;
    this.fakeLayoutSmallNative = fakeLayoutSmallNative;
    this.fakeLayoutSmallNativeContainer = fakeLayoutSmallNativeContainer;
    this.navFakeHostFragment = navFakeHostFragment;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFakeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout_ attributes are not turned into LayoutParams
    // here; whoever adds the view later sets its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the result is the layout's root and
    // not the parent, while a given parent still supplies LayoutParams. parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_fake_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFakeMainBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.fake_layout_banner;
      LinearLayout fakeLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (fakeLayoutBanner == null) {
        break missingId;
      }

      id = R.id.fake_layout_banner_container;
      FrameLayout fakeLayoutBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (fakeLayoutBannerContainer == null) {
        break missingId;
      }

      id = R.id.fake_layout_small_native;
      LinearLayout fakeLayoutSmallNative = ViewBindings.findChildViewById(rootView, id);
      if (fakeLayoutSmallNative == null) {
        break missingId;
      }

      id = R.id.fake_layout_small_native_container;
      FrameLayout fakeLayoutSmallNativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (fakeLayoutSmallNativeContainer == null) {
        break missingId;
      }

      id = R.id.nav_fake_host_fragment;
      FragmentContainerView navFakeHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navFakeHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose root is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityFakeMainBinding((LinearLayout) rootView, fakeLayoutBanner,
          fakeLayoutBannerContainer, fakeLayoutSmallNative, fakeLayoutSmallNativeContainer,
          navFakeHostFragment, toolbar);
    }
    // The message reads like "Missing required view with ID: <package>:id/toolbar", built from the
    // id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
