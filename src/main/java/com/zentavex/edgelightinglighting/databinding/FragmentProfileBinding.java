/*
 * Gives typed access to eleven views of the profile layout under a ScrollView root: seven
 * TextViews, two ImageViews, a LinearLayout and a SwitchCompat. The inflate overloads inflate the
 * layout unattached, add it to the parent only when attachToParent is true, and pass the root to
 * bind. bind looks the children up by id one after another, and the constructor runs only after
 * every lookup has succeeded, so each public field is non-null. If any child is absent, bind
 * throws a NullPointerException naming the first missing id.
 */
package com.zentavex.edgelightinglighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentavex.edgelightinglighting.R;

/**
 * Holds the views of R.layout.fragment_profile.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnAdSettings;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final TextView btnRemoveAds;

  @NonNull
  public final TextView btnSetAs;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView btnSubscDetails;

  @NonNull
  public final ImageView btnUpload;

  @NonNull
  public final LinearLayout nativeLarge;

  @NonNull
  public final ImageView profileImg;

  @NonNull
  public final SwitchCompat swNotif;

  @NonNull
  public final TextView txtName;

  private FragmentProfileBinding(@NonNull ScrollView rootView, @NonNull TextView btnAdSettings, @NonNull TextView btnRate, @NonNull TextView btnRemoveAds, @NonNull TextView btnSetAs, @NonNull TextView btnShare, @NonNull TextView btnSubscDetails, @NonNull ImageView btnUpload, @NonNull LinearLayout nativeLarge, @NonNull ImageView profileImg, @NonNull SwitchCompat swNotif, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnAdSettings = btnAdSettings;
    this.btnRate = btnRate;
    this.btnRemoveAds = btnRemoveAds;
    this.btnSetAs = btnSetAs;
    this.btnShare = btnShare;
    this.btnSubscDetails = btnSubscDetails;
    this.btnUpload = btnUpload;
    this.nativeLarge = nativeLarge;
    this.profileImg = profileImg;
    this.swNotif = swNotif;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to take layout params from, and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with false so it returns the root itself. A true attachToParent then
    // relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried. Every
    // new lookup must therefore set id before calling findChildViewById, or the error would name
    // the wrong view.
    missingId: {
      id = R.id.btnAdSettings;
      TextView btnAdSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnAdSettings == null) {
        break missingId;
      }

      id = R.id.btnRate;
      TextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btnRemoveAds;
      TextView btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAds == null) {
        break missingId;
      }

      id = R.id.btnSetAs;
      TextView btnSetAs = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAs == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnSubscDetails;
      TextView btnSubscDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscDetails == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      ImageView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.nativeLarge;
      LinearLayout nativeLarge = ViewBindings.findChildViewById(rootView, id);
      if (nativeLarge == null) {
        break missingId;
      }

      id = R.id.profileImg;
      ImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.swNotif;
      SwitchCompat swNotif = ViewBindings.findChildViewById(rootView, id);
      if (swNotif == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeeded. The cast throws
      // ClassCastException if the root is some other view type.
      return new FragmentProfileBinding((ScrollView) rootView, btnAdSettings, btnRate, btnRemoveAds, btnSetAs, btnShare, btnSubscDetails, btnUpload, nativeLarge, profileImg, swNotif, txtName);
    }
    // getResourceName turns the failing id into its full package:type/entry name; for example, it
    // ends in id/txtName when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
