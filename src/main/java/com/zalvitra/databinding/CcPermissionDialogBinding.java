/*
 * Binds the permission dialog's action button and close image under a LinearLayout root. inflate
 * loads cc_permission_dialog and passes the root to bind, which looks up action and then close.
 * The first id that is missing throws a NullPointerException naming it.
 */
package com.zalvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvitra.R;

/**
 * Typed references to the views of cc_permission_dialog, the default-dialer prompt.
 */
public final class CcPermissionDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot after the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button action;

    @NonNull
    public final ImageView close;

    /**
     * Private, and called from bind only once both views are found.
     */
    private CcPermissionDialogBinding(@NonNull LinearLayout rootView, @NonNull Button action, @NonNull ImageView close) {
        this.rootView = rootView;
        this.action = action;
        this.close = close;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CcPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the dialog root is not attached and gets no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CcPermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false so the returned view is the dialog root, which bind needs.
        View root = inflater.inflate(R.layout.cc_permission_dialog, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The variable id always holds the lookup in progress, so a failure reports the exact missing
     * view.
     */
    @NonNull
    public static CcPermissionDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.action;
            Button action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, this throws ClassCastException.
            return new CcPermissionDialogBinding((LinearLayout) rootView, action, close);
        }
        // The message carries the resource name, not the bare integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
