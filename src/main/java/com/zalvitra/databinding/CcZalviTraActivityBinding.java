/*
 * Binds the cc_color_call_activity layout to six LinearLayout fields: top and bottom layouts, plus
 * banner and native containers at each end. inflate builds the view tree without attaching it,
 * optionally adds it to the parent, then calls bind. bind checks the ids in a fixed order and
 * throws a NullPointerException naming the first one absent. Every field is typed LinearLayout, so
 * the layout must use that type for each of these ids and for its root.
 */
package com.zalvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvitra.R;

public final class CcZalviTraActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomBanner;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout bottomNative;

    @NonNull
    public final LinearLayout topBanner;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout topNative;

    /**
     * Private; bind is the only caller, and it calls only after all six views are found.
     */
    private CcZalviTraActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomBanner,
            @NonNull LinearLayout bottomLayout, @NonNull LinearLayout bottomNative,
            @NonNull LinearLayout topBanner, @NonNull LinearLayout topLayout,
            @NonNull LinearLayout topNative) {
        this.rootView = rootView;
        this.bottomBanner = bottomBanner;
        this.bottomLayout = bottomLayout;
        this.bottomNative = bottomNative;
        this.topBanner = topBanner;
        this.topLayout = topLayout;
        this.topNative = topNative;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CcZalviTraActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CcZalviTraActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added separately after inflation, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.cc_color_call_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CcZalviTraActivityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Ids are checked in this order and the first missing one ends the search. The ids mix
        // camelCase and snake_case exactly as the layout declares them.
        missingId: {
            id = R.id.bottomBanner;
            LinearLayout bottomBanner = ViewBindings.findChildViewById(rootView, id);
            if (bottomBanner == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.bottomNative;
            LinearLayout bottomNative = ViewBindings.findChildViewById(rootView, id);
            if (bottomNative == null) {
                break missingId;
            }

            id = R.id.topBanner;
            LinearLayout topBanner = ViewBindings.findChildViewById(rootView, id);
            if (topBanner == null) {
                break missingId;
            }

            id = R.id.top_layout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.topNative;
            LinearLayout topNative = ViewBindings.findChildViewById(rootView, id);
            if (topNative == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new CcZalviTraActivityBinding((LinearLayout) rootView, bottomBanner,
                    bottomLayout, bottomNative, topBanner, topLayout, topNative);
        }
        // id still holds the lookup that failed, since each assignment precedes its lookup. That
        // id is converted to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
