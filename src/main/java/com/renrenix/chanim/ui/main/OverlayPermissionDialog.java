package com.renrenix.chanim.ui.main;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.renrenix.chanim.R;
import com.renrenix.chanim.services.BroadcastReceiverService;

/**
 * Tells why the animation needs to draw over other apps and opens the overlay settings. The
 * activity runs its pending action when it resumes with the permission granted.
 */
public class OverlayPermissionDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.chanim_overlay_title)
                .setMessage(R.string.chanim_overlay_text)
                .setPositiveButton(R.string.chanim_overlay_allow,
                        (dialog, which) -> BroadcastReceiverService.openOverlayPermissionSettings(requireActivity()))
                .setNegativeButton(R.string.chanim_overlay_cancel, null)
                .create();
    }
}
