/*
 * Detail screen for one animation passed in through the fragment arguments. It first shows the
 * thumbnail, and on every resume it makes sure the media file is cached, downloading it if it is
 * missing or empty. It then shows the file as an image through Glide or as a looping video. The
 * button toggles whether this animation is the saved charging animation. Setting it copies the
 * cached file to storage, saves the choice and starts the charging service. The binding is cleared
 * in onDestroyView.
 */
package com.renrenix.chanim.ui.animations;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.renrenix.chanim.R;
import com.renrenix.chanim.activities.ChAnimActivity;
import com.renrenix.chanim.databinding.ChanimAnimationDetailFragmentBinding;
import com.renrenix.chanim.model.AnimationScreen;
import com.renrenix.chanim.services.BroadcastReceiverService;
import com.renrenix.chanim.util.AnimationPrefs;
import com.renrenix.chanim.util.FileDownloader;
import com.github.lanvotor.utils.AdUtils;

import java.io.File;

public class BackgroundAnimationsFragment extends Fragment {
    private AnimationScreen animation;
    private ChanimAnimationDetailFragmentBinding binding;

    /**
     * The cast requires the host to be ChAnimActivity. Liveness is checked again inside the
     * callback because the permission result can arrive after the activity is gone.
     */
    private void checkPermissionAndSetAs(AnimationScreen screen) {
        if(!AdUtils.isActivityAlive(getActivity())) return;

        ((ChAnimActivity)getActivity()).askPermissions(() -> {
            if(!AdUtils.isActivityAlive(getActivity())) return;

            ((ChAnimActivity)getActivity()).show(() -> {
                setAsChargingAnimation(getContext(), screen);
            });
        });
    }

    private void downloadLiveMediaAndDisplay() {
        if (!AdUtils.isFragmentAlive(this)) return;

        File cacheFile = animation.getCacheFile(getContext());
        // The set-as button stays hidden until the media is ready, because setting only works when
        // the cache file holds data.
        binding.setAsAnimation.setVisibility(View.INVISIBLE);

        Consumer<Boolean> resultCallback = success -> {
            // The download can finish after the fragment has detached or started removing itself,
            // and then the result is dropped.
            if (getContext() == null || isRemoving()) return;

            // On failure the button stays hidden, and only the loading indicator is cleared.
            if (success) {
                if (animation.isImage()) {
                    Glide.with(getContext())
                            .load(cacheFile)
                            .into(binding.img);
                } else if (animation.isVideo()) {
                    binding.video.setVisibility(View.VISIBLE);
                    binding.video.setVideoURI(Uri.fromFile(cacheFile));
                    // Looping is turned on once the player is prepared, because the MediaPlayer
                    // exists only from that point.
                    binding.video.setOnPreparedListener(mp -> mp.setLooping(true));
                    binding.video.start();
                    binding.video.requestFocus();
                }
                binding.setAsAnimation.setVisibility(View.VISIBLE);
            }
            binding.loading.setVisibility(View.GONE);
        };

        // A zero-length file counts as not cached and is downloaded again.
        if (cacheFile.exists() && cacheFile.length() > 0) {
            resultCallback.accept(true);
        } else {
            FileDownloader downloader = new FileDownloader()
                    .setStartCallback(() -> binding.loading.setVisibility(View.VISIBLE))
                    .setResultCallback(resultCallback);
            downloader.start(getActivity(), animation.getUrl(), cacheFile);
        }
    }

    public static Bundle getArgsBundle(AnimationScreen screen){
        Bundle arg = new Bundle();
        // The key must match the one read in onCreateView.
        arg.putSerializable("ch_anim", screen);
        return arg;
    }

    private void setAsChargingAnimation(Context context, AnimationScreen screen){
        File cacheFile = screen.getCacheFile(context);
        File storageFile = screen.getStorageFile(context);

        // If the cache file is missing or empty, nothing is saved and the UI is left unchanged.
        if (cacheFile.exists() && cacheFile.length() > 0) {
            FileDownloader.copyFile(cacheFile, storageFile);
            AnimationPrefs.saveAnimation(screen);
            // startChargingService returns early when no animation id is saved, so it is called
            // only after saveAnimation.
            BroadcastReceiverService.startChargingService(getActivity());
            updateUiForSelection();
        }
    }

    private void updateUiForSelection(){
        // For example, when this animation is the saved one, the button reads cancel and is drawn
        // at 0.7 alpha; otherwise it shows the set-as text at full opacity.
        boolean enabled = AnimationPrefs.isSavedAnimation(animation);
        binding.setAsAnimation.setText(enabled? R.string.chanim_cancel_animation : R.string.chanim_setas_left);
        binding.setAsAnimation.setAlpha(enabled ? .7f : 1f);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ChanimAnimationDetailFragmentBinding.inflate(inflater, container,false);
        ConstraintLayout view = binding.getRoot();

        // The arguments must come from getArgsBundle, otherwise getArguments or the cast fails
        // here.
        animation = (AnimationScreen) getArguments().getSerializable("ch_anim");

        Glide.with(getContext())
                .load(animation.getThumbnail())
                .into(binding.img);

        binding.video.setVisibility(View.GONE);

        updateUiForSelection();

        binding.back.setOnClickListener(v -> {
            Navigation.findNavController(getView()).popBackStack();
        });

        binding.setAsAnimation.setOnClickListener(v -> {
            if(AnimationPrefs.isSavedAnimation(animation)){
                AnimationPrefs.clearSavedAnimation(animation);
            }else {
                // Setting finishes asynchronously after the permission prompt, so the update below
                // may show the old state until setAsChargingAnimation updates the UI again.
                checkPermissionAndSetAs(animation);
            }
            updateUiForSelection();
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    @Override
    public void onResume() {
        super.onResume();
        // This runs on each resume rather than once in onCreateView, so returning to the screen
        // shows the media and restarts the video again.
        downloadLiveMediaAndDisplay();
    }
}
