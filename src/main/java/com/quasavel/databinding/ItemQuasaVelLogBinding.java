/*
 * Base type for one call-log row. It stores the row's CallLogItemViewState and offers inflate and
 * bind methods fixed to item_call_blocker_log with the default binding component. setViewState is
 * left to the subclass.
 */
package com.quasavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quasavel.R;
import com.quasavel.ui.quasavel.log.CallLogItemViewState;

/**
 * Abstract data binding for item_call_blocker_log. DataBindingUtil supplies the concrete subclass.
 */
public abstract class ItemQuasaVelLogBinding extends ViewDataBinding {

  @Bindable
  protected CallLogItemViewState mViewState;

  protected ItemQuasaVelLogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewState(@Nullable CallLogItemViewState viewState);

  @Nullable
  public CallLogItemViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static ItemQuasaVelLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent only supplies layout parameters unless attachToRoot is true.
    return ViewDataBinding.<ItemQuasaVelLogBinding>inflateInternal(inflater, R.layout.item_call_blocker_log, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemQuasaVelLogBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating one; the result is cast to this type.
    return (ItemQuasaVelLogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_call_blocker_log);
  }
}
