/*
 * Declares the data-binding shape of the item_main_menu2 layout: four view fields and one bindable
 * MainMenuItem variable, mM, which getM reads back. The abstract setM is supplied by a subclass
 * that also pushes the item's values into the views. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_main_menu2, using
 * DataBindingUtil's default component unless one is passed in.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentavex.edgelightinglighting.R;
import com.zentavex.edgelightinglighting.model.MainMenuItem;

public abstract class ItemMainMenu2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ConstraintLayout rootLay;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected MainMenuItem mM;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observed fields the subclass
   * tracks.
   */
  protected ItemMainMenu2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bg, Guideline guideline8, ConstraintLayout rootLay, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.guideline8 = guideline8;
    this.rootLay = rootLay;
    this.title = title;
  }

  /**
   * Implementations store the item in mM and schedule a rebind; getM then returns the last value
   * stored, which may be null.
   */
  public abstract void setM(@Nullable MainMenuItem m);

  @Nullable
  public MainMenuItem getM() {
    return mM;
  }

  @NonNull
  public static ItemMainMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, so the view is inflated with no parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMainMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the returned binding to this class; the layout id chooses which
    // binding inflateInternal creates.
    return ViewDataBinding.<ItemMainMenu2Binding>inflateInternal(inflater, R.layout.item_main_menu2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMainMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMainMenu2Binding>inflateInternal(inflater, R.layout.item_main_menu2, null, false, component);
  }

  public static ItemMainMenu2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainMenu2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_main_menu2, since the layout id passed here selects which
    // binding is built for it.
    return (ItemMainMenu2Binding)bind(component, view, R.layout.item_main_menu2);
  }
}
