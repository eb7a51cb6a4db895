/*
 * Hosts the main screen: a category list, a paged grid of call screens, a back button and a toggle
 * for a stored torch flag. Selecting a category stores its index in the view model and either
 * changes the grid's filter or, for the custom category, asks for image read permission and opens
 * an image picker whose result becomes a call screen. Tapping a call screen navigates to the call
 * screen destination, but when the activity's ad module has its popup enabled and the item is
 * locked, the popup runs first and its callback records the URL as unlocked. The binding is valid
 * only between onCreateView and onDestroyView.
 */
package com.zalvitra.ui.main;

import android.Manifest;
import android.os.Build;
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
import androidx.navigation.Navigation;

import com.zalvitra.ZalviTraActivity;
import com.zalvitra.R;
import com.zalvitra.adapter.CallScreenAdapter;
import com.zalvitra.adapter.CategoryAdapter;
import com.zalvitra.databinding.CcMainFragmentBinding;
import com.zalvitra.model.CallScreen;
import com.zalvitra.model.Category;
import com.zalvitra.ui.callscreen.CallScreenFragment;
import com.zalvitra.util.UnlockedItemStore;
import com.github.lanvotor.module.AdModule;
import com.github.lanvotor.utils.AdUtils;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends Fragment {

    /**
     * Paper key for the torch flag; a missing value reads as enabled.
     */
    private static final String KEY_IS_TORCH_ENABLED = "isTorchEnabled";

    private MainViewModel mViewModel;
    private CcMainFragmentBinding binding;
    private CategoryAdapter categoryAdapter;
    private CallScreenAdapter callScreenAdapter;
    /**
     * Unlocked URLs read from the store when the view is created, passed to the adapter along with
     * the lock flag.
     */
    private List<String> unlockedCallScreenUrls;
    /**
     * Registered in onCreate because activity result launchers must be registered before the
     * fragment starts; launched only from the custom category's permission grant.
     */
    private ActivityResultLauncher<String> getContentLauncher;

    /**
     * Draws the flash button from the stored flag (default true) and toggles it on each click. The
     * click handler reads the flag from storage again instead of reusing the value read here, so
     * it stays right after any number of taps.
     */
    private void configureFlash() {
        boolean isTorchEnabled = Paper.book().read(KEY_IS_TORCH_ENABLED, true);
        binding.flash.setBackgroundResource(isTorchEnabled ? R.drawable.cc_ic_flash_notifs_active : R.drawable.cc_ic_flash_notifs_passive);
        binding.flash.setOnClickListener(v -> {
            boolean wasEnabled = Paper.book().read(KEY_IS_TORCH_ENABLED, true);
            if (wasEnabled) {
                Paper.book().write(KEY_IS_TORCH_ENABLED, false);
                binding.flash.setBackgroundResource(R.drawable.cc_ic_flash_notifs_passive);
            } else {
                Paper.book().write(KEY_IS_TORCH_ENABLED, true);
                binding.flash.setBackgroundResource(R.drawable.cc_ic_flash_notifs_active);
            }
        });
    }

    /**
     * zalviTraActivity.showInters() is called only when showInters is true; the popup path passes
     * false.
     */
    private void redirect(ZalviTraActivity zalviTraActivity, CallScreen callScreen, boolean showInters) {
        final Bundle args = CallScreenFragment.getArgsBundle(callScreen);
        Navigation.findNavController(getView()).navigate(R.id.action_zalviTraFragment_to_callScreenFragment, args);
        if (showInters) {
            zalviTraActivity.showInters();
        }
    }

    /**
     * A null list from the store leaves the adapter's unlocked list as it was; only the lock flag
     * is applied.
     */
    private void updateLockFeature(boolean locked) {
        callScreenAdapter.setLockedFeature(locked);
        if (unlockedCallScreenUrls != null) {
            callScreenAdapter.setUnlockedUrlList(unlockedCallScreenUrls);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null result means the picker returned nothing and no navigation happens. The picked
        // URI string is used as both URL and thumbnail of a new CallScreen, which opens without
        // the showInters call that redirect can make.
        getContentLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), result -> {
            if (result != null) {
                CallScreen pickedScreen = new CallScreen();
                pickedScreen.setUrl(result.toString());
                pickedScreen.setImage();
                pickedScreen.setThumbnail(result.toString());

                final Bundle args = CallScreenFragment.getArgsBundle(pickedScreen);
                Navigation.findNavController(getView()).navigate(R.id.action_zalviTraFragment_to_callScreenFragment, args);
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(MainViewModel.class);

        binding = CcMainFragmentBinding.inflate(inflater, container, false);

        // Read once per view; URLs unlocked later through the popup go to the store but not into
        // this field.
        final UnlockedItemStore store = new UnlockedItemStore(getContext());
        unlockedCallScreenUrls = store.getUnlockedItemUrlList();

        final ZalviTraActivity zalviTraActivity = (ZalviTraActivity) getActivity();

        // Computed below from the activity's ad module at view creation only, then passed to the
        // adapter as its lock flag.
        boolean popupEnabled = false;

        callScreenAdapter = new CallScreenAdapter();
        callScreenAdapter.setClickListener((callScreen, isLocked) -> {
            // If AdUtils.isActivityAlive reports the activity is not alive, the click is ignored.
            if (!AdUtils.isActivityAlive(zalviTraActivity)) return;

            final AdModule popupAds = zalviTraActivity.zalviTraConfigure;

            // Without an ad module, with the popup disabled, or for an item not locked, the tap
            // navigates at once and asks for showInters. Example: popup enabled but isLocked false
            // takes this path.
            if (popupAds == null || !popupAds.getPopupEnabled() || !isLocked) {
                redirect(zalviTraActivity, callScreen, true);
                return;
            }

            // Only a locked item with the popup enabled gets here. The callback ignores ret,
            // appends the URL to the stored list (creating the list when the store returns null)
            // and navigates without showInters.
            popupAds.showPopup(zalviTraActivity, ret -> {
                List<String> unlockedItemUrlList = store.getUnlockedItemUrlList();
                if (unlockedItemUrlList == null) unlockedItemUrlList = new ArrayList<>();
                unlockedItemUrlList.add(callScreen.getUrl());
                store.setUnlockedItemUrlList(unlockedItemUrlList);
                redirect(zalviTraActivity, callScreen, false);
            });
        });

        // A null activity leaves popupEnabled false, so the adapter gets false.
        if (zalviTraActivity != null) {
            AdModule popupAds = zalviTraActivity.zalviTraConfigure;
            if (popupAds != null && popupAds.getPopupEnabled()) popupEnabled = true;
        }

        updateLockFeature(popupEnabled);

        binding.rvCallscreens.setAdapter(callScreenAdapter);

        // The view model keeps the selected index across view recreation; its initial value is 1.
        categoryAdapter = new CategoryAdapter(mViewModel.getCategorySelectedIndex().getValue());

        categoryAdapter.setClickListener(result -> {
            mViewModel.setCategorySelectedIndex(result.first);

            final Category selectedCategory = result.second;

            // The custom category needs image read permission (storage before Android 13) before
            // the picker opens for images. A denial does nothing, and the filter and title stay as
            // they were.
            if (selectedCategory.isCustom()) { // is custom cat
                TedPermission.create().setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        getContentLauncher.launch("image/*");
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                    }
                }).setPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE).check();
            } else {
                final String filter = selectedCategory.getFilter();
                mViewModel.setFilter(filter);
                binding.selectedCat.setText(selectedCategory.getName());
            }

            // Called on every category tap, custom or not.
            zalviTraActivity.showInters();
        });

        binding.rvCategories.setAdapter(categoryAdapter);

        // Submission is tied to the view's lifecycle, since the adapter and binding are recreated
        // with each view.
        mViewModel.getPagingData().observe(getViewLifecycleOwner(), data -> callScreenAdapter.submitData(getViewLifecycleOwner().getLifecycle(), data));
        mViewModel.getCategoriesLiveData().observe(getViewLifecycleOwner(), categories -> {
            // getValue() is unboxed to int, which relies on the index never being null. The title
            // is set only when the list has that index, e.g. a one-element list with selected 1
            // leaves the title unchanged.
            int selected = mViewModel.getCategorySelectedIndex().getValue();
            categoryAdapter.setData(selected, categories);
            if (categories != null && categories.size() > selected) {
                binding.selectedCat.setText(categories.get(selected).getName());
            }
        });

        // The back button forwards to the activity's back handling.
        binding.back.setOnClickListener(v -> getActivity().onBackPressed());

        configureFlash();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // itself lives on.
        binding = null;
    }
}
