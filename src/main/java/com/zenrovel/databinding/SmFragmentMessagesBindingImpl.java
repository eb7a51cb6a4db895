/*
 * Connects a MessageViewModel to the messages fragment: only the progress bar's visibility comes
 * from the model, and the other views are merely located. setVm or setVariable(BR.vm) stores the
 * model, sets bit 0x1, notifies observers and requests a rebind. invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock, reads vm.getVisibility() when either
 * bit is set and applies it to mProgress.
 */
package com.zenrovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenrovel.BR;
import com.zenrovel.R;

public class SmFragmentMessagesBindingImpl extends SmFragmentMessagesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without a binding expression are listed here. mProgress fills slot 1 instead,
        // and its tag is cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnSetAs, 2);
        sViewsWithIds.put(R.id.cardSearch, 3);
        sViewsWithIds.put(R.id.mSearch, 4);
        sViewsWithIds.put(R.id.rvMessages, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SmFragmentMessagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: the root in 0, the progress bar in 1 and the four listed views in 2
        // to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SmFragmentMessagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the refresh-all bit. With the vm bit 0x1 it forms the mask 0x3 that
                // executeBindings tests.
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
        // Any id other than BR.vm returns false. An object of another type throws
        // ClassCastException in the cast.
        if (BR.vm == variableId) {
            setVm((com.zenrovel.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zenrovel.MessageViewModel Vm) {
        // The field is written before the flag is set, so a pass that sees the flag also reads the
        // new model through mVm.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners on this binding that vm changed. requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(BR.vm);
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
        // The visibility stays 0 when vm is null. 0 is View.VISIBLE, so a null model shows the
        // progress bar.
        int vmVisibility = 0;
        com.zenrovel.MessageViewModel vm = mVm;

        // For example, after setVm dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so the model is
        // read. After construction the flags are 0x2, and 0x2 & 0x3 also passes.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm.getVisibility()
                    vmVisibility = vm.getVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mProgress.setVisibility(vmVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
