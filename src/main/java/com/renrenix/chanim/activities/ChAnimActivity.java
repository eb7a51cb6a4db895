/*
 * Hosts the charging-animation screen. start() launches it, optionally with a ChAnimModule extra
 * that onCreate reads back; that module fills the top and bottom views and later runs loadInters
 * in show(). onCreate also inflates the layout, finds the navigation controller and starts the
 * charging service. askPermissions and onResume share the runnable field, so an action can wait
 * until overlay permission is granted.
 */
package com.renrenix.chanim.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.renrenix.chanim.R;
import com.renrenix.chanim.ChAnimModule;
import com.renrenix.chanim.databinding.ChanimActivityChargingAnimationBinding;
import com.renrenix.chanim.services.BroadcastReceiverService;
import com.renrenix.chanim.ui.main.OverlayPermissionDialog;

import io.paperdb.Paper;

public class ChAnimActivity extends AppCompatActivity {
    private static final String CH_ANIM_CONFIGURE = "ch_anim_configure";
    public ChAnimModule configure;
    private ChanimActivityChargingAnimationBinding binding;
    private Runnable runnable;
    private NavController navController;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChAnimActivity.class);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, ChAnimModule module) {
        Intent intent = new Intent(activity, ChAnimActivity.class);
        // Stored under CH_ANIM_CONFIGURE, the same key onCreate reads, so the launched activity
        // receives this module.
        intent.putExtra(CH_ANIM_CONFIGURE, module);
        activity.startActivity(intent);
    }

    /**
     * When hasOverlayPermission(this) is false, the dialog is shown and the runnable waits for onResume. Otherwise
     * the runnable runs at once.
     */
    public void askPermissions(Runnable runnable) {
        if (!BroadcastReceiverService.hasOverlayPermission(this)) {
            OverlayPermissionDialog permissionDialog = new OverlayPermissionDialog();
            permissionDialog.show(
                    getSupportFragmentManager(),
                    permissionDialog.getTag()
            );
            // Only one action is kept: a second call before permission is granted replaces the
            // earlier pending runnable.
            this.runnable = runnable;
        } else
            runnable.run();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paper is initialised here, before anything else in the activity runs.
        Paper.init(getApplicationContext());
        // This is null when the activity was launched through start(Activity) without a module,
        // which is why later code checks configure for null.
        configure = (ChAnimModule) getIntent().getSerializableExtra(CH_ANIM_CONFIGURE);
        binding = ChanimActivityChargingAnimationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (configure != null) {
            configure.loadTop(this, findViewById(R.id.top));
            configure.loadBottom(this, findViewById(R.id.bottom));
        }
        // This lookup comes after setContentView because Navigation.findNavController needs the
        // nav host view to be in the layout already.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_charging_animation);
        BroadcastReceiverService.startChargingService(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs the deferred action once hasOverlayPermission(this) is true, then clears it. Otherwise it stays
        // pending for the next resume.
        if (runnable != null) {
            if (BroadcastReceiverService.hasOverlayPermission(this)) {
                runnable.run();
                runnable = null;
            }
        }
    }

    /**
     * With a module, the listener is handed to loadInters. Without one, it runs at once, and a
     * null listener does nothing.
     */
    public void show(Runnable listener) {
        if (configure != null) configure.loadInters(configure.getListEnableKey(), listener);
        else if (listener != null)
            listener.run();
    }

    public void show() {
        show(null);
    }
}
