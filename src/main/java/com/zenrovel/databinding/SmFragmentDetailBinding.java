/*
 * Declares the binding fields of the sm_fragment_detail layout: the btnMedia and btnSend image
 * views, the edtTypeMessage text field, and the rvDetail and rvMedia lists. Static methods inflate
 * that layout or bind a view from it. The overloads without a component fill in DataBindingUtil's
 * default and forward to the deprecated overloads, which hand R.layout.sm_fragment_detail to
 * inflateInternal or bind.
 */
package com.zenrovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zenrovel.R;

/**
 * Binding for R.layout.sm_fragment_detail.
 */
public abstract class SmFragmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnMedia;

  @NonNull
  public final AppCompatImageView btnSend;

  @NonNull
  public final AppCompatEditText edtTypeMessage;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final RecyclerView rvMedia;

  /**
   * The five views arrive in field-name order from the subclass, which reads them from slots 1 to
   * 5 of its bound-view array in a different order.
   */
  protected SmFragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnMedia,
      AppCompatImageView btnSend,
      AppCompatEditText edtTypeMessage,
      RecyclerView rvDetail,
      RecyclerView rvMedia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMedia = btnMedia;
    this.btnSend = btnSend;
    this.edtTypeMessage = edtTypeMessage;
    this.rvDetail = rvDetail;
    this.rvMedia = rvMedia;
  }

  @NonNull
  public static SmFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lends its layout params to the inflated view, and attachToRoot set to true
    // also adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates through the deprecated overload, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SmFragmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmFragmentDetailBinding>inflateInternal(inflater, R.layout.sm_fragment_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SmFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmFragmentDetailBinding>inflateInternal(inflater, R.layout.sm_fragment_detail, null, false, component);
  }

  @Deprecated
  public static SmFragmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns a ViewDataBinding, which is cast here to this layout's binding type.
    return (SmFragmentDetailBinding)bind(component, view, R.layout.sm_fragment_detail);
  }
}
