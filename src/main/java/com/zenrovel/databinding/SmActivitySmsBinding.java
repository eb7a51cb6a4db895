/*
 * Holds references to the sm_activity_sms layout's toolbar, its top and bottom LinearLayouts and
 * its fragment container. Static methods inflate that layout or bind a view already inflated from
 * it. Each short overload supplies DataBindingUtil's default component and forwards to a
 * deprecated overload, which passes R.layout.sm_activity_sms to inflateInternal or bind. The
 * concrete subclass picks the views out of the hierarchy and hands them to the constructor.
 */
package com.zenrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.zenrovel.R;

/**
 * Binding for R.layout.sm_activity_sms.
 */
public abstract class SmActivitySmsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final FragmentContainerView smNavHost;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout top;

  /**
   * Subclasses pass the views in this parameter order. _localFieldCount is the number of
   * observable fields the binding watches.
   */
  protected SmActivitySmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom,
      FragmentContainerView smNavHost,
      Toolbar toolbar,
      LinearLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.smNavHost = smNavHost;
    this.toolbar = toolbar;
    this.top = top;
  }

  @NonNull
  public static SmActivitySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null, its layout params size the new root view, and attachToRoot decides
    // whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmActivitySmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SmActivitySmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmActivitySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmActivitySmsBinding>inflateInternal(inflater, R.layout.sm_activity_sms, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SmActivitySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmActivitySmsBinding>inflateInternal(inflater, R.layout.sm_activity_sms, null, false, component);
  }

  @Deprecated
  public static SmActivitySmsBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmActivitySmsBinding)bind(component, view, R.layout.sm_activity_sms);
  }
}
