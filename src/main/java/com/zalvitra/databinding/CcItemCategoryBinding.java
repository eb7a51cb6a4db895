/*
 * Binds one category chip. Inflate loads cc_item_category, then bind finds the img, img_active and
 * text views under the LinearLayout root, in that order. It builds the binding only if all three
 * are found; otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.zalvitra.databinding;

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

import com.zalvitra.R;

/**
 * Typed references to the views of cc_item_category, one category chip.
 */
public final class CcItemCategoryBinding implements ViewBinding {
    /**
     * Exposed through getRoot. bind casts it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ImageView imgActive;

    @NonNull
    public final TextView text;

    /**
     * Only bind calls this, and only after all three lookups have succeeded.
     */
    private CcItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView img, @NonNull ImageView imgActive, @NonNull TextView text) {
        this.rootView = rootView;
        this.img = img;
        this.imgActive = imgActive;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CcItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CcItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Uses attach false on purpose: inflating with true would return the parent, and bind
        // needs the chip's own root.
        View root = inflater.inflate(R.layout.cc_item_category, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ids in the order img, img_active, text. The variable id keeps the one being
     * tried, for the error message.
     */
    @NonNull
    public static CcItemCategoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.img_active;
            ImageView imgActive = ViewBindings.findChildViewById(rootView, id);
            if (imgActive == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, this cast throws ClassCastException.
            return new CcItemCategoryBinding((LinearLayout) rootView, img, imgActive, text);
        }
        // Turns the failed numeric id into its resource name, so the exception shows a readable
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
