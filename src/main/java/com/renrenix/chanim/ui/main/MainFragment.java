/*
 * Shows a paged list of animation screens and sends the user to one detail screen, either by
 * tapping a list item or by picking an image from device storage. The view model's paging LiveData
 * feeds the adapter, observed against the view lifecycle so updates stop when the view is torn
 * down. Both routes build the same argument bundle from an AnimationScreen and navigate with the
 * same action. The list route goes through the hosting ChAnimActivity's show call, while the image
 * route navigates directly.
 */
package com.renrenix.chanim.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.renrenix.chanim.R;
import com.renrenix.chanim.activities.ChAnimActivity;
import com.renrenix.chanim.adapter.AnimationsAdapter;
import com.renrenix.chanim.databinding.ChanimMainFragmentBinding;
import com.renrenix.chanim.model.AnimationScreen;
import com.renrenix.chanim.ui.animations.BackgroundAnimationsFragment;
import com.github.lanvotor.utils.AdUtils;

public class MainFragment extends Fragment {

    private MainViewModel mViewModel;
    private AnimationsAdapter animationsAdapter;
    private ChanimMainFragmentBinding binding;
    private ActivityResultLauncher<String> getContentLauncher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher is registered here, before the fragment starts, because registering an
        // activity-result callback later throws; the add button only launches it.
        getContentLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                uri -> {
                    // A null uri means the picker was cancelled, so nothing is navigated.
                    if (uri != null) {
                        AnimationScreen screen = new AnimationScreen();
                        screen.setUrl(uri.toString());
                        // The picked content uri becomes both the url and the thumbnail of a new
                        // screen, which the detail screen then receives in the same bundle form as
                        // a list item.
                        screen.setImage();
                        screen.setThumbnail(uri.toString());
                        Bundle bundle = BackgroundAnimationsFragment.getArgsBundle(screen);
                        NavController controller = Navigation.findNavController(getView());
                        controller.navigate(R.id.action_mainFragment_to_animationScreenFragment, bundle);
                    }
                });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        binding = ChanimMainFragmentBinding.inflate(inflater, container, false);
        // The cast assumes ChAnimActivity is the host; any other host throws ClassCastException
        // here.
        ChAnimActivity activity = (ChAnimActivity) getActivity();
        animationsAdapter = new AnimationsAdapter();
        animationsAdapter.setClickListener(screen -> {
            // The getView check covers a click that arrives after the view is gone, when
            // findNavController would fail.
            if (AdUtils.isActivityAlive(activity) && getView() != null) {
                Bundle bundle = BackgroundAnimationsFragment.getArgsBundle(screen);
                NavController controller = Navigation.findNavController(getView());
                // Navigation is handed to the activity's show as a callback rather than run here.
                activity.show(() ->
                        controller.navigate(R.id.action_mainFragment_to_animationScreenFragment, bundle)
                );
            }
        });

        binding.rvAnimScreens.setAdapter(animationsAdapter);
        // Each new PagingData replaces the previous one in the adapter, and passing the view
        // lifecycle ties its collection to the view rather than to the fragment.
        mViewModel.getPagingData().observe(getViewLifecycleOwner(),
                pagingData -> animationsAdapter.submitData(getViewLifecycleOwner().getLifecycle(), pagingData));

        binding.back.setOnClickListener(view -> {
            getActivity().onBackPressed();
        });
        binding.add.setOnClickListener(view -> getContentLauncher.launch("image/*"));
        binding.settings.setOnClickListener(view -> {
            NavController controller = Navigation.findNavController(getView());
            controller.navigate(R.id.settingsFragment);
            activity.show();
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy, since the fragment instance can
        // outlive its view, for example on the back stack.
        binding = null;
    }

}
