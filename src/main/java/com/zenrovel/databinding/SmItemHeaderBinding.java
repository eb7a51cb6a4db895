/*
 * Declares the binding type for a list section header showing one Contact. The type has no public
 * view fields, so callers reach the header's text only by setting contact. Each inflate and bind
 * overload forwards to ViewDataBinding with R.layout.sm_item_header, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.zenrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenrovel.R;
import com.zenrovel.model.Contact;

/**
 * Binding for R.layout.sm_item_header. contact.name is the section letter.
 */
public abstract class SmItemHeaderBinding extends ViewDataBinding {
  /**
   * Set through setContact. The subclass shows only getName() from it.
   */
  @Bindable
  protected Contact mContact;

  /**
   * No views are passed up, because the layout's only non-root view is a bound text view kept
   * private in the subclass.
   */
  protected SmItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public Contact getContact() {
    return mContact;
  }

  /**
   * An implementation must store the contact and request a rebind for the text to change.
   */
  public abstract void setContact(@Nullable Contact contact);

  @NonNull
  public static SmItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SmItemHeaderBinding bind(@NonNull View view) {
    // The view has to be the root of sm_item_header for the cast in the deprecated overload to
    // succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the header is added to root or only given its layout
    // parameters.
    return ViewDataBinding.<SmItemHeaderBinding>inflateInternal(inflater, R.layout.sm_item_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SmItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the header is returned detached.
    return ViewDataBinding.<SmItemHeaderBinding>inflateInternal(inflater, R.layout.sm_item_header, null, false, component);
  }

  @Deprecated
  public static SmItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmItemHeaderBinding)bind(component, view, R.layout.sm_item_header);
  }
}
