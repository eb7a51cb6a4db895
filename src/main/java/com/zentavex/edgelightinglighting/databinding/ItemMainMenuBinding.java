/*
 * Declares the data-binding shape of the item_main_menu layout: three view fields plus one
 * bindable MainMenuItem variable, mM, exposed through getM. setM is left abstract for the subclass
 * that writes the item into the views. Each inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_main_menu, taking
 * DataBindingUtil's default component when none is given.
 */
package com.zentavex.edgelightinglighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentavex.edgelightinglighting.R;
import com.zentavex.edgelightinglighting.model.MainMenuItem;

public abstract class ItemMainMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView linearLayoutCompat;

  @NonNull
  public final ConstraintLayout rootLay;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected MainMenuItem mM;

  /**
   * Views arrive already resolved from the layout; _localFieldCount goes to ViewDataBinding as the
   * count of observed fields.
   */
  protected ItemMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView linearLayoutCompat, ConstraintLayout rootLay, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayoutCompat = linearLayoutCompat;
    this.rootLay = rootLay;
    this.title = title;
  }

  /**
   * The implementation stores m in mM and requests a rebind; a null item is accepted.
   */
  public abstract void setM(@Nullable MainMenuItem m);

  @Nullable
  public MainMenuItem getM() {
    return mM;
  }

  @NonNull
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding inflateInternal builds, and the type argument fixes the
    // returned type to this class.
    return ViewDataBinding.<ItemMainMenuBinding>inflateInternal(inflater, R.layout.item_main_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMainMenuBinding>inflateInternal(inflater, R.layout.item_main_menu, null, false, component);
  }

  public static ItemMainMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of an item_main_menu layout, because that layout id picks the
    // binding returned and cast here.
    return (ItemMainMenuBinding)bind(component, view, R.layout.item_main_menu);
  }
}
