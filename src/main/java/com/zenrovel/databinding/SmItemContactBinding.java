/*
 * Declares the typed binding for the sm_item_contact layout: it exposes the bound image view and
 * two bindable variables, a Contact and an Integer position, and leaves their setters abstract for
 * SmItemContactBindingImpl to implement. Callers get an instance through the static inflate or
 * bind methods, which pass the layout id and, when none is given, the default binding component on
 * to ViewDataBinding. Views refresh only after a setter has marked the change and the pending
 * rebind runs.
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
import com.zenrovel.model.Contact;

public abstract class SmItemContactBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView2;

  /**
   * Set this only through setContact, so the subclass also records its dirty bit and asks for a
   * rebind.
   */
  @Bindable
  protected Contact mContact;

  @Bindable
  protected Integer mPos;

  protected SmItemContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView2 = appCompatImageView2;
  }

  @Nullable
  public Contact getContact() {
    return mContact;
  }

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  /**
   * Abstract because the subclass must mark its own dirty bit and schedule a rebind; the getters
   * above just return the stored fields.
   */
  public abstract void setPos(@Nullable Integer pos);

  public abstract void setContact(@Nullable Contact contact);

  @NonNull
  public static SmItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SmItemContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the layout is inflated without a parent, which is what the two-argument
    // overload below does by passing null and false.
    return ViewDataBinding.<SmItemContactBinding>inflateInternal(inflater, R.layout.sm_item_contact, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SmItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmItemContactBinding>inflateInternal(inflater, R.layout.sm_item_contact, null, false, component);
  }

  @Deprecated
  public static SmItemContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from sm_item_contact, because bind looks up
    // the binding for that layout id.
    return (SmItemContactBinding)bind(component, view, R.layout.sm_item_contact);
  }
}
