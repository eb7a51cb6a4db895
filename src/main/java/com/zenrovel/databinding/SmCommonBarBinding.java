/*
 * Binding type for the sm_common_bar layout, which exposes no child views, only the root that
 * ViewDataBinding holds. The static overloads either inflate that layout or attach to an existing
 * view. The short forms fill in DataBindingUtil's default component and delegate to the deprecated
 * forms, which pass R.layout.sm_common_bar on.
 */
package com.zenrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenrovel.R;

/**
 * Binding for R.layout.sm_common_bar.
 */
public abstract class SmCommonBarBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout has no child views with ids. The subclass passes a
   * local field count of 0.
   */
  protected SmCommonBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SmCommonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmCommonBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SmCommonBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmCommonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmCommonBarBinding>inflateInternal(inflater, R.layout.sm_common_bar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SmCommonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<SmCommonBarBinding>inflateInternal(inflater, R.layout.sm_common_bar, null, false, component);
  }

  @Deprecated
  public static SmCommonBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmCommonBarBinding)bind(component, view, R.layout.sm_common_bar);
  }
}
