/*
 * Base type for the call-log screen binding. It holds the call-log recycler view and the current
 * CallLogViewState. Its static inflate and bind methods produce a concrete binding for the
 * fragment_call_blocker_logs layout, using the default binding component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quasavel.R;
import com.quasavel.ui.quasavel.log.CallLogViewState;

/**
 * Abstract data binding for fragment_call_blocker_logs. DataBindingUtil supplies the concrete subclass.
 */
public abstract class FragmentQuasaVelLogsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewCallLogs;

  @Bindable
  protected CallLogViewState mViewState;

  protected FragmentQuasaVelLogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewCallLogs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewCallLogs = recyclerViewCallLogs;
  }

  public abstract void setViewState(@Nullable CallLogViewState viewState);

  @Nullable
  public CallLogViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static FragmentQuasaVelLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout and binds it in one step. With attachToRoot false, the caller must add
    // the root view itself.
    return ViewDataBinding.<FragmentQuasaVelLogsBinding>inflateInternal(inflater, R.layout.fragment_call_blocker_logs, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentQuasaVelLogsBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_call_blocker_logs rather than inflating a new
    // one.
    return (FragmentQuasaVelLogsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_call_blocker_logs);
  }
}
