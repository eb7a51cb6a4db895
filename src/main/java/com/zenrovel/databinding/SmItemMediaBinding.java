/*
 * Declares the binding type for one attachment row: a public remove button and a bindable
 * MediaFile. A subclass passes the button through the constructor and implements setFile. Each
 * static inflate and bind overload forwards to ViewDataBinding with R.layout.sm_item_media, and
 * the overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.zenrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenrovel.R;
import com.zenrovel.model.MediaFile;

/**
 * Binding for R.layout.sm_item_media. file is the attachment shown before sending.
 */
public abstract class SmItemMediaBinding extends ViewDataBinding {
  /**
   * Exposed so callers can attach the remove action. The binding itself never writes to this view.
   */
  @NonNull
  public final AppCompatImageView btnRemove;

  /**
   * Written by the subclass's setFile. getFile returns it unchanged.
   */
  @Bindable
  protected MediaFile mFile;

  protected SmItemMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnRemove) {
    // SmItemMediaBindingImpl passes 0 here, so changes made inside a MediaFile do not trigger a
    // rebind.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
  }

  @Nullable
  public MediaFile getFile() {
    return mFile;
  }

  /**
   * An implementation must store the file and request a rebind for the preview image to update.
   */
  public abstract void setFile(@Nullable MediaFile file);

  @NonNull
  public static SmItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SmItemMediaBinding bind(@NonNull View view) {
    // The view must be the root of sm_item_media, because the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the row is added to root or only sized by its layout
    // parameters.
    return ViewDataBinding.<SmItemMediaBinding>inflateInternal(inflater, R.layout.sm_item_media, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SmItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<SmItemMediaBinding>inflateInternal(inflater, R.layout.sm_item_media, null, false, component);
  }

  @Deprecated
  public static SmItemMediaBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmItemMediaBinding)bind(component, view, R.layout.sm_item_media);
  }
}
