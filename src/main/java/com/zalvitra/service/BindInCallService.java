/*
 * Acts as the system in-call service on Android M and later, tracking the calls the telecom
 * framework reports and exposing them through CallController. Adding a call, any state change and
 * removing a call all lead into onCallUpdated. That method registers this service as the
 * controller on the CallStateNotifier singleton, stores the call as currentCall and pushes a
 * CallInfo built from the call's number and mapped state. Control methods act on currentCall and
 * return at once when it is null.
 */
package com.zalvitra.service;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;

import androidx.annotation.RequiresApi;

import java.util.List;

/**
 * This is the Android-M APIs way of handling Android Calls.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class BindInCallService extends InCallService implements CallController {
    /**
     * Replaced on every update, so it holds the call whose event arrived last, or null once no
     * call remains.
     */
    private Call currentCall;

    /**
     * One shared callback instance, so onCallRemoved can unregister the same object it registered.
     */
    private final Call.Callback callCallback = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int state) {
            onCallUpdated(call);
        }
    };

    /**
     * Returns null when the call or any link in the details, handle and number chain is missing.
     * notifyCallState ignores null, so such an update reaches no observer.
     */
    private CallStateNotifier.CallInfo buildCallInfo(Call call) {
        if (call != null && call.getDetails() != null && call.getDetails().getHandle() != null && call.getDetails().getHandle().getSchemeSpecificPart() != null) {
            CallStateNotifier.CallInfo callInfo = new CallStateNotifier.CallInfo();
            callInfo.number = call.getDetails().getHandle().getSchemeSpecificPart();
            callInfo.status = mapCallState(call);
            return callInfo;
        } else {
            return null;
        }
    }

    /**
     * Only these five telecom states are mapped; any other state gives null, and notifyCallState
     * drops info whose status is null.
     */
    private CallStateNotifier.CallStatus mapCallState(Call call) {
        switch (call.getState()) {
            case Call.STATE_CONNECTING:
                return CallStateNotifier.CallStatus.CONNECTING;
            case Call.STATE_DIALING:
                return CallStateNotifier.CallStatus.DIALING;
            case Call.STATE_RINGING:
                return CallStateNotifier.CallStatus.RINGING;
            case Call.STATE_ACTIVE:
                return CallStateNotifier.CallStatus.ACTIVE;
            case Call.STATE_DISCONNECTED:
                return CallStateNotifier.CallStatus.DISCONNECTED;
            default:
                return null;
        }
    }

    private void onCallUpdated(Call call) {
        // Set on every update so that the notifier's controller points at this service while
        // telecom events are arriving.
        CallStateNotifier.getInstance(getApplicationContext()).setController(BindInCallService.this);
        currentCall = call;
        CallStateNotifier.CallInfo callInfo = buildCallInfo(call);
        CallStateNotifier.getInstance(getApplicationContext()).notifyCallState(callInfo);
    }

    @Override
    public void setMicrophoneMuted(boolean muted) {
        if (currentCall == null)
            return;
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMicrophoneMute(muted);
        // Mutes through AudioManager and also through InCallService.setMuted, which changes the
        // telecom call audio state.
        setMuted(muted);
    }

    @Override
    public void setSpeakerOn(boolean on) {
        if (currentCall == null)
            return;
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(on);
        // Turning the speaker off always requests the earpiece route, whatever other audio device
        // is connected.
        setAudioRoute(on ? CallAudioState.ROUTE_SPEAKER : CallAudioState.ROUTE_EARPIECE);
    }

    @Override
    public void onCallAdded(Call call) {
        // Registered before the first report, so every later state change also reaches
        // onCallUpdated.
        call.registerCallback(callCallback);
        onCallUpdated(call);
    }

    @Override
    public void onCallRemoved(Call call) {
        call.unregisterCallback(callCallback);
        // Controls go to a call still in progress (call waiting), which is reported again. With no
        // call left, currentCall is cleared, so later control requests return early; the null info
        // sends no notification.
        List<Call> calls = getCalls();
        onCallUpdated(calls.isEmpty() ? null : calls.get(calls.size() - 1));
    }

    @Override
    public void answerCall() {
        if (currentCall == null)
            return;
        Call.Details details = currentCall.getDetails();
        // Passes the call's current video state, so the call is answered in the mode it arrived
        // with.
        currentCall.answer(details.getVideoState());
    }

    @Override
    public void sendDtmfTone(Character tone) {
        if (currentCall == null)
            return;
        currentCall.playDtmfTone(tone);
        // The tone is stopped right after it starts, giving one short tone per request rather than
        // a tone held for a duration.
        currentCall.stopDtmfTone();
    }

    @Override
    public void endCall() {
        if (currentCall == null)
            return;
        // A ringing call is rejected without a text reply; a call in any other state is
        // disconnected.
        if (currentCall.getState() == Call.STATE_RINGING) {
            currentCall.reject(false, null);
        } else {
            currentCall.disconnect();
        }
    }
}
