/*
 * View binding for the el_activity_main layout. inflate builds the view tree and passes its root
 * to bind, which looks up each required child by id and hands the found views to the private
 * constructor, so a binding never holds a null view. The root FrameLayout is kept twice, as
 * rootView behind getRoot and as the public rootLayout field. Callers read the public final fields
 * directly, and the class holds no other state and changes no view.
 */
package com.dordavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavo.view.EdgeView;
import com.google.android.material.tabs.TabLayout;
import com.dordavo.R;

/**
 * Binds el_activity_main. bind either returns with every view set or throws.
 */
public final class ElActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rootLayout, since bind passes the root view for
   * both.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so a binding's views never change
   * after bind returns.
   */
  @NonNull
  public final TextView chooseFromGallery;

  @NonNull
  public final TabLayout colorTabLayout;

  @NonNull
  public final ImageView imageAddCustomModel;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final LinearLayout layoutBannerBottom;

  @NonNull
  public final LinearLayout layoutBorder;

  @NonNull
  public final LinearLayout layoutChooseColor;

  @NonNull
  public final LinearLayout layoutDordaVo;

  @NonNull
  public final LinearLayout layoutEnable;

  @NonNull
  public final LinearLayout layoutGallery;

  @NonNull
  public final LinearLayout layoutNotch;

  @NonNull
  public final LinearLayout layoutTopBanner;

  /**
   * This is the layout's root itself rather than a child, so bind casts the root instead of
   * searching for it. A root that is not a FrameLayout throws ClassCastException there.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final RecyclerView rvWallpapers;

  @NonNull
  public final SeekBar seekBarBorderSize;

  @NonNull
  public final SeekBar seekBarBorderSizeLockscreen;

  @NonNull
  public final SeekBar seekBarDesaturationLocked;

  @NonNull
  public final SeekBar seekBarDesaturationUnlocked;

  @NonNull
  public final SeekBar seekBarNotchFullness;

  @NonNull
  public final SeekBar seekBarNotchHeight;

  @NonNull
  public final SeekBar seekBarNotchRadiusBottom;

  @NonNull
  public final SeekBar seekBarNotchRadiusTop;

  @NonNull
  public final SeekBar seekBarNotchWidth;

  @NonNull
  public final SeekBar seekBarRadiusBottom;

  @NonNull
  public final SeekBar seekBarRadiusTop;

  @NonNull
  public final SeekBar seekBarSpeed;

  @NonNull
  public final SeekBar seekBarVisibilityLocked;

  @NonNull
  public final SeekBar seekBarVisibilityUnlocked;

  /**
   * Typed as EdgeView, so the view under start_edge_layout in the layout must be that class for
   * the assignment in bind to hold.
   */
  @NonNull
  public final EdgeView startEdgeLayout;

  @NonNull
  public final SwitchCompat switchBackGroundImage;

  @NonNull
  public final SwitchCompat switchDordaVo;

  /**
   * Private: instances come only from bind, which has already checked that no argument is null.
   */
  private ElActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chooseFromGallery,
      @NonNull TabLayout colorTabLayout,
      @NonNull ImageView imageAddCustomModel,
      @NonNull ImageView imageBack,
      @NonNull LinearLayout layoutBannerBottom,
      @NonNull LinearLayout layoutBorder,
      @NonNull LinearLayout layoutChooseColor,
      @NonNull LinearLayout layoutDordaVo,
      @NonNull LinearLayout layoutEnable,
      @NonNull LinearLayout layoutGallery,
      @NonNull LinearLayout layoutNotch,
      @NonNull LinearLayout layoutTopBanner,
      @NonNull FrameLayout rootLayout,
      @NonNull RecyclerView rvColors,
      @NonNull RecyclerView rvWallpapers,
      @NonNull SeekBar seekBarBorderSize,
      @NonNull SeekBar seekBarBorderSizeLockscreen,
      @NonNull SeekBar seekBarDesaturationLocked,
      @NonNull SeekBar seekBarDesaturationUnlocked,
      @NonNull SeekBar seekBarNotchFullness,
      @NonNull SeekBar seekBarNotchHeight,
      @NonNull SeekBar seekBarNotchRadiusBottom,
      @NonNull SeekBar seekBarNotchRadiusTop,
      @NonNull SeekBar seekBarNotchWidth,
      @NonNull SeekBar seekBarRadiusBottom,
      @NonNull SeekBar seekBarRadiusTop,
      @NonNull SeekBar seekBarSpeed,
      @NonNull SeekBar seekBarVisibilityLocked,
      @NonNull SeekBar seekBarVisibilityUnlocked,
      @NonNull EdgeView startEdgeLayout,
      @NonNull SwitchCompat switchBackGroundImage,
      @NonNull SwitchCompat switchDordaVo) {
    // Plain assignments with no checks of their own; the caller, bind, has done them.
    this.rootView = rootView;
    this.chooseFromGallery = chooseFromGallery;
    this.colorTabLayout = colorTabLayout;
    this.imageAddCustomModel = imageAddCustomModel;
    this.imageBack = imageBack;
    this.layoutBannerBottom = layoutBannerBottom;
    this.layoutBorder = layoutBorder;
    this.layoutChooseColor = layoutChooseColor;
    this.layoutDordaVo = layoutDordaVo;
    this.layoutEnable = layoutEnable;
    this.layoutGallery = layoutGallery;
    this.layoutNotch = layoutNotch;
    this.layoutTopBanner = layoutTopBanner;
    this.rootLayout = rootLayout;
    this.rvColors = rvColors;
    this.rvWallpapers = rvWallpapers;
    this.seekBarBorderSize = seekBarBorderSize;
    this.seekBarBorderSizeLockscreen = seekBarBorderSizeLockscreen;
    this.seekBarDesaturationLocked = seekBarDesaturationLocked;
    this.seekBarDesaturationUnlocked = seekBarDesaturationUnlocked;
    this.seekBarNotchFullness = seekBarNotchFullness;
    this.seekBarNotchHeight = seekBarNotchHeight;
    this.seekBarNotchRadiusBottom = seekBarNotchRadiusBottom;
    this.seekBarNotchRadiusTop = seekBarNotchRadiusTop;
    this.seekBarNotchWidth = seekBarNotchWidth;
    this.seekBarRadiusBottom = seekBarRadiusBottom;
    this.seekBarRadiusTop = seekBarRadiusTop;
    this.seekBarSpeed = seekBarSpeed;
    this.seekBarVisibilityLocked = seekBarVisibilityLocked;
    this.seekBarVisibilityUnlocked = seekBarVisibilityUnlocked;
    this.startEdgeLayout = startEdgeLayout;
    this.switchBackGroundImage = switchBackGroundImage;
    this.switchDordaVo = switchDordaVo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Satisfies ViewBinding, so code that only knows the interface can still reach the inflated
    // tree, for example to set it as an activity's content view.
    return rootView;
  }

  @NonNull
  public static ElActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's XML layout params are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching. That way inflate returns the layout's
    // own root rather than the parent, and bind gets the FrameLayout. A given parent only supplies
    // layout params, and addView does the attaching.
    View root = inflater.inflate(R.layout.el_activity_main, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with id holding that view's ID.
    int id;
    // A labeled block: each lookup sets id first, so a break leaves the block carrying the id of
    // the view that was missing. Falling out of the block without a break cannot happen, because
    // it ends in a return.
    missingId: {
      // Lookups run in field order and only the first missing view is reported. For example, if
      // both choose_from_gallery and rv_colors are absent, the error names choose_from_gallery.
      id = R.id.choose_from_gallery;
      // findChildViewById searches below the root, not the root itself.
      TextView chooseFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (chooseFromGallery == null) {
        break missingId;
      }

      id = R.id.color_tab_layout;
      TabLayout colorTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorTabLayout == null) {
        break missingId;
      }

      id = R.id.image_add_custom_model;
      ImageView imageAddCustomModel = ViewBindings.findChildViewById(rootView, id);
      if (imageAddCustomModel == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.layout_banner_bottom;
      LinearLayout layoutBannerBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerBottom == null) {
        break missingId;
      }

      id = R.id.layout_border;
      LinearLayout layoutBorder = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorder == null) {
        break missingId;
      }

      id = R.id.layout_choose_color;
      LinearLayout layoutChooseColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseColor == null) {
        break missingId;
      }

      id = R.id.layout_dorda_vo;
      LinearLayout layoutDordaVo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDordaVo == null) {
        break missingId;
      }

      id = R.id.layout_enable;
      LinearLayout layoutEnable = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnable == null) {
        break missingId;
      }

      id = R.id.layout_gallery;
      LinearLayout layoutGallery = ViewBindings.findChildViewById(rootView, id);
      if (layoutGallery == null) {
        break missingId;
      }

      id = R.id.layout_notch;
      LinearLayout layoutNotch = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotch == null) {
        break missingId;
      }

      id = R.id.layout_top_banner;
      LinearLayout layoutTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBanner == null) {
        break missingId;
      }

      // No lookup and no change to id here, because rootLayout is the root view itself. A
      // missing-view error therefore never comes from this step.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // Later lookups still report their own id when missing, because id is reassigned before each
      // one.
      id = R.id.rv_colors;
      RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
      if (rvColors == null) {
        break missingId;
      }

      id = R.id.rv_wallpapers;
      RecyclerView rvWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (rvWallpapers == null) {
        break missingId;
      }

      // Fourteen seek bars follow, each required. Their ids use camel case rather than
      // underscores, so these R.id names must match the layout as written.
      id = R.id.seekBarBorderSize;
      SeekBar seekBarBorderSize = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBorderSize == null) {
        break missingId;
      }

      id = R.id.seekBarBorderSizeLockscreen;
      SeekBar seekBarBorderSizeLockscreen = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBorderSizeLockscreen == null) {
        break missingId;
      }

      id = R.id.seekBarDesaturationLocked;
      SeekBar seekBarDesaturationLocked = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDesaturationLocked == null) {
        break missingId;
      }

      id = R.id.seekBarDesaturationUnlocked;
      SeekBar seekBarDesaturationUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDesaturationUnlocked == null) {
        break missingId;
      }

      id = R.id.seekBarNotchFullness;
      SeekBar seekBarNotchFullness = ViewBindings.findChildViewById(rootView, id);
      if (seekBarNotchFullness == null) {
        break missingId;
      }

      id = R.id.seekBarNotchHeight;
      SeekBar seekBarNotchHeight = ViewBindings.findChildViewById(rootView, id);
      if (seekBarNotchHeight == null) {
        break missingId;
      }

      id = R.id.seekBarNotchRadiusBottom;
      SeekBar seekBarNotchRadiusBottom = ViewBindings.findChildViewById(rootView, id);
      if (seekBarNotchRadiusBottom == null) {
        break missingId;
      }

      id = R.id.seekBarNotchRadiusTop;
      SeekBar seekBarNotchRadiusTop = ViewBindings.findChildViewById(rootView, id);
      if (seekBarNotchRadiusTop == null) {
        break missingId;
      }

      id = R.id.seekBarNotchWidth;
      SeekBar seekBarNotchWidth = ViewBindings.findChildViewById(rootView, id);
      if (seekBarNotchWidth == null) {
        break missingId;
      }

      id = R.id.seekBarRadiusBottom;
      SeekBar seekBarRadiusBottom = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRadiusBottom == null) {
        break missingId;
      }

      id = R.id.seekBarRadiusTop;
      SeekBar seekBarRadiusTop = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRadiusTop == null) {
        break missingId;
      }

      id = R.id.seekBarSpeed;
      SeekBar seekBarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSpeed == null) {
        break missingId;
      }

      id = R.id.seekBarVisibilityLocked;
      SeekBar seekBarVisibilityLocked = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVisibilityLocked == null) {
        break missingId;
      }

      id = R.id.seekBarVisibilityUnlocked;
      SeekBar seekBarVisibilityUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVisibilityUnlocked == null) {
        break missingId;
      }

      // A custom view type: if the view with this id is of another class, the assignment fails
      // with ClassCastException rather than a missing-view error.
      id = R.id.start_edge_layout;
      EdgeView startEdgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startEdgeLayout == null) {
        break missingId;
      }

      id = R.id.switch_back_ground_image;
      SwitchCompat switchBackGroundImage = ViewBindings.findChildViewById(rootView, id);
      if (switchBackGroundImage == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 31 child views were found.
      id = R.id.switch_dorda_vo;
      SwitchCompat switchDordaVo = ViewBindings.findChildViewById(rootView, id);
      if (switchDordaVo == null) {
        break missingId;
      }

      // rootView is cast again for the root argument and rootLayout passes the same object, so
      // getRoot() and rootLayout are one view.
      return new ElActivityMainBinding((FrameLayout) rootView, chooseFromGallery, colorTabLayout, imageAddCustomModel, imageBack, layoutBannerBottom, layoutBorder, layoutChooseColor, layoutDordaVo, layoutEnable, layoutGallery, layoutNotch, layoutTopBanner, rootLayout, rvColors, rvWallpapers, seekBarBorderSize, seekBarBorderSizeLockscreen, seekBarDesaturationLocked, seekBarDesaturationUnlocked, seekBarNotchFullness, seekBarNotchHeight, seekBarNotchRadiusBottom, seekBarNotchRadiusTop, seekBarNotchWidth, seekBarRadiusBottom, seekBarRadiusTop, seekBarSpeed, seekBarVisibilityLocked, seekBarVisibilityUnlocked, startEdgeLayout, switchBackGroundImage, switchDordaVo);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // (package, type and entry), so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
