/*
 * Binds the privacy dialog's action button, btn_dismiss image and txt_desc label under a
 * LinearLayout root. inflate loads cc_privacy_dialog, adds it to the parent only when asked, and
 * hands the root to bind. bind finds the three children in order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.zalvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvitra.R;

/**
 * Typed references to the views of cc_privacy_dialog, the contacts consent sheet.
 */
public final class CcPrivacyDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button action;

    @NonNull
    public final ImageView btnDismiss;

    @NonNull
    public final TextView txtDesc;

    /**
     * Private, so an instance always has all three views, since bind calls this only after every
     * lookup succeeds.
     */
    private CcPrivacyDialogBinding(@NonNull LinearLayout rootView, @NonNull Button action, @NonNull ImageView btnDismiss, @NonNull TextView txtDesc) {
        this.rootView = rootView;
        this.action = action;
        this.btnDismiss = btnDismiss;
        this.txtDesc = txtDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CcPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CcPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false, because inflating with true would return the parent instead
        // of the dialog root.
        View root = inflater.inflate(R.layout.cc_privacy_dialog, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up action, then btn_dismiss, then txt_desc. The variable id keeps the one being tried.
     */
    @NonNull
    public static CcPrivacyDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.action;
            Button action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.btn_dismiss;
            ImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
            if (btnDismiss == null) {
                break missingId;
            }

            // If the first two are found and txt_desc is not, id ends as R.id.txt_desc and the
            // error names it.
            id = R.id.txt_desc;
            TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtDesc == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new CcPrivacyDialogBinding((LinearLayout) rootView, action, btnDismiss, txtDesc);
        }
        // Turns the failed id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
