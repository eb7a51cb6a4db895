// Compile-time declaration of the framework's hidden ITelephony interface, for the one member the
// call blocker calls; at run time the framework's own interface is used.
package com.android.internal.telephony;

public interface ITelephony {
    boolean endCall();
}
