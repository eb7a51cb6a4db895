/*
 * Declares the binding type for a sent-message detail row. It exposes the message text view,
 * delete checkbox, icon, content layout and date view as final fields, plus a bindable Message. A
 * subclass supplies the views through the protected constructor and implements setMsg. Each static
 * inflate and bind overload forwards to ViewDataBinding with R.layout.sm_item_detail_sent, and the
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenrovel.R;
import com.zenrovel.model.Message;

/**
 * Binding for R.layout.sm_item_detail_sent. msg gives the text and the date.
 */
public abstract class SmItemDetailSentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final AppCompatCheckBox boxDelete;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final LinearLayoutCompat layContent;

  @NonNull
  public final AppCompatTextView txtDate;

  /**
   * Written only by the subclass's setMsg. getMsg returns it as stored.
   */
  @Bindable
  protected Message mMsg;

  protected SmItemDetailSentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView3,
      AppCompatCheckBox boxDelete,
      AppCompatImageView imgIcon,
      LinearLayoutCompat layContent,
      AppCompatTextView txtDate) {
    // SmItemDetailSentBindingImpl passes 0 observed fields, so changes inside a Message are not
    // tracked; only a new setMsg call triggers a rebind.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView3 = appCompatTextView3;
    this.boxDelete = boxDelete;
    this.imgIcon = imgIcon;
    this.layContent = layContent;
    this.txtDate = txtDate;
  }

  @Nullable
  public Message getMsg() {
    return mMsg;
  }

  /**
   * An implementation must store msg, mark it dirty and request a rebind so the text and date
   * views refresh.
   */
  public abstract void setMsg(@Nullable Message msg);

  @NonNull
  public static SmItemDetailSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmItemDetailSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SmItemDetailSentBinding bind(@NonNull View view) {
    // The view must be a root inflated from sm_item_detail_sent, because the result is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmItemDetailSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses whether the row is added to root or only given root's layout
    // parameters.
    return ViewDataBinding.<SmItemDetailSentBinding>inflateInternal(inflater, R.layout.sm_item_detail_sent, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SmItemDetailSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent for layout parameters.
    return ViewDataBinding.<SmItemDetailSentBinding>inflateInternal(inflater, R.layout.sm_item_detail_sent, null, false, component);
  }

  @Deprecated
  public static SmItemDetailSentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an already bound view goes through the same base bind with this layout id.
    return (SmItemDetailSentBinding)bind(component, view, R.layout.sm_item_detail_sent);
  }
}
