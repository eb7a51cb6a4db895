/*
 * Fills an inbox message row from one Message variable: setMsg sets dirty bit 0x1 and
 * invalidateAll sets 0x2, and executeBindings runs its whole body whenever either bit is set (mask
 * 0x3). In one pass it reads the text, date and media file and writes the text and its visibility,
 * the progress bar's visibility, the media image and the date. Views without any expression are
 * found through the sViewsWithIds map rather than through binding tags.
 */
package com.zenrovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrovel.BR;
import com.zenrovel.R;
import com.zenrovel.model.Message;

public class SmItemDetailInboxBindingImpl extends SmItemDetailInboxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views have ids but no bound expressions, so mapBindings places them by id at
        // slots 5, 6 and 7 after the tagged views at 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgIcon, 5);
        sViewsWithIds.put(R.id.layContent, 6);
        sViewsWithIds.put(R.id.boxDelete, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public SmItemDetailInboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root 0, media image 1, progress bar 2, message text 3, date 4, then the
        // three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SmItemDetailInboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not the slot order: checkbox
        // 7, icon 5 and container 6 come between the message text at 3 and the media image at 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Only tagged views are cleared here; the id-only views at 5, 6 and 7 carry no binding tag
        // to clear.
        this.appCompatTextView3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mediaImage.setTag(null);
        this.txtDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside mask 0x3, so it triggers a complete refresh just as setMsg
                // does.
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
        // Any id other than msg returns false and leaves the binding unchanged.
        if (BR.msg == variableId) {
            setMsg((Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMsg(@Nullable Message Msg) {
        this.mMsg = Msg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.msg);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the message is not observed field by field; a change inside the
        // same Message object shows only after setMsg or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setMsg that runs during the view updates schedule
            // another pass rather than being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String msgMediaFileSavedPath = null;
        java.lang.String msgMsg = null;
        com.zenrovel.model.MediaFile msgMediaFile = null;
        boolean msgMediaFilePending = false;
        boolean msgMsgTextViewAndroidTextIsEmptyMsgMsgM = false;
        int msgMediaFilePendingMediaFileVisibleInvisible = 0;
        long msgDateSms = 0;
        com.zenrovel.model.Message msg = mMsg;
        int msgMsgTextViewAndroidTextIsEmptyMsgMsgMsgTextViewVisibleGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null message, the text stays null, the date stays 0 and the media file
                // stays null, so every view below still receives a defined value.
                if (msg != null) {
                    // read msg.getMsg()
                    msgMsg = msg.getMsg();
                    // read msg.getDateSms()
                    msgDateSms = msg.getDateSms();
                    // read msg.getMediaFile()
                    msgMediaFile = msg.getMediaFile();
                }


                // read TextUtils.isEmpty(msg.msg)
                msgMsgTextViewAndroidTextIsEmptyMsgMsgM = android.text.TextUtils.isEmpty(msgMsg);
            // Bits 0x10 to 0x20 here and 0x4 to 0x8 below only record which branch of each test
            // was taken, on the local copy; nothing later reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(msgMsgTextViewAndroidTextIsEmptyMsgMsgM) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // With no media file, savedPath stays null and pending stays false, so the progress
            // bar is hidden and bindSavedPath gets null.
            if (msgMediaFile != null) {
                // read msg.mediaFile.savedPath
                msgMediaFileSavedPath = msgMediaFile.getSavedPath();
                // read msg.mediaFile.pending
                msgMediaFilePending = msgMediaFile.isPending();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(msgMediaFilePending) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(msg.msg) ? View.GONE : View.VISIBLE
                msgMsgTextViewAndroidTextIsEmptyMsgMsgMsgTextViewVisibleGone = ((msgMsgTextViewAndroidTextIsEmptyMsgMsgM) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read msg.mediaFile.pending ? View.VISIBLE : View.GONE
                msgMediaFilePendingMediaFileVisibleInvisible = ((msgMediaFilePending) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView3, msgMsg);
            this.appCompatTextView3.setVisibility(msgMsgTextViewAndroidTextIsEmptyMsgMsgMsgTextViewVisibleGone);
            this.mboundView2.setVisibility(msgMediaFilePendingMediaFileVisibleInvisible);
            // Text, visibilities, media path and date are all written in one block, since each
            // depends only on msg.
            com.zenrovel.util.BindingAdapters.bindSavedPath(this.mediaImage, msgMediaFileSavedPath);
            com.zenrovel.util.BindingAdapters.bindDate(this.txtDate, msgDateSms);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): msg
        flag 1 (0x2L): null
        flag 2 (0x4L): msg.mediaFile.pending ? View.VISIBLE : View.GONE
        flag 3 (0x8L): msg.mediaFile.pending ? View.VISIBLE : View.GONE
        flag 4 (0x10L): TextUtils.isEmpty(msg.msg) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(msg.msg) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
