/*
 * Reacts to power connect and disconnect broadcasts by adding or removing a full-screen window
 * over other apps. On connect it reads the saved animation name and settings through
 * AnimationPrefs and finds the stored file. It then builds a view showing either the video or the
 * image, the time and date if enabled, and the battery percentage. The view is kept in the overlay
 * field so that a later disconnect, or a tap on the view, removes the same window. That field
 * belongs to one receiver instance, so show and hide only pair up when the same instance receives
 * both.
 */
package com.renrenix.chanim.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.renrenix.chanim.R;
import com.renrenix.chanim.model.AnimationScreen;
import com.renrenix.chanim.util.AnimationPrefs;

import java.io.File;
import java.util.Date;

import io.paperdb.Paper;

/**
 * Power connected: shows the saved animation over other apps, as the settings say (module enabled,
 * date and time, muted, don't loop). Power disconnected or a tap: hides it.
 */
public class ChargeReceiver extends BroadcastReceiver {
    /**
     * Non-null exactly while a window added by show is on screen; it blocks a second add and tells
     * hide what to remove.
     */
    private View overlay;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())) {
            show(context);
        } else if (Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction())) {
            hide(context);
        }
    }

    private void show(Context context) {
        Paper.init(context);
        String id = AnimationPrefs.getSavedAnimationId();
        // Returns without showing anything if a window is already up, no animation id was saved
        // (null or empty), or the module setting is off.
        if (overlay != null || TextUtils.isEmpty(id) || !AnimationPrefs.enableModulePref.getValue()) return;
        File file = AnimationScreen.findFileById(context, id);
        // There is no runtime overlay permission to check below API 23 (M), so only newer versions
        // ask Settings.canDrawOverlays.
        boolean canDraw = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
        // A deleted file or a missing overlay permission silently skips the overlay; no error is
        // reported.
        if (!file.exists() || !canDraw) return;

        // Inflated with a null parent because this view becomes the root of its own window when it
        // is added below.
        View view = LayoutInflater.from(context).inflate(R.layout.chanim_charging_overlay, null);
        ImageView img = view.findViewById(R.id.img);
        VideoView video = view.findViewById(R.id.video);
        if (AnimationScreen.isVideoFile(file)) {
            img.setVisibility(View.GONE);
            // Both settings are captured now, so the prepared listener applies the values as they
            // were at the moment of connecting.
            boolean muted = AnimationPrefs.mutedPref.getValue();
            boolean loop = !AnimationPrefs.dontloopVideoPref.getValue();
            // Looping and volume are set on the MediaPlayer, which VideoView only hands over once
            // it is prepared; muting sets both channels to zero.
            video.setOnPreparedListener(mp -> {
                mp.setLooping(loop);
                if (muted) mp.setVolume(0f, 0f);
            });
            video.setVideoURI(Uri.fromFile(file));
            video.start();
        } else {
            video.setVisibility(View.GONE);
            // The application context ties the Glide load to the application rather than to any
            // activity, since a receiver has none.
            Glide.with(context.getApplicationContext()).load(file).into(img);
        }

        TextView time = view.findViewById(R.id.time);
        TextView date = view.findViewById(R.id.date);
        if (AnimationPrefs.showDateAndTimePref.getValue()) {
            Date now = new Date();
            // The formats follow the device locale and 12/24-hour setting. The text is set once
            // and is not refreshed while the overlay stays up.
            time.setText(DateFormat.getTimeFormat(context).format(now));
            date.setText(DateFormat.getLongDateFormat(context).format(now));
        } else {
            time.setVisibility(View.GONE);
            date.setVisibility(View.GONE);
        }
        // BATTERY_PROPERTY_CAPACITY is the remaining charge as a percentage, filled into the
        // chanim_charging string.
        BatteryManager battery = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        ((TextView) view.findViewById(R.id.charging)).setText(context.getString(R.string.chanim_charging,
                battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)));
        // A tap anywhere on the overlay removes it, just as unplugging does.
        view.setOnClickListener(v -> hide(context));

        // From API 26 (O), drawing over other apps uses TYPE_APPLICATION_OVERLAY, and older
        // versions use TYPE_PHONE. The flags let the window span the full screen and show above
        // the lock screen, and the window is opaque.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
                PixelFormat.OPAQUE);
        windowManager(context).addView(view, params);
        // Set only after addView returns, so if the add throws, overlay stays null and the next
        // connect tries again.
        overlay = view;
    }

    private void hide(Context context) {
        // A second disconnect or tap after removal finds overlay null and returns without calling
        // removeView.
        if (overlay == null) return;
        windowManager(context).removeView(overlay);
        overlay = null;
    }

    private static WindowManager windowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
