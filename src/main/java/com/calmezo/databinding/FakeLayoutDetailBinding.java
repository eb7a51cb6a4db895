/*
 * Gives the caller sheet's code final, typed handles on its eleven child views, two ImageViews and
 * nine TextViews, in one lookup pass. inflate creates the tree and passes it to bind; bind can
 * also wrap a tree inflated elsewhere, provided its root is a LinearLayout and it holds every id.
 * A missing id ends in a NullPointerException naming that id rather than a binding with null
 * fields.
 */
package com.calmezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmezo.R;

/**
 * Binds fake_layout_detail, the caller sheet: the caller, the delay stepper and the call buttons.
 */
public final class FakeLayoutDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView rather than a Button, so holders get TextView methods only; clicks still work
   * through setOnClickListener.
   */
  @NonNull
  public final TextView btnMinus;

  @NonNull
  public final TextView btnPlus;

  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final ImageView imageCaller;

  @NonNull
  public final TextView textNameCaller;

  @NonNull
  public final TextView textSec;

  @NonNull
  public final TextView textSecTranslate;

  @NonNull
  public final TextView videoCall;

  @NonNull
  public final TextView videoCallLong;

  @NonNull
  public final TextView videoCallShort;

  @NonNull
  public final TextView voiceCall;

  /**
   * Arguments come in the order bind finds them; nine are TextViews, so swapping two of them would
   * compile yet bind the wrong view to a field.
   */
  private FakeLayoutDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMinus,
      @NonNull TextView btnPlus, @NonNull ImageView imageCancel, @NonNull ImageView imageCaller,
      @NonNull TextView textNameCaller, @NonNull TextView textSec,
      @NonNull TextView textSecTranslate, @NonNull TextView videoCall,
      @NonNull TextView videoCallLong, @NonNull TextView videoCallShort,
      @NonNull TextView voiceCall) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.imageCancel = imageCancel;
    this.imageCaller = imageCaller;
    this.textNameCaller = textNameCaller;
    this.textSec = textSec;
    this.textSecTranslate = textSecTranslate;
    this.videoCall = videoCall;
    this.videoCallLong = videoCallLong;
    this.videoCallShort = videoCallShort;
    this.voiceCall = voiceCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeLayoutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeLayoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams; adding is done by hand below so the method returns the
    // layout root in both cases.
    View root = inflater.inflate(R.layout.fake_layout_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeLayoutDetailBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so when a break leaves the block, id names exactly the
    // view that was absent; the return inside the block skips the throw.
    int id;
    missingId: {
      // Lookups run in field order; with both btn_minus and btn_plus missing, the message names
      // btn_minus only.
      id = R.id.btn_minus;
      TextView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      TextView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.image_cancel;
      ImageView imageCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageCancel == null) {
        break missingId;
      }

      id = R.id.image_caller;
      ImageView imageCaller = ViewBindings.findChildViewById(rootView, id);
      if (imageCaller == null) {
        break missingId;
      }

      id = R.id.text_name_caller;
      TextView textNameCaller = ViewBindings.findChildViewById(rootView, id);
      if (textNameCaller == null) {
        break missingId;
      }

      id = R.id.text_sec;
      TextView textSec = ViewBindings.findChildViewById(rootView, id);
      if (textSec == null) {
        break missingId;
      }

      id = R.id.text_sec_translate;
      TextView textSecTranslate = ViewBindings.findChildViewById(rootView, id);
      if (textSecTranslate == null) {
        break missingId;
      }

      id = R.id.video_call;
      TextView videoCall = ViewBindings.findChildViewById(rootView, id);
      if (videoCall == null) {
        break missingId;
      }

      id = R.id.video_call_long;
      TextView videoCallLong = ViewBindings.findChildViewById(rootView, id);
      if (videoCallLong == null) {
        break missingId;
      }

      id = R.id.video_call_short;
      TextView videoCallShort = ViewBindings.findChildViewById(rootView, id);
      if (videoCallShort == null) {
        break missingId;
      }

      id = R.id.voice_call;
      TextView voiceCall = ViewBindings.findChildViewById(rootView, id);
      if (voiceCall == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout.
      return new FakeLayoutDetailBinding((LinearLayout) rootView, btnMinus, btnPlus, imageCancel,
          imageCaller, textNameCaller, textSec, textSecTranslate, videoCall, videoCallLong,
          videoCallShort, voiceCall);
    }
    // getResourceName turns the failed id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
