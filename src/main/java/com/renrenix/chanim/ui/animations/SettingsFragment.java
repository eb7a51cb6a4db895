/*
 * A settings screen that ties four switches to stored AnimationPrefs values. Each switch is first
 * set from its stored value, and then every toggle writes the new state straight back to that
 * preference. The back button pops the navigation stack, and the binding is released when the view
 * is destroyed.
 */
package com.renrenix.chanim.ui.animations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.renrenix.chanim.databinding.ChanimSettingsFragmentBinding;
import com.renrenix.chanim.util.AnimationPrefs;

public class SettingsFragment extends Fragment {

    private ChanimSettingsFragmentBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ChanimSettingsFragmentBinding.inflate(inflater, container,false);
        ConstraintLayout view = binding.getRoot();

        binding.back.setOnClickListener(v -> {
            Navigation.findNavController(getView()).popBackStack();
        });

        // prefs

        binding.swDatetime.setChecked(AnimationPrefs.showDateAndTimePref.getValue());
        // The listener is attached after setChecked, so setting the switch's first state does not
        // write the same value back.
        binding.swDatetime.setOnCheckedChangeListener((buttonView, isChecked)
                -> AnimationPrefs.showDateAndTimePref.setValue(isChecked));

        binding.swModule.setChecked(AnimationPrefs.enableModulePref.getValue());
        binding.swModule.setOnCheckedChangeListener((buttonView, isChecked)
                -> AnimationPrefs.enableModulePref.setValue(isChecked));

        binding.swMuted.setChecked(AnimationPrefs.mutedPref.getValue());
        binding.swMuted.setOnCheckedChangeListener((buttonView, isChecked)
                -> AnimationPrefs.mutedPref.setValue(isChecked));

        binding.swDontloop.setChecked(AnimationPrefs.dontloopVideoPref.getValue());
        binding.swDontloop.setOnCheckedChangeListener((buttonView, isChecked)
                -> AnimationPrefs.dontloopVideoPref.setValue(isChecked));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view binding must not outlive the fragment's view, so it is cleared here, and the
        // listeners above stop with the view.
        binding = null;
    }
}
