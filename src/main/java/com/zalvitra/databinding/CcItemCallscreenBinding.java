/*
 * Finds the six child views of one gallery row by id and keeps them together with the
 * ConstraintLayout root. Instances come only from bind, which inflate calls right after loading
 * cc_item_callscreen. A missing id ends the lookups at once and throws a NullPointerException that
 * names that id.
 */
package com.zalvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvitra.R;

/**
 * Typed references to the views of cc_item_callscreen, one row of the theme gallery.
 */
public final class CcItemCallscreenBinding implements ViewBinding {
    /**
     * Returned by getRoot. The cast in bind fixes its type as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView assigned;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ImageView locked;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView status;

    /**
     * Private, so bind is the only caller, and it calls this only after every lookup has found its
     * view.
     */
    private CcItemCallscreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView assigned, @NonNull ImageView avatar, @NonNull ImageView img, @NonNull ImageView locked, @NonNull TextView name, @NonNull TextView status) {
        this.rootView = rootView;
        this.assigned = assigned;
        this.avatar = avatar;
        this.img = img;
        this.locked = locked;
        this.name = name;
        this.status = status;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CcItemCallscreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the row is not attached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CcItemCallscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach false, because inflating with attach true returns the parent
        // rather than the row root that bind needs.
        View root = inflater.inflate(R.layout.cc_item_callscreen, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this line throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each id in a fixed order. The variable id holds the last id tried, so after a
     * failed lookup it names exactly the view that is missing.
     */
    @NonNull
    public static CcItemCallscreenBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A break out of this block skips the return below and falls through to the error.
        missingId: {
            id = R.id.assigned;
            ImageView assigned = ViewBindings.findChildViewById(rootView, id);
            if (assigned == null) {
                break missingId;
            }

            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.locked;
            ImageView locked = ViewBindings.findChildViewById(rootView, id);
            if (locked == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            // If rootView is not a ConstraintLayout, this cast throws ClassCastException.
            return new CcItemCallscreenBinding((ConstraintLayout) rootView, assigned, avatar, img, locked, name, status);
        }
        // For example, a row layout without the locked image makes id equal R.id.locked, and its
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
