/*
 * Declares the data-binding class for the fragment_call_blocker_blacklist layout, exposing its
 * RecyclerView and a bindable BlackListViewState. Every static inflate and bind overload funnels
 * into ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout. The short forms
 * supply DataBindingUtil's default component. A concrete subclass must implement setViewState,
 * while getViewState reads the protected mViewState.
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
import com.quasavel.ui.quasavel.blacklist.BlackListViewState;

public abstract class FragmentQuasaVelBlacklistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewBlackList;

  @Bindable
  protected BlackListViewState mViewState;

  protected FragmentQuasaVelBlacklistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewBlackList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewBlackList = recyclerViewBlackList;
  }

  /**
   * Abstract, so how the state is stored and applied is up to the subclass; getViewState only
   * returns mViewState.
   */
  public abstract void setViewState(@Nullable BlackListViewState viewState);

  @Nullable
  public BlackListViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static FragmentQuasaVelBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuasaVelBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentQuasaVelBlacklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuasaVelBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuasaVelBlacklistBinding>inflateInternal(inflater, R.layout.fragment_call_blocker_blacklist, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQuasaVelBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuasaVelBlacklistBinding>inflateInternal(inflater, R.layout.fragment_call_blocker_blacklist, null, false, component);
  }

  @Deprecated
  public static FragmentQuasaVelBlacklistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the superclass bind with this layout id and casts the result to this binding type.
    return (FragmentQuasaVelBlacklistBinding)bind(component, view, R.layout.fragment_call_blocker_blacklist);
  }
}
