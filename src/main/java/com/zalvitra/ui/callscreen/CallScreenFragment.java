/*
 * Shows a preview of one call screen passed in through the arguments bundle, and lets the user
 * apply it without a number or assign it to a picked contact. On each resume the screen's media is
 * taken from its cache file, or downloaded into it, and then shown as an image or a looping video.
 * The apply and contact buttons stay hidden until that succeeds, because applying copies the
 * cached file. The chosen button combination lives in yesNoButtonId: it is read back from
 * CallScreenStore on every UI refresh and written back on each next or previous click.
 */
package com.zalvitra.ui.callscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvitra.ZalviTraActivity;
import com.zalvitra.R;
import com.zalvitra.adapter.CallScreenAdapter;
import com.zalvitra.databinding.CcCallscreenFragmentBinding;
import com.zalvitra.model.CallScreen;
import com.zalvitra.util.CallScreenStore;
import com.zalvitra.util.FileDownloader;
import com.github.lanvotor.utils.AdUtils;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import java.io.File;
import java.util.List;

public class CallScreenFragment extends Fragment {

    /**
     * Set in onCreateView and nulled in onDestroyView, so asynchronous callbacks must check it
     * before touching views.
     */
    private CcCallscreenFragmentBinding binding;
    private CallScreen call_screen;
    /**
     * Combined index into CallButtons, covering both the end-call icon and the answer animation.
     */
    private int yesNoButtonId;
    /**
     * Registered in onCreate because activity-result launchers have to be registered before the
     * fragment is started.
     */
    private ActivityResultLauncher<Intent> pickContactLauncher;

    private void changeAnswerButtons() {
        Pair<Integer, Integer> drawables = CallButtons.getButtonResources(yesNoButtonId);
        binding.btnNo.setBackgroundResource(drawables.first);
        binding.btnYes.setAnimation(drawables.second);
        binding.btnYes.playAnimation();
    }

    /**
     * Runs on every onResume, so returning to the fragment shows the cached media again without
     * downloading it a second time.
     */
    private void downloadLiveMediaAndDisplay() {
        if (!AdUtils.isContextValid(getContext())) return;

        File file = call_screen.getCacheFile(getContext());

        // Hidden until the media is ready, since setColorPhone does nothing unless the cache file
        // exists and is non-empty.
        binding.selectContact.setVisibility(View.INVISIBLE);
        binding.setAsZalvitra.setVisibility(View.INVISIBLE);

        Consumer<Boolean> downloadFinish = isSuccess -> {
            // The callback can arrive after the fragment has lost its context or its view, or is
            // being removed.
            if (getContext() == null || binding == null || isRemoving()) return;

            if (isSuccess) {
                if (call_screen.isImage()) {
                    Glide.with(getContext()).load(file).into(binding.img);
                } else if (call_screen.isVideo()) {
                    binding.video.setVisibility(View.VISIBLE);
                    binding.video.setVideoURI(Uri.fromFile(file));
                    binding.video.setOnPreparedListener(mp -> mp.setLooping(true)); // Set video to loop
                    binding.video.start();
                    binding.video.requestFocus();
                }
                binding.selectContact.setVisibility(View.VISIBLE);
                binding.setAsZalvitra.setVisibility(View.VISIBLE);
            }

            // The spinner is hidden on failure as well; in that case the two action buttons stay
            // hidden.
            binding.loading.setVisibility(View.GONE);
        };

        // A non-empty cache file counts as complete and is shown at once through the same
        // callback, which then runs synchronously.
        if (file.exists() && file.length() > 0) {
            downloadFinish.accept(true);
        } else {
            new FileDownloader()
                    .setStartCallback(() -> binding.loading.setVisibility(View.VISIBLE))
                    .setResultCallback(downloadFinish)
                    .start(getActivity(), call_screen.getUrl(), file);
        }
    }

    /**
     * The key must match the one read back in onCreateView.
     */
    public static Bundle getArgsBundle(CallScreen call_screen) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("call_screen", call_screen);
        return bundle;
    }

    /**
     * The contact-picker path passes rewarded as true and goes straight to setColorPhone after
     * askPermissions; the apply button passes false, so setColorPhone then runs from the
     * showInters callback.
     */
    private void setAsColorPhone(String number, CallScreen call_screen, boolean rewarded) {
        if (!AdUtils.isActivityAlive(getActivity())) return;

        ((ZalviTraActivity) getActivity()).askPermissions(() -> {
            // Checked again because the permission callback can arrive after the activity has gone
            // away.
            if (!AdUtils.isActivityAlive(getActivity())) return;

            if (rewarded) {
                setColorPhone(getContext(), number, call_screen);
            } else {
                ((ZalviTraActivity) getActivity()).showInters(() -> setColorPhone(getContext(), number, call_screen));
            }
        });
    }

    /**
     * Copies the cached media into storage, records the screen for the number and stores the
     * current button index wrapped by cycleIndex. An empty or missing cache file leaves the stored
     * selection unchanged.
     */
    private void setColorPhone(Context context, String number, CallScreen call_screen) {
        if (!AdUtils.isContextValid(context)) return;

        File cachedFile = call_screen.getCacheFile(context);
        File destinationFile = call_screen.getStorageFile(context);

        if (cachedFile.exists() && cachedFile.length() > 0) {
            FileDownloader.copyFile(cachedFile, destinationFile);
            CallScreenStore.setScreenForNumber(number, call_screen);
            CallScreenStore.setCallButtons(call_screen, CallButtons.cycleIndex(yesNoButtonId));

            updateUiForSelection();
        }
    }

    /**
     * Called after every change to the selection. It re-reads the stored button index, so the
     * preview always matches what CallScreenStore holds.
     */
    private void updateUiForSelection() {
        boolean isDefault = CallScreenStore.isDefaultScreen(call_screen);
        boolean isUserSet = CallScreenStore.isUserScreen(call_screen);
        boolean isSelected = isUserSet || isDefault;

        binding.setAsZalvitra.setText(isSelected ? R.string.cc_cancel_color_call : R.string.cc_set_as_color_call);
        binding.setAsZalvitra.setAlpha(isSelected ? 0.7f : 1f);
        // A screen already assigned by the user hides the contact picker.
        binding.selectContact.setVisibility(isUserSet ? View.GONE : View.VISIBLE);

        yesNoButtonId = CallScreenStore.getCallButtons(call_screen.getIdForFile());
        changeAnswerButtons();

        // Listeners are reassigned on each refresh, replacing the previous ones rather than adding
        // to them.
        binding.btnNext.setOnClickListener(view -> {
            // Wraps forward: 13 becomes 14 and then 0. Each click is saved immediately.
            yesNoButtonId = CallButtons.cycleIndex(++yesNoButtonId);
            CallScreenStore.setCallButtons(call_screen, yesNoButtonId);
            changeAnswerButtons();
        });
        binding.btnPrev.setOnClickListener(view -> {
            // Wraps backward: 0 becomes -1 and then 13.
            yesNoButtonId = CallButtons.cycleIndex(--yesNoButtonId);
            CallScreenStore.setCallButtons(call_screen, yesNoButtonId);
            changeAnswerButtons();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pickContactLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        // Rows come from the Phone content URI used in pickContact, so the phone
                        // display-name, number and photo columns apply to them.
                        Uri contactUri = data.getData();
                        Cursor cursor = getActivity().getContentResolver().query(contactUri, null, null,
                                null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            String photoUri = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI));

                            binding.name.setText(name);
                            if (photoUri != null)
                                Glide.with(getContext()).load(Uri.parse(photoUri)).apply(RequestOptions.bitmapTransform(new RoundedCorners(500))).into(binding.avatar);

                            setAsColorPhone(number, call_screen, true);
                        }
                        // The cursor is closed whether or not a row was found.
                        if (cursor != null) cursor.close();
                    }
                });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CcCallscreenFragmentBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        call_screen = (CallScreen) getArguments().getSerializable("call_screen");

        CallScreenAdapter.FakeCaller[] fakeCallers = CallScreenAdapter.FAKE_CALLERS;
        // A random sample caller fills the preview, so a new one can appear each time the view is
        // created.
        CallScreenAdapter.FakeCaller fake = fakeCallers[(int) (Math.random() * fakeCallers.length)];
        Glide.with(getContext()).load(fake.avatarRes).apply(RequestOptions.bitmapTransform(new RoundedCorners(500))).into(binding.avatar);
        binding.name.setText(fake.nameRes);

        // The thumbnail stands in until the full media is ready.
        Glide.with(getContext()).load(call_screen.getThumbnail()).into(binding.img);

        // The video view stays hidden until a downloaded video is ready to play.
        binding.video.setVisibility(View.GONE);
        updateUiForSelection();

        binding.back.setOnClickListener(view -> Navigation.findNavController(getView()).popBackStack());
        // Acts as a toggle: an applied screen is removed, otherwise it is applied without a
        // number. The label is refreshed right after, although applying may still be waiting on
        // permission callbacks.
        binding.setAsZalvitra.setOnClickListener(view -> {
            if (CallScreenStore.isDefaultScreen(call_screen) || CallScreenStore.isUserScreen(call_screen))
                CallScreenStore.removeScreen(call_screen);
            else
                setAsColorPhone(null, call_screen, false);
            updateUiForSelection();
        });
        // Consent is asked first, then the READ_CONTACTS permission check, then the contact
        // picker.
        binding.selectContact.setOnClickListener(view -> PrivacyDialog.showDialog(getActivity(), () -> {
            TedPermission.create()
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            pickContact();
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            pickContact();
                        }
                    })
                    .setDeniedMessage(R.string.cc_readcontact_permission_reject)
                    .setPermissions(android.Manifest.permission.READ_CONTACTS)
                    .check();
        }));

        return root;
    }

    private void pickContact() {
        Intent in = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        pickContactLauncher.launch(in);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding so the fragment does not hold views after they are destroyed.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        downloadLiveMediaAndDisplay();
    }
}
