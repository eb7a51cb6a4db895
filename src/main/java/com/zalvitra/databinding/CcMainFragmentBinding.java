/*
 * Binds the gallery screen: the back and flash images, the rv_callscreens and rv_categories lists,
 * and the selected_cat label under a ConstraintLayout root. bind finds the five children one after
 * another and builds the binding only when all of them are found. The first missing one throws a
 * NullPointerException with its resource name. inflate loads cc_main_fragment first and adds it to
 * the parent itself when asked.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvitra.R;

/**
 * Typed references to the views of cc_main_fragment, the theme gallery.
 */
public final class CcMainFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot. Its type is fixed by the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView flash;

    @NonNull
    public final RecyclerView rvCallscreens;

    @NonNull
    public final RecyclerView rvCategories;

    @NonNull
    public final TextView selectedCat;

    /**
     * Private, and reached only from bind once every view is found, so no field is ever null.
     */
    private CcMainFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull ImageView flash, @NonNull RecyclerView rvCallscreens, @NonNull RecyclerView rvCategories, @NonNull TextView selectedCat) {
        this.rootView = rootView;
        this.back = back;
        this.flash = flash;
        this.rvCallscreens = rvCallscreens;
        this.rvCategories = rvCategories;
        this.selectedCat = selectedCat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CcMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CcMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false, so that the returned view is the fragment root that bind
        // expects, not the parent.
        View root = inflater.inflate(R.layout.cc_main_fragment, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is back, flash, rv_callscreens, rv_categories, selected_cat. The variable id
     * keeps the current one so the error can name it.
     */
    @NonNull
    public static CcMainFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A break here skips the constructor call and falls through to the exception below.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.flash;
            ImageView flash = ViewBindings.findChildViewById(rootView, id);
            if (flash == null) {
                break missingId;
            }

            id = R.id.rv_callscreens;
            RecyclerView rvCallscreens = ViewBindings.findChildViewById(rootView, id);
            if (rvCallscreens == null) {
                break missingId;
            }

            id = R.id.rv_categories;
            RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
            if (rvCategories == null) {
                break missingId;
            }

            id = R.id.selected_cat;
            TextView selectedCat = ViewBindings.findChildViewById(rootView, id);
            if (selectedCat == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new CcMainFragmentBinding((ConstraintLayout) rootView, back, flash, rvCallscreens, rvCategories, selectedCat);
        }
        // For example, a layout without rv_categories stops at the fourth lookup and reports that
        // id by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
