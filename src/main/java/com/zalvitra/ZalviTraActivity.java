package com.zalvitra;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telecom.TelecomManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.github.lanvotor.module.AdModule;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.zalvitra.databinding.CcZalviTraActivityBinding;
import com.zalvitra.service.PhoneStateListenerService;
import com.zalvitra.ui.main.DialerPermissionDialog;

import io.paperdb.Paper;

import java.util.List;

/**
 * Hosts the theme gallery (zalviTraFragment) and the theme preview (callScreenFragment), with the
 * module's banners above and below them.
 */
public class ZalviTraActivity extends AppCompatActivity {

    /**
     * Null when the activity was started without a configuration; no ads are shown then.
     */
    public AdModule zalviTraConfigure;

    public static void start(Activity activity, ZalviTraConfig configure) {
        if (activity == null) return;
        activity.startActivity(new Intent(activity, ZalviTraActivity.class).putExtra("configure", configure));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The fragments read Paper as soon as they are created.
        Paper.init(this);
        super.onCreate(savedInstanceState);
        zalviTraConfigure = (AdModule) getIntent().getSerializableExtra("configure");

        CcZalviTraActivityBinding binding = CcZalviTraActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (zalviTraConfigure != null) {
            zalviTraConfigure.loadTop(this, binding.topBanner);
            zalviTraConfigure.loadBottom(this, binding.bottomBanner);
        }
    }

    public void showInters() {
        showInters(null);
    }

    /**
     * The runnable runs after the interstitial, or at once when there is no configuration.
     */
    public void showInters(Runnable runnable) {
        if (zalviTraConfigure != null) {
            zalviTraConfigure.loadInters(runnable);
        } else if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Asks for what showing a theme on calls needs: the phone state and call log to follow calls,
     * the contacts for the caller's name and photo, and placing calls to call back. Once granted,
     * the call listener starts, the default-dialer prompt shows while another app is the dialer,
     * and onGranted runs. A denial runs nothing.
     */
    public void askPermissions(Runnable onGranted) {
        TedPermission.create()
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        PhoneStateListenerService.start(ZalviTraActivity.this);
                        if (!isDefaultDialer()) {
                            new DialerPermissionDialog().show(getSupportFragmentManager(), "dialer_permission");
                        }
                        onGranted.run();
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                    }
                })
                .setPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE)
                .check();
    }

    private boolean isDefaultDialer() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        TelecomManager telecomManager = (TelecomManager) getSystemService(TELECOM_SERVICE);
        return getPackageName().equals(telecomManager.getDefaultDialerPackage());
    }
}
