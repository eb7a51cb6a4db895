/*
 * Implements the item_main_menu binding with a two-bit dirty mask: setM and invalidateAll mark
 * bits and request a rebind, and executeBindings later clears the mask and writes the
 * MainMenuItem's icon and title resources into linearLayoutCompat and title. hasPendingBindings
 * stays true until that pass has cleared every bit. No observable fields are watched, so only
 * those two calls ever trigger work.
 */
package com.zentavex.edgelightinglighting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMainMenuBindingImpl extends ItemMainMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id here; all three views come from the layout mapping done by
        // mapBindings.
        sViewsWithIds = null;
    }

    public ItemMainMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a three-element array: slot 0 becomes rootLay, 1 linearLayoutCompat
        // and 2 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMainMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.linearLayoutCompat.setTag(null);
        this.rootLay.setTag(null);
        this.title.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // Overwrites the all-ones initial mask with 0x2 so the views are bound once even while no
        // item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the binding id of the variable m
        if (7 == variableId) {
            setM((com.zentavex.edgelightinglighting.model.MainMenuItem) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setM(@Nullable com.zentavex.edgelightinglighting.model.MainMenuItem m) {
        this.mM = m;
        synchronized(this) {
            // Only flag 0 is set here; the actual view update waits for executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the same lock, so a setM racing with this pass
            // re-marks its bit and triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.zentavex.edgelightinglighting.model.MainMenuItem menuItem = mM;
        int menuItemTitleRes = 0;
        int menuItemIconRes = 0;

        // 0x3 masks both flags, so either a new item or invalidateAll leads into this block.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the item is null both ids remain 0 and are passed on unchanged, for example
                // on the first pass after construction.
                if (menuItem != null) {
                    // read m.titleRes
                    menuItemTitleRes = menuItem.getTitleRes();
                    // read m.iconRes
                    menuItemIconRes = menuItem.getIconRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.zentavex.edgelightinglighting.utils.ImageBindings.setBackground(this.linearLayoutCompat, menuItemIconRes);
            this.title.setText(menuItemTitleRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
