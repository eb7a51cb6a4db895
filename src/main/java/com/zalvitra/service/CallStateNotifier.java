/*
 * Relays call states from the running call service to the rest of the app through one process-wide
 * instance. Services register themselves as the CallController and push CallInfo objects. For each
 * update with a status, the notifier blinks or stops the torch according to a stored preference,
 * brings CallActivity to the front, and then emits the update on a BehaviorSubject, so a new
 * observer first receives the latest state.
 */
package com.zalvitra.service;

import android.content.Context;
import android.content.Intent;

import com.zalvitra.CallActivity;
import com.zalvitra.util.TorchController;

import io.paperdb.Paper;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.lang.ref.WeakReference;

public class CallStateNotifier {
    /**
     * Created on the first getInstance call and kept afterwards; context arguments on later calls
     * are ignored.
     */
    private static CallStateNotifier instance;
    private CallController controller;
    /**
     * Held weakly so the notifier does not by itself keep its context alive; the shown callers
     * pass the application context.
     */
    private final WeakReference<Context> contextRef;
    private final BehaviorSubject<CallInfo> callSubject = BehaviorSubject.create();

    public CallStateNotifier(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public static CallStateNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new CallStateNotifier(context);
        }
        return instance;
    }

    public CallController getController() {
        return controller;
    }

    public void setController(CallController controller) {
        this.controller = controller;
    }

    /**
     * Package-private, so only classes in this package can push states.
     */
    void notifyCallState(CallInfo callInfo) {
        if (callInfo == null || callInfo.status == null)
            return;
        Context context = contextRef.get();
        if (context == null)
            return;
        // Paper is initialised on every update before the read, and isTorchEnabled defaults to
        // true when nothing is stored.
        Paper.init(context);
        Boolean isTorchEnabled = Paper.book().read("isTorchEnabled", true);
        if (isTorchEnabled) {
            toggleTorchIfRinging(callInfo);
        }
        Intent i = new Intent(context, CallActivity.class);
        // NEW_TASK is needed to start an activity from a non-activity context, and SINGLE_TOP
        // reuses a CallActivity already on top instead of stacking another one for each state
        // change.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(i);
        // Emitted after the activity is started. The BehaviorSubject replays this value to a later
        // subscriber, so the screen gets it whether it subscribes before or after.
        callSubject.onNext(callInfo);
    }

    private void toggleTorchIfRinging(CallInfo callInfo) {
        if (contextRef.get() == null) {
            return;
        }
        TorchController torchController = TorchController.getInstance(contextRef.get());
        // Only RINGING starts blinking; every other status stops it.
        if (CallStatus.RINGING.equals(callInfo.status)) {
            torchController.startBlink();
        } else {
            torchController.stopBlink();
        }
    }

    public Observable<CallInfo> observeCallStates() {
        return callSubject;
    }

    public static class CallInfo {
        public String number;
        public CallStatus status;

        @Override
        public String toString() {
            return "GsmCall{" +
                    "status=" + status +
                    ", number='" + number + '\'' +
                    '}';
        }
    }

    public enum CallStatus {
        CONNECTING,
        DIALING,
        RINGING,
        ACTIVE,
        DISCONNECTED
    }
}
