/*
 * Bottom-sheet dialog that asks for consent before the contacts permission is requested;
 * showDialog is its entry point. If READ_CONTACTS is already granted, showDialog runs the listener
 * at once and shows no sheet. Otherwise it shows the sheet, where the action button runs the
 * listener and dismisses it, and the other button only dismisses it. The listener is kept only in
 * a field, so a sheet recreated by the system has none.
 */
package com.zalvitra.ui.callscreen;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.zalvitra.R;
import com.zalvitra.databinding.CcPrivacyDialogBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.utils.AppInfoUtils;

public class PrivacyDialog extends BottomSheetDialogFragment {

    private CcPrivacyDialogBinding binding;
    /**
     * Set only through setListener; it is not saved with the fragment's state.
     */
    private OnConsentListener listener;

    public static void showDialog(FragmentActivity activity, OnConsentListener listener) {
        // A null activity means neither the listener nor the dialog runs.
        if (activity == null) return;

        PrivacyDialog dialog = new PrivacyDialog();
        dialog.setListener(listener);
        boolean isContactsAllowed = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        if (isContactsAllowed)
            listener.onConsent();
        else
            dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
    }

    @Override
    public int getTheme() {
        return R.style.CCBottomSheetDialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CcPrivacyDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The sheet takes 90 percent of the screen width, for example 972 pixels on a screen
            // 1080 pixels wide.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
            getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null) {
            String appName = AppInfoUtils.getAppName(getActivity());
            // The app's name is filled into the description string.
            binding.txtDesc.setText(getString(R.string.cc_privacy_dialog_desc, appName));
        }

        binding.action.setOnClickListener(v -> {
            // The listener is not restored when the dialog is recreated
            if (listener != null) listener.onConsent();
            // Dismissing with state loss allowed avoids an exception when the click arrives after
            // the activity has saved its state.
            dismissAllowingStateLoss();
        });

        binding.btnDismiss.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
    }

    public void setListener(OnConsentListener listener) {
        this.listener = listener;
    }

    public interface OnConsentListener {
        void onConsent();
    }
}
