/*
 * Gives typed access to the four AppCompatTextViews of default_app_dialog: btnNo, btnYes, dText
 * and dTitle. It declares no variables of its own, so the static inflate and bind methods are its
 * whole interface. The short forms pass DataBindingUtil's default component to the deprecated
 * forms, which inflate or bind through ViewDataBinding.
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
 * Binding for R.layout.default_app_dialog.
 */
public abstract class DefaultAppDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnNo;

  @NonNull
  public final AppCompatTextView btnYes;

  @NonNull
  public final AppCompatTextView dText;

  @NonNull
  public final AppCompatTextView dTitle;

  /**
   * Passes _localFieldCount straight to ViewDataBinding. The four views are stored once and never
   * reassigned.
   */
  protected DefaultAppDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnNo,
      AppCompatTextView btnYes,
      AppCompatTextView dText,
      AppCompatTextView dTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.dText = dText;
    this.dTitle = dTitle;
  }

  @NonNull
  public static DefaultAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DefaultAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a hierarchy inflated from default_app_dialog.
   */
  public static DefaultAppDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DefaultAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. The binding is returned either
    // way.
    return ViewDataBinding.<DefaultAppDialogBinding>inflateInternal(inflater, R.layout.default_app_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DefaultAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<DefaultAppDialogBinding>inflateInternal(inflater, R.layout.default_app_dialog, null, false, component);
  }

  @Deprecated
  public static DefaultAppDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the default_app_dialog id so the base class makes this layout's binding; the cast
    // then narrows its type.
    return (DefaultAppDialogBinding)bind(component, view, R.layout.default_app_dialog);
  }
}
