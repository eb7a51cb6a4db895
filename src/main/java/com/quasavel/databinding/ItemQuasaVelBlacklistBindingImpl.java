/*
 * Fills one blacklist row from a BlackListItemViewState: the first text view gets the initial, the
 * second the display name and the third the phone number. mapBindings collects the four views.
 * setViewState marks bit 0x1 in mDirtyFlags and requests a rebind. executeBindings copies the
 * three strings into the views whenever either flag bit is set, always updating all three
 * together.
 */
package com.quasavel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quasavel.BR;
import com.quasavel.R;
import com.quasavel.ui.quasavel.blacklist.BlackListItemViewState;

public class ItemQuasaVelBlacklistBindingImpl extends ItemQuasaVelBlacklistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No entry maps an id to a slot, so every slot in the four-slot array is one of the bound
        // views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ItemQuasaVelBlacklistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root layout plus three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemQuasaVelBlacklistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first executeBindings writes all three texts, each null if
        // no state has been set yet.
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
        if (BR.viewState == variableId) {
            // Only BR.viewState is accepted. A value of another type throws ClassCastException,
            // while null passes the cast.
            setViewState((BlackListItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable BlackListItemViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change inside the current view state does not refresh the
        // row until setViewState is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BlackListItemViewState viewState = mViewState;
        java.lang.String viewStateGetInitialContext = null;
        java.lang.String viewStateGetDisplayNameContext = null;
        java.lang.String viewStatePhoneNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewState != null) {
                    // getInitial and getDisplayName receive the root view's context; the phone
                    // number needs none.
                    viewStateGetInitialContext = viewState.getInitial(getRoot().getContext());
                    viewStateGetDisplayNameContext = viewState.getDisplayName(getRoot().getContext());
                    viewStatePhoneNumber = viewState.getPhoneNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null state, all three views receive null text. TextViewBindingAdapter.setText
            // leaves a view alone when its text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewStateGetInitialContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewStateGetDisplayNameContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewStatePhoneNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): null
    flag mapping end*/
}
