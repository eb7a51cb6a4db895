/*
 * Gives typed access to the cb_privacy_dialog layout's continue button, dismiss image and
 * description text under a LinearLayoutCompat root. inflate builds the view tree and defers to
 * bind, which resolves the three children by id in order. bind either returns a complete binding
 * or throws, naming the first absent view.
 */
package com.quasavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasavel.R;

public final class CbPrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final AppCompatImageView btnDismiss;

  @NonNull
  public final AppCompatTextView txtDesc;

  private CbPrivacyDialogBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnContinue,
      @NonNull AppCompatImageView btnDismiss, @NonNull AppCompatTextView txtDesc) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnDismiss = btnDismiss;
    this.txtDesc = txtDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CbPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CbPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when attachment is requested, the explicit
    // addView below does it.
    View root = inflater.inflate(R.layout.cb_privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CbPrivacyDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run btnContinue, then btnDismiss, then txtDesc. id tracks the current lookup, so
    // after a break it identifies the missing view, for example R.id.btnDismiss when only that one
    // is absent.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      AppCompatImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      AppCompatTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      // This cast requires the root itself to be a LinearLayoutCompat.
      return new CbPrivacyDialogBinding((LinearLayoutCompat) rootView, btnContinue, btnDismiss,
          txtDesc);
    }
    // The message carries the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
