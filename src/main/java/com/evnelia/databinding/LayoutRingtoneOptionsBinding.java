/*
 * Holds typed references to the five option rows of the layout_ringtone_options layout, each a
 * LinearLayout under a LinearLayout root. Callers either inflate, which creates the tree and binds
 * it, or call bind on a tree that already exists; both paths end in bind, which finds every row by
 * ID before building the holder. The first row that cannot be found aborts binding with a
 * NullPointerException carrying its resource name.
 */
package com.evnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnelia.R;

public final class LayoutRingtoneOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSetAsAlarm;

  @NonNull
  public final LinearLayout layoutSetAsContact;

  @NonNull
  public final LinearLayout layoutSetAsNotif;

  @NonNull
  public final LinearLayout layoutSetAsRingtone;

  @NonNull
  public final LinearLayout layoutShare;

  private LayoutRingtoneOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSetAsAlarm, @NonNull LinearLayout layoutSetAsContact,
      @NonNull LinearLayout layoutSetAsNotif, @NonNull LinearLayout layoutSetAsRingtone,
      @NonNull LinearLayout layoutShare) {
    this.rootView = rootView;
    this.layoutSetAsAlarm = layoutSetAsAlarm;
    this.layoutSetAsContact = layoutSetAsContact;
    this.layoutSetAsNotif = layoutSetAsNotif;
    this.layoutSetAsRingtone = layoutSetAsRingtone;
    this.layoutShare = layoutShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRingtoneOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps default layout params and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRingtoneOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToParent true it must be non-null,
    // since addView below is called on it directly.
    View root = inflater.inflate(R.layout.layout_ringtone_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRingtoneOptionsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.layout_set_as_alarm;
      LinearLayout layoutSetAsAlarm = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetAsAlarm == null) {
        break missingId;
      }

      id = R.id.layout_set_as_contact;
      LinearLayout layoutSetAsContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetAsContact == null) {
        break missingId;
      }

      id = R.id.layout_set_as_notif;
      LinearLayout layoutSetAsNotif = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetAsNotif == null) {
        break missingId;
      }

      id = R.id.layout_set_as_ringtone;
      LinearLayout layoutSetAsRingtone = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetAsRingtone == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root cast fails with
      // ClassCastException if the tree's top view is not a LinearLayout.
      return new LayoutRingtoneOptionsBinding((LinearLayout) rootView, layoutSetAsAlarm,
          layoutSetAsContact, layoutSetAsNotif, layoutSetAsRingtone, layoutShare);
    }
    // id still holds the ID of the lookup that broke out: for example R.id.layout_set_as_notif
    // when that row is absent but the two rows checked before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
