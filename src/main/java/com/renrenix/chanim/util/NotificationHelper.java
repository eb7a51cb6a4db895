/*
 * Builds a low-priority notification that reopens the app's launch activity when tapped, and on
 * Android O and later also registers the channel it uses. Nothing is posted here; the caller gets
 * the builder. Title, text and channel description come from string resources, and both icons are
 * fixed drawables.
 */
package com.renrenix.chanim.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.renrenix.chanim.R;
import com.utils.AppInfoUtils;

import java.util.Objects;

public class NotificationHelper {

    public static NotificationCompat.Builder createNotificationBuilder(Context context) {
        Intent launchIntent = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());

        final String notificationTitle = context.getString(R.string.chanim_service_notif_title);
        final String notificationText = context.getString(R.string.chanim_service_notif_text);
        final String channelDesc = context.getString(R.string.chanim_service_notif_channel_desc);
        final NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // If the package has no launch activity, the content intent stays null and tapping the
        // notification opens nothing.
        PendingIntent contentIntent = null;
        if (launchIntent != null) {
            // NEW_TASK lets the activity start from the notification, which is outside any
            // existing task.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppInfoUtils.markCustomIntent(launchIntent);
            // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls share one PendingIntent
            // and refresh its extras; FLAG_IMMUTABLE is added from API 23, where it first exists,
            // since newer Android versions require a mutability flag.
            contentIntent = PendingIntent.getActivity(
                    context, 0, launchIntent,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT :
                            PendingIntent.FLAG_UPDATE_CURRENT
            );
        }

        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.chanim_notif_large);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                "chanim_effects_anim")
                .setSmallIcon(R.drawable.chanim_notif_small)
                .setLargeIcon(largeIcon)
                .setAutoCancel(true)
                .setContentTitle(notificationTitle)
                .setContentText(notificationText)
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW);

        // Before O there are no channels and the builder's PRIORITY_LOW sets importance; from O
        // the channel's IMPORTANCE_LOW does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("chanim_effects_anim",
                    channelDesc,
                    NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription(channelDesc);
            builder.setChannelId("chanim_effects_anim");
            // Creating a channel whose id already exists only updates its name and description, so
            // settings the user changed on it are kept across calls.
            Objects.requireNonNull(notificationManager)
                    .createNotificationChannel(notificationChannel);
        }

        return builder;
    }

}
