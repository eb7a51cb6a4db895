/*
 * Binds a call screen layout to a CallViewModel and a CallActivity through the androidx data
 * binding library. It reads ten LiveData values of the view model and turns them into view state:
 * visibility, checked state, text, images and video. It routes clicks and toggles back to the view
 * model's CallController or to the activity. setActivity, setCallViewModel and onFieldChange only
 * set bits in mDirtyFlags and ask for a rebind; executeBindings later snapshots and clears those
 * bits and refreshes just the views whose inputs are marked. Toggles and the quick message field
 * also write user input back into the view model's LiveData through inverse listeners, and that
 * input returns to the views on the next pass.
 */
package com.zalvitra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvitra.BR;
import com.zalvitra.R;

/**
 * Implements both callback listener interfaces so that one switch per interface handles every
 * click and check change of the layout, keyed by the source id given to each callback object in
 * the constructor.
 */
public class CcCallscreenBindingImpl extends CcCallscreenBinding implements com.zalvitra.generated.callback.OnClickCallback.Listener, com.zalvitra.generated.callback.OnCheckedCallback.Listener {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 26-31 of the bindings array for views that have an id but no binding
     * expression; these are handed to the superclass and never touched by executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers continue after the 26 slots (0-25) taken by views with binding
        // expressions, giving the 32 slots requested in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.aa_container, 26);
        sViewsWithIds.put(R.id.avatar_back2, 27);
        sViewsWithIds.put(R.id.messagebox, 28);
        sViewsWithIds.put(R.id.cards, 29);
        sViewsWithIds.put(R.id.avatar_back, 30);
        sViewsWithIds.put(R.id.bottomGuideline, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * The click and check listeners are created once in the constructor and attached only in a
     * full-refresh pass; mCallback9 goes on btnYes and answers the call.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * mCallback7 and mCallback6 are check-change listeners for btnSpeaker and btnMute. They
     * forward the new checked state to the CallController, alongside the inverse listeners that
     * write the same state into LiveData.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback7;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view tree and fills a 32-slot array, which the private
     * constructor then casts into the typed view fields.
     */
    public CcCallscreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private CcCallscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of local observable fields, matching localFieldId 0-9 used by
        // updateLiveDataRegistration and onFieldChange. The order of the casted views must match
        // the superclass constructor's parameters; a wrong index would bind the wrong view or fail
        // with ClassCastException.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ToggleButton) bindings[17]
            , (android.widget.ToggleButton) bindings[22]
            , (android.widget.ToggleButton) bindings[18]
            , (android.widget.Button) bindings[25]
            , (android.widget.ToggleButton) bindings[23]
            , (android.widget.ToggleButton) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (com.zalvitra.view.TimerTextView) bindings[16]
            , (com.zalvitra.view.TimerTextView) bindings[7]
            , (com.zalvitra.view.FullScreenVideoView) bindings[12]
            );
        // Views that carry binding expressions have their tags cleared once they are captured.
        this.avatar.setTag(null);
        this.btnAaAdd.setTag(null);
        this.btnAaCall.setTag(null);
        this.btnAaMessage.setTag(null);
        this.btnDialpad.setTag(null);
        this.btnDialpad2.setTag(null);
        this.btnMute.setTag(null);
        this.btnNo.setTag(null);
        this.btnNo2.setTag(null);
        this.btnSpeaker.setTag(null);
        this.btnYes.setTag(null);
        this.close.setTag(null);
        this.gridLayout2.setTag(null);
        this.img.setTag(null);
        this.layoutAftercall.setTag(null);
        this.layoutCall.setTag(null);
        // The root ConstraintLayout is kept in a field of this class rather than passed to the
        // superclass; no binding ever updates it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.name2.setTag(null);
        this.numberRecyclerView.setTag(null);
        this.quickMessage.setTag(null);
        this.send.setTag(null);
        this.status.setTag(null);
        this.timer.setTag(null);
        this.timer2.setTag(null);
        this.video.setTag(null);
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.zalvitra.generated.callback.OnClickCallback(this, 2);
        // Source ids are 1 close, 2 btnAaCall, 3 btnAaMessage, 4 btnAaAdd, 5 send, 6 btnMute, 7
        // btnSpeaker, 8 btnNo2, 9 btnYes and 10 btnNo, as attached in executeBindings. These are
        // the values the callback switches match on.
        mCallback9 = new com.zalvitra.generated.callback.OnClickCallback(this, 9);
        mCallback1 = new com.zalvitra.generated.callback.OnClickCallback(this, 1);
        mCallback8 = new com.zalvitra.generated.callback.OnClickCallback(this, 8);
        mCallback7 = new com.zalvitra.generated.callback.OnCheckedCallback(this, 7);
        mCallback6 = new com.zalvitra.generated.callback.OnCheckedCallback(this, 6);
        mCallback5 = new com.zalvitra.generated.callback.OnClickCallback(this, 5);
        mCallback4 = new com.zalvitra.generated.callback.OnClickCallback(this, 4);
        mCallback10 = new com.zalvitra.generated.callback.OnClickCallback(this, 10);
        mCallback3 = new com.zalvitra.generated.callback.OnClickCallback(this, 3);
        // Marks everything dirty so the first pass sets all views and attaches the listeners; the
        // listener fields must be assigned before this, because that pass reads them.
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags are 0x1 quickMessage, 0x2 isBgFileVideo, 0x4 muted, 0x8 speaker, 0x10
     * buttonNo, 0x20 caller, 0x40 buttonIdYes, 0x80 bgFile, 0x100 dialpadOn, 0x200 state, 0x400
     * activity, 0x800 callViewModel and 0x1000 full refresh. Writing just 0x1000 replaces the
     * all-ones start value, which is enough because every view-update mask in executeBindings
     * includes 0x1000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Asks the base class to run executeBindings, where the refresh bit set above is consumed.
        requestRebind();
    }

    /**
     * True while any bit is set, including right after construction, since the 0x1000 bit stays
     * until the first pass clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only activity and callViewModel are accepted. Any other variable id returns false so callers
     * can tell the value was ignored, and each cast throws ClassCastException on a wrong type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.zalvitra.CallActivity) variable);
        }
        else if (BR.callViewModel == variableId) {
            setCallViewModel((com.zalvitra.ui.call.CallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.zalvitra.CallActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setCallViewModel(@Nullable com.zalvitra.ui.call.CallViewModel CallViewModel) {
        this.mCallViewModel = CallViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.callViewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the id that updateLiveDataRegistration attached to the LiveData that
     * changed. Ids 0-9 map to dirty bit 1 << localFieldId, from 0x1 for quickMessage to 0x200 for
     * state. An unknown id returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCallViewModelQuickMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCallViewModelIsBgFileVideo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeCallViewModelMuted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeCallViewModelSpeaker((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeCallViewModelButtonNo((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeCallViewModelCaller((androidx.lifecycle.MutableLiveData<com.zalvitra.model.Caller>) object, fieldId);
            case 6 :
                return onChangeCallViewModelButtonIdYes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeCallViewModelBgFile((androidx.lifecycle.MutableLiveData<java.io.File>) object, fieldId);
            case 8 :
                return onChangeCallViewModelDialpadOn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeCallViewModelState((androidx.lifecycle.MutableLiveData<com.zalvitra.service.CallStateNotifier.CallStatus>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId BR._all, the only value handled. It sets bit 0x1 and
     * returns true so the base class schedules a rebind; each handler below works the same way for
     * its own bit.
     */
    private boolean onChangeCallViewModelQuickMessage(androidx.lifecycle.MutableLiveData<java.lang.String> CallViewModelQuickMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallViewModelIsBgFileVideo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CallViewModelIsBgFileVideo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallViewModelMuted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CallViewModelMuted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallViewModelSpeaker(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CallViewModelSpeaker, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallViewModelButtonNo(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> CallViewModelButtonNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallViewModelCaller(androidx.lifecycle.MutableLiveData<com.zalvitra.model.Caller> CallViewModelCaller, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallViewModelButtonIdYes(androidx.lifecycle.MutableLiveData<java.lang.Integer> CallViewModelButtonIdYes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallViewModelBgFile(androidx.lifecycle.MutableLiveData<java.io.File> CallViewModelBgFile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallViewModelDialpadOn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CallViewModelDialpadOn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * A state change (0x200) drives the most views, because ringing, disconnected, active and
     * dialing are all derived from it in executeBindings.
     */
    private boolean onChangeCallViewModelState(androidx.lifecycle.MutableLiveData<com.zalvitra.service.CallStateNotifier.CallStatus> CallViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works in two phases. It first reads LiveData values and derives flags, then pushes them into
     * views only for the masks that are set. Bits above 0x1000 exist only in the local copy and
     * record which branch a derived value took, so later steps know what to compute.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before the reads means a LiveData change during this pass sets a fresh bit
            // and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works from one view model, even if setCallViewModel runs
        // meanwhile.
        com.zalvitra.ui.call.CallViewModel callViewModel = mCallViewModel;
        // Every value starts at null, false or zero, and that is what the views receive when the
        // view model or a LiveData is null.
        java.lang.String callViewModelQuickMessageGetValue = null;
        boolean callViewModelQuickMessageNotEmpty = false;
        float sendAlpha = 0.0f;
        boolean safeUnboxCallViewModelIsBgFileVideo = false;
        boolean notSafeUnboxCallViewModelIsBgFileVideo = false;
        boolean safeUnboxCallViewModelMuted = false;
        boolean safeUnboxCallViewModelSpeaker = false;
        android.graphics.drawable.Drawable callViewModelButtonNoGetValue = null;
        java.lang.String callViewModelCallerGetValueName = null;
        java.lang.String callViewModelCallerGetValueAvatarUri = null;
        int safeUnboxCallViewModelButtonIdYes = 0;
        java.io.File callViewModelBgFileGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> callViewModelDialpadOn = null;
        java.lang.Boolean callViewModelDialpadOnGetValue = null;
        boolean safeUnboxCallViewModelDialpadOn = false;
        com.zalvitra.service.CallStateNotifier.CallStatus callViewModelStateGetValue = null;
        boolean callViewModelStateRinging = false;
        boolean callViewModelStateDisconnected = false;
        boolean notCallViewModelStateDisconnected = false;
        boolean callViewModelStateActive = false;
        boolean callViewModelStateDialing = false;
        boolean callButtonsVisible = false;
        boolean dialpadVisible = false;
        boolean callViewModelStateActiveOrDialing = false;

        // 0x1bff covers every input bit except 0x400, so a change of activity alone skips all
        // reads.
        if ((dirtyFlags & 0x1bffL) != 0) {
            // 0x1801 means quickMessage changed, the view model was replaced, or a full refresh is
            // due.
            if ((dirtyFlags & 0x1801L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> callViewModelQuickMessage = null;

                if (callViewModel != null) {
                    // read callViewModel.quickMessage
                    callViewModelQuickMessage = callViewModel.getQuickMessage();
                }
                // Re-registering on each read keeps field id 0 observing the current LiveData;
                // passing null drops the observer when the view model is gone.
                updateLiveDataRegistration(0, callViewModelQuickMessage);

                if (callViewModelQuickMessage != null) {
                    // read callViewModel.quickMessage.getValue()
                    callViewModelQuickMessageGetValue = callViewModelQuickMessage.getValue();
                }

                // read !TextUtils.isEmpty(callViewModel.quickMessage.getValue())
                callViewModelQuickMessageNotEmpty = !android.text.TextUtils.isEmpty(callViewModelQuickMessageGetValue);
                if((dirtyFlags & 0x1801L) != 0) {
                    if(callViewModelQuickMessageNotEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // send is dimmed while there is no message
                sendAlpha = callViewModelQuickMessageNotEmpty ? 1.0f : 0.7f;
            }
            // A null view model, LiveData or value unboxes to false, so by default img is shown
            // and video hidden.
            if ((dirtyFlags & 0x1802L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> callViewModelIsBgFileVideo = null;

                if (callViewModel != null) {
                    // read callViewModel.isBgFileVideo
                    callViewModelIsBgFileVideo = callViewModel.getIsBgFileVideo();
                }
                // Field ids passed to updateLiveDataRegistration must match the case numbers in
                // onFieldChange; id 1 lands in onChangeCallViewModelIsBgFileVideo.
                updateLiveDataRegistration(1, callViewModelIsBgFileVideo);

                // read androidx.databinding.ViewDataBinding.safeUnbox(callViewModel.isBgFileVideo.getValue())
                safeUnboxCallViewModelIsBgFileVideo = androidx.databinding.ViewDataBinding.safeUnbox(callViewModelIsBgFileVideo != null ? callViewModelIsBgFileVideo.getValue() : null);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(callViewModel.isBgFileVideo.getValue())
                notSafeUnboxCallViewModelIsBgFileVideo = androidx.databinding.ViewDataBinding.safeUnbox(!safeUnboxCallViewModelIsBgFileVideo);
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> callViewModelMuted = null;

                if (callViewModel != null) {
                    // read callViewModel.muted
                    callViewModelMuted = callViewModel.getMuted();
                }
                updateLiveDataRegistration(2, callViewModelMuted);

                // read androidx.databinding.ViewDataBinding.safeUnbox(callViewModel.muted.getValue())
                safeUnboxCallViewModelMuted = androidx.databinding.ViewDataBinding.safeUnbox(callViewModelMuted != null ? callViewModelMuted.getValue() : null);
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> callViewModelSpeaker = null;

                if (callViewModel != null) {
                    // read callViewModel.speaker
                    callViewModelSpeaker = callViewModel.getSpeaker();
                }
                updateLiveDataRegistration(3, callViewModelSpeaker);

                // read androidx.databinding.ViewDataBinding.safeUnbox(callViewModel.speaker.getValue())
                safeUnboxCallViewModelSpeaker = androidx.databinding.ViewDataBinding.safeUnbox(callViewModelSpeaker != null ? callViewModelSpeaker.getValue() : null);
            }
            // The drawable is passed as it is, so a null value reaches
            // ViewBindingAdapter.setBackground as null.
            if ((dirtyFlags & 0x1810L) != 0) {
                androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> callViewModelButtonNo = null;

                if (callViewModel != null) {
                    // read callViewModel.buttonNo
                    callViewModelButtonNo = callViewModel.getButtonNo();
                }
                updateLiveDataRegistration(4, callViewModelButtonNo);

                if (callViewModelButtonNo != null) {
                    // read callViewModel.buttonNo.getValue()
                    callViewModelButtonNoGetValue = callViewModelButtonNo.getValue();
                }
            }
            // The caller name and avatar stay null when the caller LiveData or its value is null,
            // so name and name2 get null text and loadImageUri gets a null URI.
            if ((dirtyFlags & 0x1820L) != 0) {
                androidx.lifecycle.LiveData<com.zalvitra.model.Caller> callViewModelCaller = null;
                com.zalvitra.model.Caller callViewModelCallerGetValue = null;

                if (callViewModel != null) {
                    // read callViewModel.caller
                    callViewModelCaller = callViewModel.getCaller();
                }
                updateLiveDataRegistration(5, callViewModelCaller);

                if (callViewModelCaller != null) {
                    // read callViewModel.caller.getValue()
                    callViewModelCallerGetValue = callViewModelCaller.getValue();
                }

                if (callViewModelCallerGetValue != null) {
                    // read callViewModel.caller.getValue().name
                    callViewModelCallerGetValueName = callViewModelCallerGetValue.getName();
                    // read callViewModel.caller.getValue().avatarUri
                    callViewModelCallerGetValueAvatarUri = callViewModelCallerGetValue.getAvatarUri();
                }
            }
            // A missing buttonIdYes unboxes to 0, which is then handed to setRawAnimation for
            // btnYes.
            if ((dirtyFlags & 0x1840L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> callViewModelButtonIdYes = null;

                if (callViewModel != null) {
                    // read callViewModel.buttonIdYes
                    callViewModelButtonIdYes = callViewModel.getButtonIdYes();
                }
                updateLiveDataRegistration(6, callViewModelButtonIdYes);

                // read androidx.databinding.ViewDataBinding.safeUnbox(callViewModel.buttonIdYes.getValue())
                safeUnboxCallViewModelButtonIdYes = androidx.databinding.ViewDataBinding.safeUnbox(callViewModelButtonIdYes != null ? callViewModelButtonIdYes.getValue() : null);
            }
            // The file is read once here and shared by the image and video adapters further down.
            if ((dirtyFlags & 0x1880L) != 0) {
                androidx.lifecycle.LiveData<java.io.File> callViewModelBgFile = null;

                if (callViewModel != null) {
                    // read callViewModel.bgFile
                    callViewModelBgFile = callViewModel.getBgFile();
                }
                updateLiveDataRegistration(7, callViewModelBgFile);

                if (callViewModelBgFile != null) {
                    // read callViewModel.bgFile.getValue()
                    callViewModelBgFileGetValue = callViewModelBgFile.getValue();
                }
            }
            // 0x1900 means dialpadOn changed, the view model was replaced, or a full refresh is
            // due. The LiveData is kept in an outer variable so the later ACTIVE-only step can
            // fall back to it.
            if ((dirtyFlags & 0x1900L) != 0) {

                if (callViewModel != null) {
                    // read callViewModel.dialpadOn
                    callViewModelDialpadOn = callViewModel.getDialpadOn();
                }
                updateLiveDataRegistration(8, callViewModelDialpadOn);

                if (callViewModelDialpadOn != null) {
                    // read callViewModel.dialpadOn.getValue()
                    callViewModelDialpadOnGetValue = callViewModelDialpadOn.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(callViewModel.dialpadOn.getValue())
                safeUnboxCallViewModelDialpadOn = androidx.databinding.ViewDataBinding.safeUnbox(callViewModelDialpadOnGetValue);
            }
            // 0x1b00 adds the dialpadOn bit to the state mask, because whether the call is active
            // decides how dialpadOn is shown.
            if ((dirtyFlags & 0x1b00L) != 0) {
                androidx.lifecycle.LiveData<com.zalvitra.service.CallStateNotifier.CallStatus> callViewModelState = null;

                if (callViewModel != null) {
                    // read callViewModel.state
                    callViewModelState = callViewModel.getState();
                }
                // Field id 9 routes later state changes to bit 0x200.
                updateLiveDataRegistration(9, callViewModelState);

                if (callViewModelState != null) {
                    // read callViewModel.state.getValue()
                    callViewModelStateGetValue = callViewModelState.getValue();
                }

                // Ringing and disconnected are only needed by the 0x1a00 view updates, so a
                // dialpadOn-only change skips them. A null state equals none of the constants,
                // which leaves every derived flag false except notDisconnected, which is true.
                if ((dirtyFlags & 0x1a00L) != 0) {
                    callViewModelStateRinging = com.zalvitra.service.CallStateNotifier.CallStatus.RINGING.equals(callViewModelStateGetValue);
                    callViewModelStateDisconnected = com.zalvitra.service.CallStateNotifier.CallStatus.DISCONNECTED.equals(callViewModelStateGetValue);
                    notCallViewModelStateDisconnected = !callViewModelStateDisconnected;
                }

                // Active is computed for both masks because the dialpad and call-button visibility
                // below depend on it.
                callViewModelStateActive = com.zalvitra.service.CallStateNotifier.CallStatus.ACTIVE.equals(callViewModelStateGetValue);
                // 0x4000/0x2000, 0x10000/0x8000 and 0x40000/0x20000: state is / is not ACTIVE
                if((dirtyFlags & 0x1b00L) != 0) {
                    if(callViewModelStateActive) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                // With state RINGING, this step and the one above set 0x2000, 0x8000 and 0x20000,
                // so DIALING is tested next. With ACTIVE they set 0x4000, 0x10000 and 0x40000 and
                // skip that test, because active already decides activeOrDialing.
                if((dirtyFlags & 0x1a00L) != 0) {
                    if(callViewModelStateActive) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
        }
        // Runs only when state is not ACTIVE, the only case where DIALING can change the result.
        if ((dirtyFlags & 0x20000L) != 0) {
                // read callViewModel.state.getValue().equals(DIALING)
                callViewModelStateDialing = com.zalvitra.service.CallStateNotifier.CallStatus.DIALING.equals(callViewModelStateGetValue);
        }
        // Runs only when state is ACTIVE. It reads dialpadOn again so the value is known even when
        // the 0x1900 block did not run, such as on a state-only change. It re-registers field id 8
        // on the same LiveData.
        if ((dirtyFlags & 0x14000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> callViewModelDialpadOn1 = callViewModel != null ? callViewModel.getDialpadOn() : callViewModelDialpadOn;
                updateLiveDataRegistration(8, callViewModelDialpadOn1);

                // If callViewModel is null, both fallbacks are null and the value unboxes to
                // false.
                safeUnboxCallViewModelDialpadOn = androidx.databinding.ViewDataBinding.safeUnbox(callViewModelDialpadOn1 != null ? callViewModelDialpadOn1.getValue() : callViewModelDialpadOnGetValue);
                if ((dirtyFlags & 0x10000L) != 0) {
                    // call buttons are hidden while the dialpad is open
                    callButtonsVisible = !safeUnboxCallViewModelDialpadOn;
                }
        }
        // For example, ACTIVE with dialpadOn true gives callButtonsVisible false and
        // dialpadVisible true. btnDialpad, btnMute and btnSpeaker then hide while gridLayout2 and
        // numberRecyclerView show, and any state other than ACTIVE hides all five.
        if ((dirtyFlags & 0x1b00L) != 0) {
                dialpadVisible = callViewModelStateActive ? safeUnboxCallViewModelDialpadOn : false;
                if (!callViewModelStateActive) {
                    callButtonsVisible = false;
                }
        }
        else {
                callButtonsVisible = false;
                dialpadVisible = false;
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
                // activeOrDialing controls btnNo2, so the second hang-up button shows for ACTIVE
                // or DIALING.
                callViewModelStateActiveOrDialing = callViewModelStateActive ? true : callViewModelStateDialing;
        }
        // batch finished
        if ((dirtyFlags & 0x1820L) != 0) {
            // api target 1

            com.zalvitra.util.BindingAdapters.loadImageUri(this.avatar, callViewModelCallerGetValueAvatarUri);
            // name and name2 both show the caller's name, while the avatar URI goes through the
            // loadImageUri adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, callViewModelCallerGetValueName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name2, callViewModelCallerGetValueName);
        }
        // Listeners are attached only on a full refresh, which the constructor's invalidateAll
        // guarantees for the first pass; later full refreshes attach the same objects again.
        if ((dirtyFlags & 0x1000L) != 0) {
            // api target 1

            this.btnAaAdd.setOnClickListener(mCallback4);
            this.btnAaCall.setOnClickListener(mCallback2);
            this.btnAaMessage.setOnClickListener(mCallback3);
            // btnDialpad and btnDialpad2 have no click action, only the inverse listener that
            // writes isChecked into dialpadOn. btnMute and btnSpeaker get both a CallController
            // callback and an inverse listener, so one toggle updates the call and the LiveData.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.btnDialpad, (android.widget.CompoundButton.OnCheckedChangeListener)null, btnDialpadandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.btnDialpad2, (android.widget.CompoundButton.OnCheckedChangeListener)null, btnDialpad2androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.btnMute, mCallback6, btnMuteandroidCheckedAttrChanged);
            this.btnNo.setOnClickListener(mCallback10);
            this.btnNo2.setOnClickListener(mCallback8);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.btnSpeaker, mCallback7, btnSpeakerandroidCheckedAttrChanged);
            this.btnYes.setOnClickListener(mCallback9);
            this.close.setOnClickListener(mCallback1);
            // Only the after-change hook is set. Each edit copies the text into quickMessage,
            // which sets 0x1 and refreshes send's enabled state and alpha.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.quickMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, quickMessageandroidTextAttrChanged);
            this.send.setOnClickListener(mCallback5);
        }
        // btnDialpad2 is both checked and made visible by dialpadOn, so it appears only while the
        // dialpad is open, and unchecking it turns dialpadOn off.
        if ((dirtyFlags & 0x1900L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnDialpad, safeUnboxCallViewModelDialpadOn);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnDialpad2, safeUnboxCallViewModelDialpadOn);
            com.zalvitra.util.BindingAdapters.setVisibleIf(this.btnDialpad2, safeUnboxCallViewModelDialpadOn);
        }
        if ((dirtyFlags & 0x1b00L) != 0) {
            // api target 1

            com.zalvitra.util.BindingAdapters.setVisibleIf(this.btnDialpad, callButtonsVisible);
            com.zalvitra.util.BindingAdapters.setVisibleIf(this.btnMute, callButtonsVisible);
            com.zalvitra.util.BindingAdapters.setVisibleIf(this.btnSpeaker, callButtonsVisible);
            com.zalvitra.util.BindingAdapters.setVisibleIf(this.gridLayout2, dialpadVisible);
            com.zalvitra.util.BindingAdapters.setVisibleIf(this.numberRecyclerView, dialpadVisible);
        }
        // The mute toggle mirrors muted; a null value shows it unchecked.
        if ((dirtyFlags & 0x1804L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnMute, safeUnboxCallViewModelMuted);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnNo, callViewModelButtonNoGetValue);
        }
        // RINGING shows btnYes, btnNo and layoutCall and hides btnNo2, layoutAftercall and timer.
        // DISCONNECTED hides layoutCall, btnYes and btnNo and shows layoutAftercall. status, timer
        // and timer2 receive the raw state, which may be null.
        if ((dirtyFlags & 0x1a00L) != 0) {
            // api target 1

            com.zalvitra.util.BindingAdapters.setVisibleIf(this.btnNo, callViewModelStateRinging);
            com.zalvitra.util.BindingAdapters.setVisibleIf(this.btnNo2, callViewModelStateActiveOrDialing);
            com.zalvitra.util.BindingAdapters.setVisibleIf(this.btnYes, callViewModelStateRinging);
            com.zalvitra.util.BindingAdapters.setVisibleIf(this.layoutAftercall, callViewModelStateDisconnected);
            com.zalvitra.util.BindingAdapters.setVisibleIf(this.layoutCall, notCallViewModelStateDisconnected);
            com.zalvitra.util.BindingAdapters.setStatusText(this.status, callViewModelStateGetValue);
            com.zalvitra.util.BindingAdapters.bindTimerState(this.timer, callViewModelStateGetValue);
            // timer is shown only while ACTIVE; timer2 receives the state but has no visibility
            // binding here.
            com.zalvitra.util.BindingAdapters.setVisibleIf(this.timer, callViewModelStateActive);
            com.zalvitra.util.BindingAdapters.bindTimerState(this.timer2, callViewModelStateGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnSpeaker, safeUnboxCallViewModelSpeaker);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // api target 1

            com.zalvitra.util.BindingAdapters.setRawAnimation(this.btnYes, safeUnboxCallViewModelButtonIdYes);
        }
        // img and video receive the same file, and isBgFileVideo under 0x1802 decides separately
        // which of them is visible.
        if ((dirtyFlags & 0x1880L) != 0) {
            // api target 1

            com.zalvitra.util.BindingAdapters.loadImageFile(this.img, callViewModelBgFileGetValue);
            com.zalvitra.util.BindingAdapters.playVideoFile(this.video, callViewModelBgFileGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // api target 1

            com.zalvitra.util.BindingAdapters.setVisibleIf(this.img, notSafeUnboxCallViewModelIsBgFileVideo);
            com.zalvitra.util.BindingAdapters.setVisibleIf(this.video, safeUnboxCallViewModelIsBgFileVideo);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quickMessage, callViewModelQuickMessageGetValue);
            // An empty or null message disables send and sets alpha 0.7, and any non-empty text
            // enables it at 1.0.
            this.send.setEnabled(callViewModelQuickMessageNotEmpty);
            // setAlpha exists from API level 11, hence the build check.
            if(getBuildSdkInt() >= 11) {

                    this.send.setAlpha(sendAlpha);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId 7 is btnSpeaker and 6 is btnMute, and callbackArg_1 is the new checked state.
        // Nothing reaches the call when the view model or its getActions() result is null.
        switch(sourceId) {
            case 7:
            {
                // localize variables for thread safety
                // callViewModel.getActions()
                com.zalvitra.service.CallController callViewModelActions = null;
                // callViewModel
                com.zalvitra.ui.call.CallViewModel callViewModel = mCallViewModel;
                // callViewModel != null
                boolean callViewModelJavaLangObjectNull = false;



                callViewModelJavaLangObjectNull = (callViewModel) != (null);
                if (callViewModelJavaLangObjectNull) {


                    callViewModelActions = callViewModel.getActions();
                }
                if (callViewModelJavaLangObjectNull) {
                    boolean callViewModelActionsJavaLangObjectNull = (callViewModelActions) != (null);
                    if(callViewModelActionsJavaLangObjectNull) {
                                // Speaker routing follows the toggle directly; the speaker
                                // LiveData is written separately by
                                // btnSpeakerandroidCheckedAttrChanged.
                                callViewModelActions.setSpeakerOn(callbackArg_1);
                    }
                }
                break;
            }
            case 6:
            {
                // localize variables for thread safety
                // callViewModel.getActions()
                com.zalvitra.service.CallController callViewModelActions = null;
                // callViewModel
                com.zalvitra.ui.call.CallViewModel callViewModel = mCallViewModel;
                // callViewModel != null
                boolean callViewModelJavaLangObjectNull = false;



                callViewModelJavaLangObjectNull = (callViewModel) != (null);
                if (callViewModelJavaLangObjectNull) {


                    callViewModelActions = callViewModel.getActions();
                }
                if (callViewModelJavaLangObjectNull) {
                    boolean callViewModelActionsJavaLangObjectNull = (callViewModelActions) != (null);
                    if(callViewModelActionsJavaLangObjectNull) {
                                // The microphone follows the toggle here, while muted is written
                                // by btnMuteandroidCheckedAttrChanged.
                                callViewModelActions.setMicrophoneMuted(callbackArg_1);
                    }
                }
                break;
            }
        }
    }
    /**
     * One switch serves all eight click listeners by source id. mActivity and mCallViewModel are
     * read at click time, so current values are used and a null one makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callViewModel.getQuickMessage()
        androidx.lifecycle.MutableLiveData<java.lang.String> callViewModelQuickMessage = null;
        // callViewModel.quickMessage != null
        boolean activityQuickMessageCallViewModelQuickMessageGetValueJavaLangObjectNull = false;
        // callViewModel
        com.zalvitra.ui.call.CallViewModel callViewModel = mCallViewModel;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.zalvitra.CallActivity activity = mActivity;
        // callViewModel.quickMessage.getValue()
        java.lang.String callViewModelQuickMessageGetValue = null;
        // activity != null && callViewModel != null
        boolean activityJavaLangObjectNullCallViewModelJavaLangObjectNull2 = false;

        switch(sourceId) {
            // 10 is btnNo, shown while ringing; case 8, btnNo2, shown while active or dialing,
            // runs the same endCall.
            case 10:
            {
                // callViewModel != null
                boolean callViewModelJavaLangObjectNull = false;
                // callViewModel
                com.zalvitra.ui.call.CallViewModel callViewModel1 = mCallViewModel;



                callViewModelJavaLangObjectNull = (callViewModel1) != (null);
                if (callViewModelJavaLangObjectNull) {
                    com.zalvitra.service.CallController callViewModel1Actions = callViewModel1.getActions();
                    boolean callViewModel1ActionsJavaLangObjectNull = (callViewModel1Actions) != (null);
                    if(callViewModel1ActionsJavaLangObjectNull) {

                            callViewModel1Actions.endCall();
                    }
                }
                break;
            }
            case 8:
            {
                // callViewModel != null
                boolean callViewModelJavaLangObjectNull1 = false;
                // callViewModel
                com.zalvitra.ui.call.CallViewModel
                callViewModel3 = mCallViewModel;



                callViewModelJavaLangObjectNull1 = (callViewModel3) != (null);
                if (callViewModelJavaLangObjectNull1) {
                    com.zalvitra.service.CallController callViewModel3Actions = callViewModel3.getActions();
                    boolean callViewModel3ActionsJavaLangObjectNull = (callViewModel3Actions) != (null);
                    if(callViewModel3ActionsJavaLangObjectNull) {

                            callViewModel3Actions.endCall();
                    }
                }
                break;
            }
            // 9 is btnYes, which calls answerCall on the view model's CallController.
            case 9:
            {
                // callViewModel != null
                boolean callViewModelJavaLangObjectNull2 = false;
                // callViewModel
                com.zalvitra.ui.call.CallViewModel
                callViewModel4 = mCallViewModel;



                callViewModelJavaLangObjectNull2 = (callViewModel4) != (null);
                if (callViewModelJavaLangObjectNull2) {
                    com.zalvitra.service.CallController callViewModel4Actions = callViewModel4.getActions();
                    boolean callViewModel4ActionsJavaLangObjectNull = (callViewModel4Actions) != (null);
                    if(callViewModel4ActionsJavaLangObjectNull) {

                            callViewModel4Actions.answerCall();
                    }
                }
                break;
            }
            // 4 is btnAaAdd, which asks the activity to add a contact.
            case 4:
            {
                // activity != null
                boolean activityJavaLangObjectNull2 = false;
                // activity
                com.zalvitra.CallActivity activity2 = mActivity;



                activityJavaLangObjectNull2 = (activity2) != (null);
                if (activityJavaLangObjectNull2) {

                        activity2.addContact();
                }
                break;
            }
            // 2 is btnAaCall, which asks the activity to recall.
            case 2:
            {
                // activity != null
                boolean activityJavaLangObjectNull3 = false;
                // activity
                com.zalvitra.CallActivity activity3 = mActivity;



                activityJavaLangObjectNull3 = (activity3) != (null);
                if (activityJavaLangObjectNull3) {

                        activity3.recall();
                }
                break;
            }
            // 3 is btnAaMessage. It passes an empty string, unlike send, which passes the typed
            // text.
            case 3:
            {


                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                        activity.quickMessage("");
                }
                break;
            }
            // 5 is send. It needs the activity, the view model and a non-null quickMessage
            // LiveData, then passes the current value, which may still be null if nothing was set.
            case 5:
            {
                // activity != null && callViewModel != null
                activityJavaLangObjectNullCallViewModelJavaLangObjectNull2 = (activity) != (null) && (callViewModel) != (null);
                if (activityJavaLangObjectNullCallViewModelJavaLangObjectNull2) {




                    callViewModelQuickMessage = callViewModel.getQuickMessage();

                    activityQuickMessageCallViewModelQuickMessageGetValueJavaLangObjectNull = (callViewModelQuickMessage) != (null);
                    if (activityQuickMessageCallViewModelQuickMessageGetValueJavaLangObjectNull) {


                        callViewModelQuickMessageGetValue = callViewModelQuickMessage.getValue();
                    }
                    if (activityQuickMessageCallViewModelQuickMessageGetValueJavaLangObjectNull) {



                            activity.quickMessage(callViewModelQuickMessageGetValue);
                    }
                }
                break;
            }
            // 1 is close, handled as a back press by the activity.
            case 1:
            {
                // activity != null
                boolean activityJavaLangObjectNull4 = false;
                // activity
                com.zalvitra.CallActivity activity4 = mActivity;



                activityJavaLangObjectNull4 = (activity4) != (null);
                if (activityJavaLangObjectNull4) {

                        activity4.onBackPressed();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener btnDialpadandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after btnDialpad's checked state changes and copies it into dialpadOn. That sets
        // dirty bit 0x100, and the next pass updates btnDialpad2 and the dialpad views; no write
        // happens while the view model or its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of callViewModel.dialpadOn
            // is callViewModel.dialpadOn.setValue(btnDialpad.isChecked())
            // callViewModel != null
            boolean callViewModelJavaLangObjectNull = false;
            // callViewModel.dialpadOn
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> callViewModelDialpadOn = null;
            // callViewModel.dialpadOn != null
            boolean callViewModelDialpadOnJavaLangObjectNull = false;
            // callViewModel
            com.zalvitra.ui.call.CallViewModel callViewModel = mCallViewModel;
            // isChecked
            boolean callViewModelDialpadOnisChecked = false;


            // isChecked
            callViewModelDialpadOnisChecked = btnDialpad.isChecked();
            // callViewModel != null
            callViewModelJavaLangObjectNull = (callViewModel) != (null);
            if (callViewModelJavaLangObjectNull) {


                callViewModelDialpadOn = callViewModel.getDialpadOn();

                callViewModelDialpadOnJavaLangObjectNull = (callViewModelDialpadOn) != (null);
                if (callViewModelDialpadOnJavaLangObjectNull) {


                    callViewModelDialpadOn.setValue(callViewModelDialpadOnisChecked);
                }
            }
        }
    };
    /**
     * Same write-back for btnDialpad2, so either toggle drives the same dialpadOn value and the
     * two agree after the next pass.
     */
    private androidx.databinding.InverseBindingListener btnDialpad2androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of callViewModel.dialpadOn
            // is callViewModel.dialpadOn.setValue(btnDialpad2.isChecked())
            // callViewModel.dialpadOn
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> callViewModelDialpadOn = null;
            // callViewModel != null
            boolean callViewModelJavaLangObjectNull = false;
            // callViewModel.dialpadOn != null
            boolean callViewModelDialpadOnJavaLangObjectNull = false;
            // isChecked
            boolean callViewModelDialpadOnisChecked = false;
            // callViewModel
            com.zalvitra.ui.call.CallViewModel callViewModel = mCallViewModel;


            // isChecked
            callViewModelDialpadOnisChecked = btnDialpad2.isChecked();
            // callViewModel != null
            callViewModelJavaLangObjectNull = (callViewModel) != (null);
            if (callViewModelJavaLangObjectNull) {


                callViewModelDialpadOn = callViewModel.getDialpadOn();

                callViewModelDialpadOnJavaLangObjectNull = (callViewModelDialpadOn) != (null);
                if (callViewModelDialpadOnJavaLangObjectNull) {


                    callViewModelDialpadOn.setValue(callViewModelDialpadOnisChecked);
                }
            }
        }
    };
    /**
     * Writes btnMute's checked state into muted, while the CallController receives the same change
     * through mCallback6.
     */
    private androidx.databinding.InverseBindingListener btnMuteandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of callViewModel.muted
            // is callViewModel.muted.setValue(btnMute.isChecked())
            // callViewModel != null
            boolean callViewModelJavaLangObjectNull = false;
            // callViewModel
            com.zalvitra.ui.call.CallViewModel callViewModel = mCallViewModel;
            // isChecked
            boolean callViewModelMutedisChecked = false;
            // callViewModel.muted
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> callViewModelMuted = null;
            // callViewModel.muted != null
            boolean callViewModelMutedJavaLangObjectNull = false;


            // isChecked
            callViewModelMutedisChecked = btnMute.isChecked();
            // callViewModel != null
            callViewModelJavaLangObjectNull = (callViewModel) != (null);
            if (callViewModelJavaLangObjectNull) {


                callViewModelMuted = callViewModel.getMuted();

                callViewModelMutedJavaLangObjectNull = (callViewModelMuted) != (null);
                if (callViewModelMutedJavaLangObjectNull) {


                    callViewModelMuted.setValue(callViewModelMutedisChecked);
                }
            }
        }
    };
    /**
     * Writes btnSpeaker's checked state into speaker, while the CallController receives the same
     * change through mCallback7.
     */
    private androidx.databinding.InverseBindingListener btnSpeakerandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of callViewModel.speaker
            // is callViewModel.speaker.setValue(btnSpeaker.isChecked())
            // callViewModel.speaker
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> callViewModelSpeaker = null;
            // callViewModel != null
            boolean callViewModelJavaLangObjectNull = false;
            // callViewModel.speaker != null
            boolean callViewModelSpeakerJavaLangObjectNull = false;
            // isChecked
            boolean callViewModelSpeakerisChecked = false;
            // callViewModel
            com.zalvitra.ui.call.CallViewModel callViewModel = mCallViewModel;


            // isChecked
            callViewModelSpeakerisChecked = btnSpeaker.isChecked();
            // callViewModel != null
            callViewModelJavaLangObjectNull = (callViewModel) != (null);
            if (callViewModelJavaLangObjectNull) {


                callViewModelSpeaker = callViewModel.getSpeaker();

                callViewModelSpeakerJavaLangObjectNull = (callViewModelSpeaker) != (null);
                if (callViewModelSpeakerJavaLangObjectNull) {


                    callViewModelSpeaker.setValue(callViewModelSpeakerisChecked);
                }
            }
        }
    };
    /**
     * Copies the EditText content into quickMessage on each edit, using getTextString to turn the
     * field's text into a String; with a null view model the edit is not written.
     */
    private androidx.databinding.InverseBindingListener quickMessageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of callViewModel.quickMessage
            // is callViewModel.quickMessage.setValue(TextViewBindingAdapter.getTextString(quickMessage))
            // callViewModel.quickMessage
            androidx.lifecycle.MutableLiveData<java.lang.String> callViewModelQuickMessage = null;
            // callViewModel
            com.zalvitra.ui.call.CallViewModel callViewModel = mCallViewModel;
            // callViewModel != null
            boolean callViewModelJavaLangObjectNull = false;
            // callViewModel.quickMessage != null
            boolean callViewModelQuickMessageJavaLangObjectNull2 = false;
            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(quickMessage)
            java.lang.String quickMessageJavaLangStringGetTextString = null;



            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(quickMessage)
            quickMessageJavaLangStringGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(quickMessage);
            // callViewModel != null
            callViewModelJavaLangObjectNull = (callViewModel) != (null);
            if (callViewModelJavaLangObjectNull) {




                callViewModelQuickMessage = callViewModel.getQuickMessage();

                callViewModelQuickMessageJavaLangObjectNull2 = (callViewModelQuickMessage) != (null);
                if (callViewModelQuickMessageJavaLangObjectNull2) {




                    callViewModelQuickMessage.setValue(quickMessageJavaLangStringGetTextString);
                }
            }
        }
    };
}
