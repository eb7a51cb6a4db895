/*
 * Shows an attachment's preview by handing the current MediaFile to BindingAdapters.bindMediaFile
 * for the first image view. The remove button is found by id and passed to the base binding.
 * setFile or setVariable(BR.file) stores the file, sets bit 0x1 and requests a rebind.
 * invalidateAll sets bit 0x2. executeBindings clears the flags and calls the adapter when either
 * bit is set.
 */
package com.zenrovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrovel.BR;
import com.zenrovel.R;

public class SmItemMediaBindingImpl extends SmItemMediaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the remove button is found by id, in slot 2. The preview image in slot 1 is a bound
        // view.
        sViewsWithIds.put(R.id.btnRemove, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;

    public SmItemMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: the root, the bound preview image and the remove button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SmItemMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        // The preview image is kept private, so callers change it only through setFile.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the refresh-all bit. With the file bit 0x1 it forms the mask 0x3.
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
        // Only BR.file is accepted. Any other id returns false, and a value that is not a
        // MediaFile throws ClassCastException.
        if (BR.file == variableId) {
            setFile((com.zenrovel.model.MediaFile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFile(@Nullable com.zenrovel.model.MediaFile File) {
        // The file is stored before the flag is set, so the pass that sees the flag also sees this
        // file.
        this.mFile = File;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.file);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Unlike the other rows, nothing here is read from the model, and a null file is passed to
        // bindMediaFile as it is.
        com.zenrovel.model.MediaFile file = mFile;

        // For example, flags of 0x2 after construction pass the 0x3 mask, so the adapter runs even
        // before any file is set.
        if ((dirtyFlags & 0x3L) != 0) {

            com.zenrovel.util.BindingAdapters.bindMediaFile(this.mboundView1, file);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): file
        flag 1 (0x2L): null
    flag mapping end*/
}
