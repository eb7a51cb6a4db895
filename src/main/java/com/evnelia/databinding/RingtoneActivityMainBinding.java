/*
 * Holds typed references to the main screen's views from ringtone_activity_main: a Toolbar, a
 * FragmentContainerView and several LinearLayout containers. bind looks up seven children by ID in
 * a fixed order and treats the root LinearLayout itself as the drawer layout, so drawerLayout and
 * getRoot() return one object. Any missing child aborts with a NullPointerException naming it. The
 * inflate overloads only create the tree and then defer to bind.
 */
package com.evnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnelia.R;

public final class RingtoneActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Not looked up by ID: bind fills it with the root view, so it can never be reported missing and
   * is the same instance as rootView.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final LinearLayout layoutBottomBanner;

  @NonNull
  public final LinearLayout layoutBottomNativeBanner;

  @NonNull
  public final LinearLayout layoutTopBanner;

  @NonNull
  public final LinearLayout layoutTopNativeBanner;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topLayout;

  private RingtoneActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout drawerLayout,
      @NonNull LinearLayout layoutBottomBanner, @NonNull LinearLayout layoutBottomNativeBanner,
      @NonNull LinearLayout layoutTopBanner, @NonNull LinearLayout layoutTopNativeBanner,
      @NonNull FragmentContainerView navHostFragment, @NonNull Toolbar toolbar,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.drawerLayout = drawerLayout;
    this.layoutBottomBanner = layoutBottomBanner;
    this.layoutBottomNativeBanner = layoutBottomNativeBanner;
    this.layoutTopBanner = layoutTopBanner;
    this.layoutTopNativeBanner = layoutTopNativeBanner;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingtoneActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingtoneActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below rather than by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ringtone_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingtoneActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The root view itself is the drawer layout.
      LinearLayout drawerLayout = (LinearLayout) rootView;

      // The root cast above runs only after bottom_layout is found. A tree lacking bottom_layout
      // therefore reports that ID even when its root is not a LinearLayout; otherwise a root of
      // another type throws ClassCastException before layout_bottom_banner is checked.
      id = R.id.layout_bottom_banner;
      LinearLayout layoutBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBanner == null) {
        break missingId;
      }

      id = R.id.layout_bottom_native_banner;
      LinearLayout layoutBottomNativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomNativeBanner == null) {
        break missingId;
      }

      id = R.id.layout_top_banner;
      LinearLayout layoutTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBanner == null) {
        break missingId;
      }

      id = R.id.layout_top_native_banner;
      LinearLayout layoutTopNativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopNativeBanner == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // drawerLayout fills both the rootView and the drawerLayout parameters. The remaining
      // arguments follow the constructor's order, not lookup order, which is why bottomLayout
      // comes second.
      return new RingtoneActivityMainBinding(drawerLayout, bottomLayout, drawerLayout,
          layoutBottomBanner, layoutBottomNativeBanner, layoutTopBanner, layoutTopNativeBanner,
          navHostFragment, toolbar, topLayout);
    }
    // If toolbar is absent but all earlier lookups succeeded, id is R.id.toolbar here and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
