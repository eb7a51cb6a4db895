/*
 * Fills the conversation row from three variables, each with its own dirty bit: c is 0x1,
 * visibility 0x2 and pos 0x4, while invalidateAll sets 0x8. Each setter stores its value, sets its
 * bit and requests a rebind. executeBindings then takes and clears the mask and recomputes only
 * the groups whose mask overlaps it: the checkbox visibility for 0xa, the icon for 0xc, and the
 * texts, date and unread badge for 0x9. Because 0x8 is part of every mask, invalidateAll refreshes
 * all views.
 */
package com.zenrovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrovel.BR;
import com.zenrovel.model.Conversation;

public class SmItemConversationBindingImpl extends SmItemConversationBinding  {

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
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;

    public SmItemConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are collected: root 0, image 1, name text 2, message text 3, date text 4,
        // count text 5 and checkbox 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SmItemConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parameter order of the parent constructor, which
        // is not the index order: for example, the second text view is bindings[4] and the
        // checkbox is bindings[6].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            );
        this.appCompatImageView.setTag(null);
        this.appCompatTextView.setTag(null);
        this.appCompatTextView2.setTag(null);
        this.boxDelete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Runs after all seven view fields are set, so the first pass of executeBindings can touch
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit shared by all three masks (0x9, 0xa and 0xc), so setting it
                // alone rebinds everything.
                mDirtyFlags = 0x8L;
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
        if (BR.pos == variableId) {
            setPos((Integer) variable);
        }
        else if (BR.c == variableId) {
            setC((Conversation) variable);
        }
        else if (BR.visibility == variableId) {
            setVisibility((Integer) variable);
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
            // The bit order (pos 0x4, c 0x1, visibility 0x2) differs from the declaration order in
            // the parent class, so check the flag mapping at the bottom before changing any mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pos);
        super.requestRebind();
    }
    @Override
    public void setC(@Nullable Conversation C) {
        this.mC = C;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.c);
        super.requestRebind();
    }
    @Override
    public void setVisibility(@Nullable Integer Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visibility);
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
            // Snapshotting and clearing under the lock means a setter that runs while views update
            // sets a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int conversationCheckBoxVisibility = 0;
        java.lang.Integer pos = mPos;
        int countVisibility = 0;
        java.lang.Integer visibility = mVisibility;
        java.lang.String conversationMessageCount = null;
        com.zenrovel.model.Conversation c = mC;
        long conversationDate = 0;
        java.lang.String conversationMessage = null;
        int conversationUnreadCount = 0;
        boolean conversationNoUnread = false;
        int posSafeUnbox = 0;
        java.lang.String conversationName = null;

        // Mask 0xa covers only visibility and invalidate, so changing the conversation never
        // touches the checkbox.
        if ((dirtyFlags & 0xaL) != 0) {



                // read androidSafeUnbox(visibility)
                conversationCheckBoxVisibility = androidx.databinding.ViewDataBinding.safeUnbox(visibility);
        }
        // Mask 0xc covers position and invalidate; a null position unboxes to 0 before it reaches
        // bindIcon.
        if ((dirtyFlags & 0xcL) != 0) {



                // read androidSafeUnbox(pos)
                posSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(pos);
        }
        // Mask 0x9 covers the conversation and invalidate. If c is null, the name and message stay
        // null, the date stays 0 and the unread count stays 0.
        if ((dirtyFlags & 0x9L) != 0) {



                if (c != null) {
                    // read c.getDate()
                    conversationDate = c.getDate();
                    // read c.getLastMessage()
                    conversationMessage = c.getLastMessage();
                    // read c.getUnreadMessageCount()
                    conversationUnreadCount = c.getUnreadMessageCount();
                    // read c.getContactName()
                    conversationName = c.getContactName();
                }


                // read String.valueOf(c.getUnreadMessageCount())
                conversationMessageCount = java.lang.String.valueOf(conversationUnreadCount);
                // read c.getUnreadMessageCount() == 0
                conversationNoUnread = conversationUnreadCount == 0;
            // Bits 0x10 and 0x20 only record which branch of the zero-count test was taken; they
            // are set on the local copy and no check below reads them.
            if((dirtyFlags & 0x9L) != 0) {
                if(conversationNoUnread) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read c.getUnreadMessageCount() == 0 ? View.GONE : View.VISIBLE
                countVisibility = ((conversationNoUnread) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.zenrovel.util.BindingAdapters.bindIcon(this.appCompatImageView, posSafeUnbox);
        }
        // All five updates share mask 0x9 because each reads only from c; the badge's text and its
        // visibility are written together so they stay consistent.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView, conversationName);
            com.zenrovel.util.BindingAdapters.bindDate(this.appCompatTextView2, conversationDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, conversationMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, conversationMessageCount);
            this.mboundView5.setVisibility(countVisibility);
        }
        // The checkbox takes the raw unboxed int, so the caller must pass a valid View visibility
        // constant, or null for 0.
        if ((dirtyFlags & 0xaL) != 0) {

            this.boxDelete.setVisibility(conversationCheckBoxVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): c
        flag 1 (0x2L): visibility
        flag 2 (0x4L): pos
        flag 3 (0x8L): null
        flag 4 (0x10L): c.getUnreadMessageCount() == 0 ? View.GONE : View.VISIBLE
        flag 5 (0x20L): c.getUnreadMessageCount() == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
