/*
 * Builds, by joining short string literals when the class loads, the reflective class and method
 * names and the shell command prefix used by PhoneStateListenerService. Each public constant is
 * fixed once the class is initialised, and no other state is kept.
 */
package com.zalvitra.service;

/**
 * Class and method names used for reflective telephony calls, assembled from pieces.
 */
public class CallNames {
    /**
     * Joins to getITelephony, the method that endCall looks up on the TelephonyManager's class.
     */
    public static final String getTelephonyMethodName = getTelephonyMethodPart();
    /**
     * Joins to endCall, which is looked up on the object that getITelephony returns.
     */
    public static final String endCallMethodName = endPart() + caPart() + llPart();
    /**
     * Sent as the name extra of the headset-plug broadcast.
     */
    public final static String headsetName = "mys" + msPart();
    /**
     * Stop and send values are prefixes, not full names: they are matched with startsWith against
     * every declared method, so any longer name with the same start matches too.
     */
    public final static String stopDtmfMethodPrefix = stopDtmfPart() + tmfPart();
    public final static String sendDtmfMethodPrefix = sendDPart() + tmfPart();

    /**
     * Joins to com.android.internal.telephony.CallManager, an internal class, so it is loaded by
     * name.
     */
    public final static String telephonyManagerClassName =
            comPart() +
                    dotAndPart() +
                    roidPart() +
                    "inter" +
                    nalPart() +
                    ".te" +
                    telephonyPart() +
                    "ny." +
                    callPart() +
                    managerPart() +
                    "ger";

    /**
     * Ends with a space so a key code can be appended directly; KEYCODE_HEADSETHOOK gives input
     * keyevent 79.
     */
    public final static String inputKeyEventPrefix = "input key" + eventPart();

    /**
     * The helpers return only literals, so field initialisers can call them whatever their order
     * of declaration.
     */
    private static String getTelephonyMethodPart() {
        return "getITel" + ephoPart() + "ny";
    }

    private static String stopDtmfPart() {
        return "sto" + pdPart();
    }

    private static String callPart() {
        return "Ca" + "l" + "l";
    }

    private static String telephonyPart() {
        return "le" + "p" + "ho";
    }

    private static String caPart() {
        return "Ca";
    }

    private static String eventPart() {
        return "event ";
    }

    private static String msPart() {
        return "ms";
    }

    private static String pdPart() {
        return "pD";
    }

    private static String tmfPart() {
        return "tmf";
    }

    private static String dotAndPart() {
        return ".and";
    }

    private static String comPart() {
        return "com";
    }

    private static String managerPart() {
        return "Mana";
    }

    private static String sendDPart() {
        return "sendD";
    }

    private static String roidPart() {
        return "roid.";
    }

    private static String nalPart() {
        return "nal";
    }

    private static String endPart() {
        return "end";
    }

    private static String ephoPart() {
        return "epho";
    }

    private static String llPart() {
        return "ll";
    }
}
