/*
 * Fills a sent-message row from a Message: its text goes to appCompatTextView3 and its date to
 * txtDate through BindingAdapters.bindDate. setMsg or setVariable(BR.msg) stores the message, sets
 * bit 0x1 and requests a rebind. invalidateAll sets bit 0x2. executeBindings clears the flags
 * under the lock, reads the text and the date when either bit is set, and pushes both values to
 * the views in the same pass.
 */
package com.zenrovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrovel.BR;
import com.zenrovel.R;

public class SmItemDetailSentBindingImpl extends SmItemDetailSentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The text view in slot 1 and the date view in slot 2 carry binding expressions and are
        // not listed. Only the icon, content layout and checkbox are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgIcon, 3);
        sViewsWithIds.put(R.id.layContent, 4);
        sViewsWithIds.put(R.id.boxDelete, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SmItemDetailSentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: the root, two bound text views and three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SmItemDetailSentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags on the two bound text views are cleared like the root's once they are in the
        // array.
        this.appCompatTextView3.setTag(null);
        this.txtDate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the refresh-all bit. Combined with the msg bit 0x1 it gives the mask
                // 0x3.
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
        // Only BR.msg is accepted. Any other id returns false, and an object that is not a Message
        // throws ClassCastException.
        if (BR.msg == variableId) {
            setMsg((com.zenrovel.model.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMsg(@Nullable com.zenrovel.model.Message Msg) {
        this.mMsg = Msg;
        synchronized(this) {
            // The bit is set inside the same lock that executeBindings uses to take the flags, so
            // the update is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.msg);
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
        // With a null msg the text stays null and the date stays 0. Both are still passed to the
        // views below, so a cleared row shows no text and a zero date.
        java.lang.String msgMsg = null;
        long msgDateSms = 0;
        com.zenrovel.model.Message msg = mMsg;

        // For example, after setMsg the flags are 0x1, and 0x1 & 0x3 is non-zero, so both getters
        // run once.
        if ((dirtyFlags & 0x3L) != 0) {
                if (msg != null) {
                    // read msg.getMsg()
                    msgMsg = msg.getMsg();
                    // read msg.getDateSms()
                    msgDateSms = msg.getDateSms();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView3, msgMsg);
            // The date is handed over as the raw long from getDateSms. Formatting is left to
            // BindingAdapters.bindDate.
            com.zenrovel.util.BindingAdapters.bindDate(this.txtDate, msgDateSms);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): msg
        flag 1 (0x2L): null
    flag mapping end*/
}
