/*
 * Holds the sm_delete_dialog layout's four AppCompatTextViews, btnCancel, btnDelete, dText and
 * dTitle, and gives static factories to inflate the layout or bind a view from it. Short overloads
 * add DataBindingUtil's default component and forward to the deprecated overloads, which supply
 * R.layout.sm_delete_dialog to inflateInternal or bind.
 */
package com.zenrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenrovel.R;

/**
 * Binding for R.layout.sm_delete_dialog.
 */
public abstract class SmDeleteDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final AppCompatTextView dText;

  @NonNull
  public final AppCompatTextView dTitle;

  /**
   * The four views arrive in this order from the subclass, which takes them from slots 1 to 4 of
   * its bound-view array.
   */
  protected SmDeleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnCancel,
      AppCompatTextView btnDelete,
      AppCompatTextView dText,
      AppCompatTextView dTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.dText = dText;
    this.dTitle = dTitle;
  }

  @NonNull
  public static SmDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from sm_delete_dialog. The deprecated overload casts the result to
   * this type.
   */
  public static SmDeleteDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null; otherwise the view is returned
    // unattached.
    return ViewDataBinding.<SmDeleteDialogBinding>inflateInternal(inflater, R.layout.sm_delete_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SmDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmDeleteDialogBinding>inflateInternal(inflater, R.layout.sm_delete_dialog, null, false, component);
  }

  @Deprecated
  public static SmDeleteDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmDeleteDialogBinding)bind(component, view, R.layout.sm_delete_dialog);
  }
}
