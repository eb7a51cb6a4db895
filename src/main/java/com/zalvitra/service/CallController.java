/*
 * Lists the call actions the app can ask for, implemented by both BindInCallService and
 * PhoneStateListenerService.
 */
package com.zalvitra.service;

public interface CallController {
    void setMicrophoneMuted(boolean muted);

    void setSpeakerOn(boolean on);

    void answerCall();

    void sendDtmfTone(Character tone);

    void endCall();
}
