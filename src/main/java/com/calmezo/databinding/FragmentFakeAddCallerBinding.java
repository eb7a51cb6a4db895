/*
 * Binds a ScrollView-rooted screen: three ImageViews, a LinearLayout and a nested
 * FakeLayoutEditBinding for the included form, so its fields are reached as
 * layoutEdit.nameTextField and so on. bind checks its own children in field order and delegates
 * the form's children to FakeLayoutEditBinding.bind, whose own exception stops this bind too.
 */
package com.calmezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.R;

/**
 * Binds fragment_fake_add_caller: the three pickers, the native ad layout and the included edit
 * form.
 */
public final class FragmentFakeAddCallerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnAddBackground;

  @NonNull
  public final ImageView btnAddProfile;

  @NonNull
  public final ImageView btnAddVideo;

  /**
   * Not a View but the whole child binding, whose getRoot() is the included LinearLayout.
   */
  @NonNull
  public final FakeLayoutEditBinding layoutEdit;

  @NonNull
  public final LinearLayout layoutNative;

  private FragmentFakeAddCallerBinding(@NonNull ScrollView rootView,
      @NonNull ImageView btnAddBackground, @NonNull ImageView btnAddProfile,
      @NonNull ImageView btnAddVideo, @NonNull FakeLayoutEditBinding layoutEdit,
      @NonNull LinearLayout layoutNative) {
    this.rootView = rootView;
    this.btnAddBackground = btnAddBackground;
    this.btnAddProfile = btnAddProfile;
    this.btnAddVideo = btnAddVideo;
    this.layoutEdit = layoutEdit;
    this.layoutNative = layoutNative;
  }

  /**
   * Returns ScrollView, so callers can scroll the screen without casting the root.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeAddCallerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeAddCallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating also builds the nested form binding through bind; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fake_add_caller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeAddCallerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_background;
      ImageView btnAddBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBackground == null) {
        break missingId;
      }

      id = R.id.btn_add_profile;
      ImageView btnAddProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProfile == null) {
        break missingId;
      }

      id = R.id.btn_add_video;
      ImageView btnAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVideo == null) {
        break missingId;
      }

      // The included layout is bound through its own binding class.
      id = R.id.layout_edit;
      View layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }
      // Runs before layout_native is looked up: a missing form child throws from here naming that
      // child, so layout_native is not checked. The found view must itself be a LinearLayout,
      // since that bind casts it.
      FakeLayoutEditBinding binding_layoutEdit = FakeLayoutEditBinding.bind(layoutEdit);

      id = R.id.layout_native;
      LinearLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutNative == null) {
        break missingId;
      }

      // The cast requires the screen's root to be a ScrollView, or bind throws ClassCastException.
      return new FragmentFakeAddCallerBinding((ScrollView) rootView, btnAddBackground,
          btnAddProfile, btnAddVideo, binding_layoutEdit, layoutNative);
    }
    // Reports the outer id that was missing; a missing form child is reported from the nested bind
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
