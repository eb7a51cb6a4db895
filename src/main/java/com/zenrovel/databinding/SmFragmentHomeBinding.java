/*
 * Exposes the sm_fragment_home layout's btnNew image view, its ViewPager2 pager and its TabLayout.
 * Static factories inflate the layout or bind an existing view inflated from it. Overloads without
 * a component use DataBindingUtil's default one and call the deprecated overloads, which pass
 * R.layout.sm_fragment_home to inflateInternal or bind. A concrete subclass supplies the view
 * references.
 */
package com.zenrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.zenrovel.R;

/**
 * Binding for R.layout.sm_fragment_home.
 */
public abstract class SmFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnNew;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Views are passed in field-name order. _localFieldCount is the number of observable fields the
   * binding tracks.
   */
  protected SmFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnNew,
      ViewPager2 pager,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNew = btnNew;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static SmFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SmFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmFragmentHomeBinding>inflateInternal(inflater, R.layout.sm_fragment_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SmFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the layout params on the layout's root are not applied.
    return ViewDataBinding.<SmFragmentHomeBinding>inflateInternal(inflater, R.layout.sm_fragment_home, null, false, component);
  }

  @Deprecated
  public static SmFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that bind returns to this layout's binding type.
    return (SmFragmentHomeBinding)bind(component, view, R.layout.sm_fragment_home);
  }
}
