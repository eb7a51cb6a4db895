/*
 * Holds the observable state of an in-call screen as LiveData fields that a view observes,
 * together with the CallController the screen's buttons act through. setCallInfo is the only
 * method here that fills these fields. It looks up the call screen chosen for the call's number
 * and derives the end-call drawable and answer animation from that screen's stored button index.
 * When a screen is found it also loads the background file, and it always publishes the caller and
 * the call status. The getters return the mutable holders themselves, so whoever receives one can
 * also write to it.
 */
package com.zalvitra.ui.call;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalvitra.model.CallScreen;
import com.zalvitra.model.Caller;
import com.zalvitra.service.CallController;
import com.zalvitra.service.CallStateNotifier.CallInfo;
import com.zalvitra.service.CallStateNotifier.CallStatus;
import com.zalvitra.ui.callscreen.CallButtons;
import com.zalvitra.util.BindingAdapters;
import com.zalvitra.util.CallScreenStore;

import java.io.File;

public class CallViewModel extends ViewModel {

    /**
     * The muted, speaker, dialpad and quick-message holders are never written in this class, so
     * they stay without a value until another caller sets one.
     */
    private final MutableLiveData<Boolean> muted = new MutableLiveData<>();
    private final MutableLiveData<Boolean> speaker = new MutableLiveData<>();
    private final MutableLiveData<Boolean> dialpadOn = new MutableLiveData<>();
    private final MutableLiveData<File> bgFile = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isBgFileVideo = new MutableLiveData<>();
    private final MutableLiveData<Caller> caller = new MutableLiveData<>();
    private final MutableLiveData<CallStatus> state = new MutableLiveData<>();
    private final MutableLiveData<String> quickMessage = new MutableLiveData<>();
    private final MutableLiveData<Integer> buttonIdYes = new MutableLiveData<>();
    private final MutableLiveData<Drawable> buttonNo = new MutableLiveData<>();

    /**
     * Set from outside through setActions; null until then.
     */
    private CallController actions;

    public CallController getActions() {
        return actions;
    }

    public MutableLiveData<File> getBgFile() {
        return bgFile;
    }

    public MutableLiveData<Integer> getButtonIdYes() {
        return buttonIdYes;
    }

    public MutableLiveData<Drawable> getButtonNo() {
        return buttonNo;
    }

    public MutableLiveData<Caller> getCaller() {
        return caller;
    }

    public MutableLiveData<Boolean> getDialpadOn() {
        return dialpadOn;
    }

    public MutableLiveData<Boolean> getIsBgFileVideo() {
        return isBgFileVideo;
    }

    public MutableLiveData<Boolean> getMuted() {
        return muted;
    }

    public MutableLiveData<String> getQuickMessage() {
        return quickMessage;
    }

    public MutableLiveData<Boolean> getSpeaker() {
        return speaker;
    }

    public MutableLiveData<CallStatus> getState() {
        return state;
    }

    public void setActions(CallController actions) {
        this.actions = actions;
    }

    /**
     * Must run on the main thread, since every update here uses LiveData.setValue. The button
     * drawables are updated even when no screen is found for the number.
     */
    public void setCallInfo(Context context, CallInfo callInfo) {
        String screenId = CallScreenStore.getScreenForNumber(context, callInfo);
        Pair<Integer, Integer> drawables = CallButtons.getButtonResources(CallScreenStore.getCallButtons(screenId));

        buttonNo.setValue(ContextCompat.getDrawable(context, drawables.first));
        buttonIdYes.setValue(drawables.second);

        // With no screen for this number, the background file and its video flag keep their
        // previous values instead of being cleared.
        if (screenId != null) {
            File file = CallScreen.findFileById(context, screenId);
            boolean isVideo = BindingAdapters.isVideoFile(file);
            // The flag is set before the file, so an observer reacting to the new file already
            // reads the matching flag.
            isBgFileVideo.setValue(isVideo);
            bgFile.setValue(file);
        }

        caller.setValue(new Caller(context, callInfo.number));
        state.setValue(callInfo.status);
    }
}
