/*
 * Fills the contact row: setPos and setContact store a value, set one bit in mDirtyFlags and
 * request a rebind, and executeBindings later reads and clears that mask and refreshes only the
 * views whose inputs changed. The photo depends on both contact and position, so either change
 * refreshes it. The name depends only on the contact, so a position-only change leaves the text
 * alone. invalidateAll sets a separate bit that both masks include, which forces a full refresh.
 */
package com.zenrovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrovel.BR;
import com.zenrovel.model.Contact;

public class SmItemContactBindingImpl extends SmItemContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public SmItemContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three bound views into an array: the root at index 0,
        // the image at 1 and the text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SmItemContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clearing the tags after mapBindings has read them leaves each view without a binding
        // tag; the root then gets its own tag from setRootTag.
        this.appCompatImageView2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Called last, once every view field is assigned, so the first executeBindings finds all
        // views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the whole mask with 0x4 is enough, because both masks in
                // executeBindings (0x7 and 0x6) include bit 0x4.
                mDirtyFlags = 0x4L;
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
        // Returns false for an unknown id so callers can tell the variable does not belong to this
        // layout; the cast throws if a value of the wrong type is passed for a known id.
        boolean variableSet = true;
        if (BR.pos == variableId) {
            setPos((Integer) variable);
        }
        else if (BR.contact == variableId) {
            setContact((Contact) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPos(@Nullable Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            // Bit 0x1 is the position, 0x2 is the contact and 0x4 is a full invalidate; the lock
            // keeps a concurrent executeBindings from losing this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pos);
        super.requestRebind();
    }
    @Override
    public void setContact(@Nullable Contact Contact) {
        this.mContact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contact);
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
            // Snapshotting and clearing under the lock means a setter that runs during the view
            // updates marks a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactPhoto = null;
        java.lang.Integer pos = mPos;
        int posSafeUnbox = 0;
        com.zenrovel.model.Contact contact = mContact;
        java.lang.String contactName = null;

        // Mask 0x7 covers position, contact and invalidate. For example, after only setPos the
        // mask is 0x1: 0x1 & 0x7 is non-zero, so the photo is recomputed, while 0x1 & 0x6 is zero,
        // so the name block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                // read androidSafeUnbox(pos)
                posSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(pos);
                if (contact != null) {
                    // read contact.getPhoto()
                    contactPhoto = contact.getPhoto();
                }
        }
        // Mask 0x6 means only a contact change or invalidate rereads the name; with a null contact
        // the name stays null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (contact != null) {
                    // read contact.getName()
                    contactName = contact.getName();
                }
            }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null contact sends a null photo path to bindPhoto, together with the unboxed
            // position.
            com.zenrovel.util.BindingAdapters.bindPhoto(this.appCompatImageView2, contactPhoto, posSafeUnbox);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contactName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pos
        flag 1 (0x2L): contact
        flag 2 (0x4L): null
    flag mapping end*/
}
