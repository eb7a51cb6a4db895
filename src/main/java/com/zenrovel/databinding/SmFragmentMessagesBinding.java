/*
 * Declares the messages fragment's binding type: final fields for the button card, search card,
 * progress bar, search view and message list, plus a bindable MessageViewModel. The constructor
 * only stores the views handed to it by a subclass. Every static inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.sm_fragment_messages. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The model can be changed only
 * through the abstract setVm.
 */
package com.zenrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zenrovel.MessageViewModel;
import com.zenrovel.R;

/**
 * Binding for R.layout.sm_fragment_messages. vm.visibility sets the progress bar.
 */
public abstract class SmFragmentMessagesBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnSetAs;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final ProgressBar mProgress;

  @NonNull
  public final SearchView mSearch;

  @NonNull
  public final RecyclerView rvMessages;

  /**
   * A subclass writes this field in setVm. getVm only returns it and never triggers a rebind.
   */
  @Bindable
  protected MessageViewModel mVm;

  protected SmFragmentMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnSetAs,
      CardView cardSearch,
      ProgressBar mProgress,
      SearchView mSearch,
      RecyclerView rvMessages) {
    // _localFieldCount is the number of observed fields; SmFragmentMessagesBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetAs = btnSetAs;
    this.cardSearch = cardSearch;
    this.mProgress = mProgress;
    this.mSearch = mSearch;
    this.rvMessages = rvMessages;
  }

  @Nullable
  public MessageViewModel getVm() {
    return mVm;
  }

  /**
   * An implementation has to store the model, mark it dirty and request a rebind, or the progress
   * bar keeps its old visibility.
   */
  public abstract void setVm(@Nullable MessageViewModel vm);

  @NonNull
  public static SmFragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmFragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument overload passes no parent, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SmFragmentMessagesBinding bind(@NonNull View view) {
    // The view passed in is expected to be the root of sm_fragment_messages. It is resolved
    // through the static bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmFragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, LayoutInflater still uses root for layout
    // parameters but does not add the view to it.
    return ViewDataBinding.<SmFragmentMessagesBinding>inflateInternal(inflater, R.layout.sm_fragment_messages, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SmFragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<SmFragmentMessagesBinding>inflateInternal(inflater, R.layout.sm_fragment_messages, null, false, component);
  }

  @Deprecated
  public static SmFragmentMessagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type, so it only works for views of this layout.
    return (SmFragmentMessagesBinding)bind(component, view, R.layout.sm_fragment_messages);
  }
}
