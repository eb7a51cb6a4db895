/*
 * Base type for one blacklist row. It keeps the row's BlackListItemViewState and offers inflate
 * and bind entry points tied to the item_call_blocker_blacklist layout. The subclass supplies
 * setViewState and the view updates.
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
import com.quasavel.ui.quasavel.blacklist.BlackListItemViewState;

/**
 * Abstract data binding for item_call_blocker_blacklist. DataBindingUtil supplies the concrete subclass.
 */
public abstract class ItemQuasaVelBlacklistBinding extends ViewDataBinding {

  @Bindable
  protected BlackListItemViewState mViewState;

  protected ItemQuasaVelBlacklistBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewState(@Nullable BlackListItemViewState viewState);

  @Nullable
  public BlackListItemViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static ItemQuasaVelBlacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the root is left
    // detached.
    return ViewDataBinding.<ItemQuasaVelBlacklistBinding>inflateInternal(inflater, R.layout.item_call_blocker_blacklist, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemQuasaVelBlacklistBinding bind(@NonNull View view) {
    return (ItemQuasaVelBlacklistBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_call_blocker_blacklist);
  }
}
