/*
 * Binds the dialog_black_list_item_delete layout, exposing a cancel text view and a delete button
 * under a LinearLayout root. inflate creates the tree and calls bind, which finds both children by
 * id. bind throws on the first absent child, so a returned binding never holds null views.
 */
package com.quasavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quasavel.R;

public final class DialogBlackListItemDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView buttonCancel;

  @NonNull
  public final AppCompatButton buttonDelete;

  private DialogBlackListItemDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView buttonCancel, @NonNull AppCompatButton buttonDelete) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonDelete = buttonDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlackListItemDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlackListItemDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; the addView below attaches it only on request.
    View root = inflater.inflate(R.layout.dialog_black_list_item_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlackListItemDeleteBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // buttonCancel is checked before buttonDelete, so if both are missing the exception names
    // buttonCancel.
    missingId: {
      id = R.id.buttonCancel;
      // The view with this id is received as an AppCompatTextView, so the layout must declare that
      // type or a subclass here.
      AppCompatTextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      AppCompatButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      // This root cast requires a LinearLayout at the top of the layout.
      return new DialogBlackListItemDeleteBinding((LinearLayout) rootView, buttonCancel,
          buttonDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
