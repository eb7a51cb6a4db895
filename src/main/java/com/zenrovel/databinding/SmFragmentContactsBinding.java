/*
 * Exposes the sm_fragment_contacts layout's btnNext image view, cardTypeNumber card, edtNumber
 * text field and rvContacts list. Static entry points inflate that layout or bind an existing view
 * from it. The plain overloads use DataBindingUtil's default component and delegate to the
 * deprecated ones, which call inflateInternal or bind with R.layout.sm_fragment_contacts. The
 * concrete subclass finds the views and passes them to the protected constructor.
 */
package com.zenrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zenrovel.R;

/**
 * Binding for R.layout.sm_fragment_contacts.
 */
public abstract class SmFragmentContactsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final CardView cardTypeNumber;

  @NonNull
  public final AppCompatEditText edtNumber;

  @NonNull
  public final RecyclerView rvContacts;

  /**
   * Parameters follow the alphabetical order of the field names, which differs from the subclass's
   * slot order, so the subclass maps each slot explicitly.
   */
  protected SmFragmentContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnNext,
      CardView cardTypeNumber,
      AppCompatEditText edtNumber,
      RecyclerView rvContacts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.cardTypeNumber = cardTypeNumber;
    this.edtNumber = edtNumber;
    this.rvContacts = rvContacts;
  }

  @NonNull
  public static SmFragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmFragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SmFragmentContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmFragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmFragmentContactsBinding>inflateInternal(inflater, R.layout.sm_fragment_contacts, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SmFragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view has no parent and the layout params on the
    // layout's root are not applied.
    return ViewDataBinding.<SmFragmentContactsBinding>inflateInternal(inflater, R.layout.sm_fragment_contacts, null, false, component);
  }

  @Deprecated
  public static SmFragmentContactsBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmFragmentContactsBinding)bind(component, view, R.layout.sm_fragment_contacts);
  }
}
