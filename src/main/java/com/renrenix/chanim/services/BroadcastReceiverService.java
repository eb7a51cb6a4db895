/*
 * A foreground service that keeps a receiver for power connected and power disconnected broadcasts
 * registered while it runs. The receiver is registered in onCreate and unregistered in onDestroy,
 * and onStartCommand posts the notification that keeps the service in the foreground. Static
 * helpers check and open the overlay permission screen and start the service, but only once an
 * animation id has been saved.
 */
package com.renrenix.chanim.services;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.renrenix.chanim.util.AnimationPrefs;
import com.renrenix.chanim.util.NotificationHelper;

import io.paperdb.Paper;

public class BroadcastReceiverService extends Service {
    ChargeReceiver chargeReceiver = new ChargeReceiver();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is started only, never bound.
        return null;
    }

    public static void openOverlayPermissionSettings(Activity activity) {
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
        activity.startActivity(intent);
    }

    public static boolean hasOverlayPermission(Activity activity) {
        // Before API 23 the overlay permission is granted at install time, so older versions
        // always count as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity);
    }

    public static void startChargingService(Context context) {

        Paper.init(context);//prepare paperDB

        // With no saved id the method returns here and no service is started.
        if (TextUtils.isEmpty(AnimationPrefs.getSavedAnimationId())) {
            return;// service is not started until an animation is saved
        }

        Intent serviceIntent = new Intent(context, BroadcastReceiverService.class);
        // On API 26 and later, a service started this way must call startForeground soon after,
        // and onStartCommand does so.
        ContextCompat.startForegroundService(context, serviceIntent);
    }

    protected IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        return intentFilter;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(chargeReceiver, createIntentFilter());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate, and without it the receiver would leak
        // after the service stops.
        unregisterReceiver(chargeReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        Paper.init(getApplicationContext());

        NotificationCompat.Builder builder = NotificationHelper.createNotificationBuilder(this);
        if (builder != null) {
            startForeground(456789641, builder.build());
        } else {
            // Without a notification builder the service cannot run in the foreground, so any
            // foreground notification is removed.
            stopForeground(true);
        }
        // START_STICKY asks the system to recreate the service after it is killed, and the intent
        // it then gets may be null, which this method never reads.
        return START_STICKY;
    }
}
