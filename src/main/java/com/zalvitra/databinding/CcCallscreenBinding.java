/*
 * Gives typed access to the 31 views of the cc_callscreen layout and stores two variables, a
 * CallActivity and a CallViewModel, whose setters a subclass must implement. Callers get an
 * instance from an inflate method, or from bind on a view already inflated from that layout. The
 * short forms pass DataBindingUtil's default component to the deprecated forms, which do the work
 * through ViewDataBinding. The two getters only read the stored fields, so each returns null until
 * its setter has run with a value.
 */
package com.zalvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvitra.CallActivity;
import com.zalvitra.R;
import com.zalvitra.ui.call.CallViewModel;
import com.zalvitra.view.FullScreenVideoView;
import com.zalvitra.view.TimerTextView;

/**
 * Binding for R.layout.cc_callscreen: the in-call and after-call screen. It exposes the views and
 * holds two bindable variables, activity and callViewModel; CcCallscreenBindingImpl turns them
 * into view updates.
 */
public abstract class CcCallscreenBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set exactly once by the constructor, so it always refers to a
   * view from the hierarchy this binding was built on.
   */
  @NonNull
  public final LinearLayout aaContainer;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarBack;

  @NonNull
  public final ImageView avatarBack2;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Button btnAaAdd;

  @NonNull
  public final Button btnAaCall;

  @NonNull
  public final Button btnAaMessage;

  @NonNull
  public final ToggleButton btnDialpad;

  @NonNull
  public final ToggleButton btnDialpad2;

  @NonNull
  public final ToggleButton btnMute;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final ToggleButton btnNo2;

  @NonNull
  public final ToggleButton btnSpeaker;

  @NonNull
  public final LottieAnimationView btnYes;

  @NonNull
  public final RecyclerView cards;

  @NonNull
  public final Button close;

  @NonNull
  public final View gridLayout2;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout layoutAftercall;

  @NonNull
  public final ConstraintLayout layoutCall;

  @NonNull
  public final LinearLayout messagebox;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView name2;

  @NonNull
  public final RecyclerView numberRecyclerView;

  @NonNull
  public final EditText quickMessage;

  @NonNull
  public final ImageView send;

  @NonNull
  public final TextView status;

  @NonNull
  public final TimerTextView timer;

  @NonNull
  public final TimerTextView timer2;

  @NonNull
  public final FullScreenVideoView video;

  /**
   * Only a subclass can assign this, since it is protected and this class gives setActivity no
   * body; callers read it through getActivity.
   */
  @Bindable
  protected CallActivity mActivity;

  @Bindable
  protected CallViewModel mCallViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable sources the subclass watches. The
   * views arrive already found, in the same order as the fields.
   */
  protected CcCallscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aaContainer,
      ImageView avatar,
      ImageView avatarBack,
      ImageView avatarBack2,
      Guideline bottomGuideline,
      Button btnAaAdd,
      Button btnAaCall,
      Button btnAaMessage,
      ToggleButton btnDialpad,
      ToggleButton btnDialpad2,
      ToggleButton btnMute,
      Button btnNo,
      ToggleButton btnNo2,
      ToggleButton btnSpeaker,
      LottieAnimationView btnYes,
      RecyclerView cards,
      Button close,
      View gridLayout2,
      ImageView img,
      ConstraintLayout layoutAftercall,
      ConstraintLayout layoutCall,
      LinearLayout messagebox,
      TextView name,
      TextView name2,
      RecyclerView numberRecyclerView,
      EditText quickMessage,
      ImageView send,
      TextView status,
      TimerTextView timer,
      TimerTextView timer2,
      FullScreenVideoView video) {
    // Registers the binding component and root with ViewDataBinding before any view is stored, as
    // Java requires the super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.aaContainer = aaContainer;
    this.avatar = avatar;
    this.avatarBack = avatarBack;
    this.avatarBack2 = avatarBack2;
    this.bottomGuideline = bottomGuideline;
    this.btnAaAdd = btnAaAdd;
    this.btnAaCall = btnAaCall;
    this.btnAaMessage = btnAaMessage;
    this.btnDialpad = btnDialpad;
    this.btnDialpad2 = btnDialpad2;
    this.btnMute = btnMute;
    this.btnNo = btnNo;
    this.btnNo2 = btnNo2;
    this.btnSpeaker = btnSpeaker;
    this.btnYes = btnYes;
    this.cards = cards;
    this.close = close;
    this.gridLayout2 = gridLayout2;
    this.img = img;
    this.layoutAftercall = layoutAftercall;
    this.layoutCall = layoutCall;
    this.messagebox = messagebox;
    this.name = name;
    this.name2 = name2;
    this.numberRecyclerView = numberRecyclerView;
    this.quickMessage = quickMessage;
    this.send = send;
    this.status = status;
    this.timer = timer;
    this.timer2 = timer2;
    this.video = video;
  }

  /**
   * Returns null until setActivity has been given a non-null activity.
   */
  @Nullable
  public CallActivity getActivity() {
    return mActivity;
  }

  @Nullable
  public CallViewModel getCallViewModel() {
    return mCallViewModel;
  }

  /**
   * Marked nullable, so passing null is allowed. How a new activity reaches the views is left to
   * the subclass.
   */
  public abstract void setActivity(@Nullable CallActivity activity);

  public abstract void setCallViewModel(@Nullable CallViewModel callViewModel);

  /**
   * Uses the app-wide default component, which DataBindingUtil returns as null unless one has been
   * set.
   */
  @NonNull
  public static CcCallscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Has no parent, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static CcCallscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a hierarchy inflated from cc_callscreen.
   */
  public static CcCallscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CcCallscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. A binding is returned in either
    // case.
    return ViewDataBinding.<CcCallscreenBinding>inflateInternal(inflater, R.layout.cc_callscreen, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CcCallscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<CcCallscreenBinding>inflateInternal(inflater, R.layout.cc_callscreen, null, false, component);
  }

  @Deprecated
  public static CcCallscreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the cc_callscreen id so that ViewDataBinding makes the binding for this layout; the
    // cast then narrows the base type.
    return (CcCallscreenBinding)bind(component, view, R.layout.cc_callscreen);
  }
}
