/*
 * Supplies call state and call controls through a started, unbound service that listens to
 * TelephonyManager call-state changes. Each change registers this service as the controller on
 * CallStateNotifier and pushes a CallInfo mapped from the legacy states. Controls use AudioManager
 * where it offers the action. Otherwise they use reflection into telephony classes, a shell key
 * event or media-button broadcasts. Failures are printed and swallowed, so callers get no error.
 */
package com.zalvitra.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.lang.reflect.Method;

public class PhoneStateListenerService extends Service implements CallController {
    private TelephonyManager telephonyManager;
    private PhoneStateListener phoneStateListener;
    private AudioManager audioManager;

    /**
     * Sends an ordered headset-plug broadcast with state 1 or 0 to registered receivers only; a
     * failure to send is printed and ignored.
     */
    private void broadcastHeadsetState(boolean pluggedIn) {
        Intent headsetState = new Intent(Intent.ACTION_HEADSET_PLUG);
        headsetState.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
        headsetState.putExtra("state", pluggedIn ? 1 : 0);
        headsetState.putExtra("name", CallNames.headsetName);

        try {
            sendOrderedBroadcast(headsetState, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the class named by telephonyManagerClassName and calls its static getInstance. Any
     * lookup or invoke failure propagates to the caller's catch block.
     */
    private Object obtainTelephonyService() throws Exception {
        Class<?> telephonyManagerClass =
                getClassLoader().loadClass(CallNames.telephonyManagerClassName);
        Method getService = telephonyManagerClass.getDeclaredMethod("getInstance");
        return getService.invoke(null);
    }

    /**
     * Builds a media-button intent carrying a headset-hook key event with the given action, so a
     * down intent and an up intent together form one press.
     */
    private Intent buildMediaButtonIntent(int actionId) {
        return new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(
                        Intent.EXTRA_KEY_EVENT,
                        new KeyEvent(actionId, KeyEvent.KEYCODE_HEADSETHOOK));
    }

    public static void start(Context context) {
        // The service is started, not bound, and onStartCommand returns START_STICKY, so the
        // system may recreate it after killing it.
        context.startService(new Intent(context, PhoneStateListenerService.class));
    }

    @Override
    public void setMicrophoneMuted(boolean muted) {
        audioManager.setMicrophoneMute(muted);
        try {
            Object telephonyService = obtainTelephonyService();
            // Every declared method whose name starts with setMute is invoked with the single
            // boolean, and the first one that throws ends the loop.
            for (Method m : telephonyService.getClass().getDeclaredMethods()) {
                if (m.getName().startsWith("setMute")) {
                    m.invoke(telephonyService, muted);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSpeakerOn(boolean on) {
        audioManager.setSpeakerphoneOn(on);
    }

    @Override
    public void answerCall() {
        // True only on HTC devices that have no wired headset connected.
        boolean headsetWasUnplugged =
                "HTC".equalsIgnoreCase(Build.MANUFACTURER)
                        && !audioManager.isWiredHeadsetOn();

        try {
            if (headsetWasUnplugged) {
                broadcastHeadsetState(false);
            }

            // Runs the input keyevent shell command with the headset-hook code. Only an
            // IOException from starting the process falls back to the broadcasts, and the
            // command's own result is not checked.
            Runtime.getRuntime().exec(CallNames.inputKeyEventPrefix + KeyEvent.KEYCODE_HEADSETHOOK);
        } catch (IOException ignored) {
            // The fallback sends a down and then an up media-button broadcast, each only to
            // receivers holding CALL_PRIVILEGED.
            sendOrderedBroadcast(
                    buildMediaButtonIntent(KeyEvent.ACTION_DOWN),
                    "android.permission.CALL_PRIVILEGED");
            sendOrderedBroadcast(
                    buildMediaButtonIntent(KeyEvent.ACTION_UP),
                    "android.permission.CALL_PRIVILEGED");
        } finally {
            // Runs after both the command path and the fallback path.
            if (headsetWasUnplugged) {
                broadcastHeadsetState(false);
            }
        }
    }

    @Override
    public void sendDtmfTone(Character tone) {
        try {
            Object telephonyService = obtainTelephonyService();
            for (Method m : telephonyService.getClass().getDeclaredMethods()) {
                // Both prefixes are tested on each method, so the send call takes the tone and the
                // stop call takes no arguments. They run in whatever order getDeclaredMethods
                // returns, which reflection does not specify.
                if (m.getName().startsWith(CallNames.sendDtmfMethodPrefix)) {
                    m.invoke(telephonyService, tone);
                }
                if (m.getName().startsWith(CallNames.stopDtmfMethodPrefix)) {
                    m.invoke(telephonyService);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void endCall() {
        try {
            // Get the getITelephony() method
            Class<?> classTelephony = Class.forName(telephonyManager.getClass().getName());
            Method methodGetITelephony = classTelephony.getDeclaredMethod(CallNames.getTelephonyMethodName);

            // Ignore that the method is supposed to be private
            methodGetITelephony.setAccessible(true);

            // Invoke getITelephony() to get the ITelephony interface
            Object telephonyInterface = methodGetITelephony.invoke(telephonyManager);

            // Get the endCall method from ITelephony
            Class<?> telephonyInterfaceClass = Class.forName(telephonyInterface.getClass().getName());
            // Must be a no-argument method declared on the returned object's own class.
            Method methodEndCall = telephonyInterfaceClass.getDeclaredMethod(CallNames.endCallMethodName);

            // Invoke endCall()
            methodEndCall.setAccessible(true);
            methodEndCall.invoke(telephonyInterface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The legacy listener has only three states. Off-hook maps to ACTIVE for both outgoing and
     * answered calls, so DIALING and CONNECTING are never reported from here.
     */
    private CallStateNotifier.CallStatus mapPhoneState(int istate) {
        switch (istate) {
            case TelephonyManager.CALL_STATE_OFFHOOK:
                return CallStateNotifier.CallStatus.ACTIVE;
            case TelephonyManager.CALL_STATE_RINGING:
                return CallStateNotifier.CallStatus.RINGING;
            case TelephonyManager.CALL_STATE_IDLE:
                return CallStateNotifier.CallStatus.DISCONNECTED;
            default:
                return null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        phoneStateListener = new PhoneStateListener() {
            public void onCallStateChanged(int istate, String number) {
                super.onCallStateChanged(istate, number);
                // Set on every change so that controls route to this service while it is the
                // source of states.
                CallStateNotifier.getInstance(getApplicationContext()).setController(PhoneStateListenerService.this);
                CallStateNotifier.CallInfo callInfo = new CallStateNotifier.CallInfo();
                callInfo.number = number;
                callInfo.status = mapPhoneState(istate);

                CallStateNotifier.getInstance(getApplicationContext()).notifyCallState(callInfo);
            }
        };

        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered with LISTEN_NONE before the fields are cleared, so the listener stops
        // pushing states once the service is destroyed.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        this.telephonyManager = null;
        this.phoneStateListener = null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients start the service with start instead.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
