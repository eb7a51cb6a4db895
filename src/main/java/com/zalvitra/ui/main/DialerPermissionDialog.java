/*
 * Shows a bottom sheet whose close button only dismisses it and whose action button opens a system
 * settings screen and then dismisses it.
 */
package com.zalvitra.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zalvitra.databinding.CcPermissionDialogBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DialerPermissionDialog extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final CcPermissionDialogBinding binding = CcPermissionDialogBinding.inflate(inflater, container, false);

        binding.close.setOnClickListener(v -> dismiss());

        binding.action.setOnClickListener(v -> {

            Intent intent;

            // On API 24 and later the default apps settings open in a new task; older versions get
            // this app's own details page instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent = new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI selects this app's own details page rather than a list of apps.
                intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
            }

            startActivity(intent);
            dismiss();
        });

        return binding.getRoot();
    }
}
