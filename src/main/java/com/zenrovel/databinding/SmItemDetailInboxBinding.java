/*
 * Declares the typed binding for the sm_item_detail_inbox layout: it exposes six views (message
 * text, delete checkbox, icon, content container, media image and date text) and a single bindable
 * Message, whose setter SmItemDetailInboxBindingImpl implements. The static inflate and bind
 * methods resolve instances for this layout id, using the default binding component unless one is
 * given. Setting the message leads, after the rebind, to the text, date and media views being
 * filled from it.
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

public abstract class SmItemDetailInboxBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final AppCompatCheckBox boxDelete;

  /**
   * imgIcon, layContent and boxDelete are reachable through this binding but are not driven by the
   * message; code that holds the binding sets them directly.
   */
  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final LinearLayoutCompat layContent;

  @NonNull
  public final AppCompatImageView mediaImage;

  @NonNull
  public final AppCompatTextView txtDate;

  /**
   * The only bindable input; the subclass reads its text, SMS date and media file when rebinding.
   */
  @Bindable
  protected Message mMsg;

  protected SmItemDetailInboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView3, AppCompatCheckBox boxDelete, AppCompatImageView imgIcon,
      LinearLayoutCompat layContent, AppCompatImageView mediaImage, AppCompatTextView txtDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView3 = appCompatTextView3;
    this.boxDelete = boxDelete;
    this.imgIcon = imgIcon;
    this.layContent = layContent;
    this.mediaImage = mediaImage;
    this.txtDate = txtDate;
  }

  @Nullable
  public Message getMsg() {
    return mMsg;
  }

  /**
   * Abstract so the subclass can mark its dirty bit and request a rebind whenever a new message is
   * set.
   */
  public abstract void setMsg(@Nullable Message msg);

  @NonNull
  public static SmItemDetailInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmItemDetailInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SmItemDetailInboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmItemDetailInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the item is inflated against root's layout parameters but not added
    // to it, which suits adapter-managed rows.
    return ViewDataBinding.<SmItemDetailInboxBinding>inflateInternal(inflater, R.layout.sm_item_detail_inbox, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SmItemDetailInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmItemDetailInboxBinding>inflateInternal(inflater, R.layout.sm_item_detail_inbox, null, false, component);
  }

  @Deprecated
  public static SmItemDetailInboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from sm_item_detail_inbox.
    return (SmItemDetailInboxBinding)bind(component, view, R.layout.sm_item_detail_inbox);
  }
}
