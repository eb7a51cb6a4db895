/*
 * Declares the typed binding for the sm_item_conversation layout: it exposes the row's image, two
 * text views and a delete checkbox, and three bindable variables (a Conversation, an Integer
 * position and an Integer visibility), with setters left abstract for
 * SmItemConversationBindingImpl. The static inflate and bind methods resolve instances for this
 * layout id, using the default binding component unless one is given. Values reach the views only
 * after a setter marks them dirty and the rebind runs.
 */
package com.zenrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrovel.R;
import com.zenrovel.model.Conversation;

public abstract class SmItemConversationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppCompatCheckBox boxDelete;

  /**
   * The conversation shown in the row; the subclass reads its name, date, last message and unread
   * count in executeBindings.
   */
  @Bindable
  protected Conversation mC;

  @Bindable
  protected Integer mPos;

  /**
   * Holds an int visibility constant that the subclass applies to boxDelete, not to the root view;
   * null unboxes to 0.
   */
  @Bindable
  protected Integer mVisibility;

  protected SmItemConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView,
      AppCompatTextView appCompatTextView2, AppCompatCheckBox boxDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView2 = appCompatTextView2;
    this.boxDelete = boxDelete;
  }

  @Nullable
  public Conversation getC() {
    return mC;
  }

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  @Nullable
  public Integer getVisibility() {
    return mVisibility;
  }

  /**
   * The three setters are abstract so the subclass can give each variable its own dirty bit and
   * rebind only the views that depend on it.
   */
  public abstract void setPos(@Nullable Integer pos);

  public abstract void setC(@Nullable Conversation c);

  public abstract void setVisibility(@Nullable Integer visibility);

  @NonNull
  public static SmItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default binding component; the view passed in must come from the sm_item_conversation
   * layout for the cast below to succeed.
   */
  public static SmItemConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the inflated row is not added to root, the usual choice for list
    // items that an adapter attaches itself.
    return ViewDataBinding.<SmItemConversationBinding>inflateInternal(inflater, R.layout.sm_item_conversation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SmItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmItemConversationBinding>inflateInternal(inflater, R.layout.sm_item_conversation, null, false, component);
  }

  @Deprecated
  public static SmItemConversationBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmItemConversationBinding)bind(component, view, R.layout.sm_item_conversation);
  }
}
