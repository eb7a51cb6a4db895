/*
 * Drives the settings screen for the edge-light live wallpaper. It checks whether the active live
 * wallpaper comes from this package, offers the system picker to turn it on or clears it to turn
 * it off, and saves border, notch and image settings to ColorPresets through seek bars that also
 * redraw a preview. Border colors and wallpapers arrive as MainViewModel LiveData and feed
 * BorderColorAdapter and WallpaperAdapter. A picked wallpaper is downloaded to bg.png and rescaled
 * to the screen. The static isDordaVoImplemented flag and the isBackGroundEnabled and hasImage
 * fields together gate the background-image switch and the transparent styling, and onCreate and
 * onResume recompute all three.
 */
package com.dordavo.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.dordavo.DordaVoModule;
import com.dordavo.R;
import com.dordavo.adapter.BorderColorAdapter;
import com.dordavo.adapter.WallpaperAdapter;
import com.dordavo.api.ApiClient;
import com.dordavo.databinding.ElActivityMainBinding;
import com.calmezo.helper.ResourceStatus;
import com.dordavo.model.BorderColorModel;
import com.dordavo.model.WallpaperModel;
import com.dordavo.service.EdgeLightService;
import com.dordavo.utils.BackgroundImageHelper;
import com.dordavo.utils.ColorPresets;
import com.dordavo.utils.ScreenUtils;
import com.dordavo.viewmodel.MainViewModel;
import com.google.android.material.tabs.TabLayout;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Both adapters are refreshed wholesale with notifyDataSetChanged after an item is unlocked or a
 * download ends, so that lint warning is suppressed for the whole class.
 */
@SuppressLint("NotifyDataSetChanged")
public class EdgeMainActivity extends AppCompatActivity {
    private static final String TAG = "EdgeMainActivity2";
    /**
     * True only when the current live wallpaper's package equals this app's package.
     * configureWallpaperImplementation overwrites it on every call, and the switch listener sets
     * it false after clearing the wallpaper; being static, it outlives this instance.
     */
    public static boolean isDordaVoImplemented;
    /**
     * This class only reads and resets it: when onResume finds it true, the custom color list is
     * reloaded once.
     */
    public static boolean backFromCustomActivity;
    /**
     * Intent extra key for the DordaVoModule, used both when this activity is started and when it
     * forwards the module to CustomEdgeActivity.
     */
    public static final String EDGE_CONFIGURE = "edgeConfigure";
    /**
     * Null when started through start(Context). Every use checks for null: without a module,
     * locked items unlock at once and showInters runs its action directly.
     */
    private DordaVoModule edgeConfigure;
    private ElActivityMainBinding binding;
    private int lastSelectedModelPosition;
    private BorderColorAdapter borderColorAdapter;
    private MainViewModel mainViewModel;
    private RecyclerView.LayoutManager rvColorsLayoutManager;

    /**
     * Index of the selected color tab: 0 is the custom tab, and 1 to 3 map to the 2-, 3- and
     * 4-color tabs.
     */
    private int curTabPosition;
    private WallpaperManager wallpaperManager;
    private WallpaperAdapter wallpaperAdapter;
    private boolean isBackGroundEnabled;
    private boolean hasImage;
    /**
     * Both launchers are registered in onCreate and form a chain: permission request, then the
     * image picker, then CropActivity.
     */
    private ActivityResultLauncher<String> getImageFromGallery;
    private ActivityResultLauncher<String> askReadStoragePermission;

    public static void start(Context context) {
        Intent starter = new Intent(context, EdgeMainActivity.class);
        context.startActivity(starter);
    }

    /**
     * The module travels as a Serializable extra and is read back with getSerializableExtra in
     * onCreate.
     */
    public static void start(Context context, DordaVoModule edgeConfigure) {
        Intent intent = new Intent(context, EdgeMainActivity.class);
        intent.putExtra(EDGE_CONFIGURE, edgeConfigure);
        context.startActivity(intent);
    }

    /**
     * Sets the progress from the stored value before attaching the listener, so the initial
     * setProgress does not write back or redraw. After that, every change stores the progress and
     * refreshes the preview.
     */
    private void bindSeekBarToPref(int seekBarId, String key, int defaultValue) {
        SeekBar seekBar = findViewById(seekBarId);
        seekBar.setProgress(ColorPresets.getInt(key, defaultValue));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Stores first so that changeInitCustomView reads the new value.
                ColorPresets.putInt(key, progress);
                changeInitCustomView();
            }
        });
    }

    /**
     * Reads the nine geometry and speed prefs and pushes them into the startEdgeLayout preview.
     * The defaults must match those in initSeekBars; otherwise, with nothing stored, the preview
     * and the seek bar would disagree (for example, both must assume border size 40).
     */
    private void changeInitCustomView() {
        int speedProgress = ColorPresets.getInt("cyclespeed", 15);
        int borderProgress = ColorPresets.getInt("bordersize", 40);
        int radiusBottomProgress = ColorPresets.getInt("radiusbottom", 76);
        int radiusTopProgress = ColorPresets.getInt("radiustop", 96);
        int notchWidth = ColorPresets.getInt("notchwidth", 150);
        int notchHeight = ColorPresets.getInt("notchheight", 60);
        int notchRadiusTop = ColorPresets.getInt("notchradiustop", 0);
        int notchRadiusBottom = ColorPresets.getInt("notchradiusbottom", 0);
        int notchFullnessProgress = ColorPresets.getInt("notchfullnessbottom", 82);


        binding.startEdgeLayout.setBorderSize(borderProgress);
        binding.startEdgeLayout.setCycleSpeed(speedProgress);
        binding.startEdgeLayout.setNotchFullnessBottom(notchFullnessProgress);
        binding.startEdgeLayout.setRadiusBottom(radiusBottomProgress);
        binding.startEdgeLayout.setRadiusTop(radiusTopProgress);
        binding.startEdgeLayout.setNotchWidth(notchWidth);
        binding.startEdgeLayout.setNotchHeight(notchHeight);
        binding.startEdgeLayout.setNotchRadiusTop(notchRadiusTop);
        binding.startEdgeLayout.setNotchRadiusBottom(notchRadiusBottom);
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the activity was started without the extra.
        edgeConfigure = (DordaVoModule) getIntent().getSerializableExtra(EDGE_CONFIGURE);
        binding = ElActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // finish() only schedules the close, so the rest of onCreate still runs in this call.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER)) {
            Toasty.warning(this, getString(R.string.edge_does_not_support), Toast.LENGTH_LONG).show();
            finish();
        }
        ApiClient.setAppContext(this);
        if (edgeConfigure != null) {
            edgeConfigure.loadTop(this, findViewById(R.id.layout_top_banner));
            edgeConfigure.loadBottom(this, findViewById(R.id.layout_banner_bottom));
        }




        // Scoped to this activity, so the ViewModel and its LiveData survive configuration
        // changes.
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);

        // Must come before initDordaVoSwitch and initBackGroundValues, since both read
        // ColorPresets.
        ColorPresets.init(this);
        wallpaperManager = WallpaperManager.getInstance(this);
        // Computes isDordaVoImplemented first, so initBackGroundValues on the next line sees the
        // fresh value.
        initDordaVoSwitch();
        initBackGroundValues();

        // Set before the listener is attached, so restoring the state does not persist anything or
        // show the toast.
        binding.switchBackGroundImage.setChecked(isBackGroundEnabled && hasImage && isDordaVoImplemented);
        binding.layoutGallery.setVisibility(isBackGroundEnabled && hasImage && isDordaVoImplemented ? View.VISIBLE : View.GONE);
        // If the wallpaper is not ours, the switch is forced back off. That setChecked(false)
        // fires this listener again, which stores enableimage as false.
        binding.switchBackGroundImage.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ColorPresets.putBoolean("enableimage", isChecked);
            binding.layoutGallery.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (!isDordaVoImplemented && isChecked) {
                Toast.makeText(this, getString(R.string.edge_enable_wp), Toast.LENGTH_SHORT).show();
                binding.switchBackGroundImage.setChecked(false);
            } else {
                // Re-reads the stored flags and updates the transparent styling, only when a
                // background image exists.
                if (hasImage) initBackGroundValues();
            }
        });

        lastSelectedModelPosition = ColorPresets.getInt("edge_ledge_last_selected_model_position", 0);
        binding.colorTabLayout.addTab(binding.colorTabLayout.newTab().setText(R.string.edge_custom_big));
        binding.colorTabLayout.addTab(binding.colorTabLayout.newTab().setText(R.string.edge_2_color_big));
        binding.colorTabLayout.addTab(binding.colorTabLayout.newTab().setText(R.string.edge_3_color_big));
        binding.colorTabLayout.addTab(binding.colorTabLayout.newTab().setText(R.string.edge_4_color_big));
        // Defaults to tab 1 (2 colors). The stored value must be 0 to 3, because getTabAt returns
        // null for any other index.
        int curTabPos = curTabPosition = ColorPresets.getInt("edge_ledge_selected_tab", 1);
        // Selected before the tab listener is added, so restoring the tab skips showInters; the
        // list is filled explicitly on the next line.
        binding.colorTabLayout.getTabAt(curTabPos).select();
        fillBorderColorList(curTabPosition);
        binding.colorTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab switch, the saved preference and the list reload all wait until
                // showInters runs the action.
                showInters(()->{
                    curTabPosition = tab.getPosition();
                    ColorPresets.putInt("edge_ledge_selected_tab", curTabPosition);
                    binding.imageAddCustomModel.setVisibility(curTabPosition == 0 ? View.VISIBLE : View.GONE);
                    fillBorderColorList(curTabPosition);
                });
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Opens the custom-model editor and passes on the same module, which may be null.
        binding.imageAddCustomModel.setOnClickListener(v -> {
            Intent intent = new Intent(this, CustomEdgeActivity.class);
            intent.putExtra(EDGE_CONFIGURE, edgeConfigure);
            startActivity(intent);
        });
        binding.rvColors.setHasFixedSize(true);
        rvColorsLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.rvColors.setLayoutManager(rvColorsLayoutManager);
        // Locked colors go through edgeConfigure.showPopup first; unlocked colors go through
        // showInters.
        borderColorAdapter = new BorderColorAdapter((model, position, isLocked) -> {
            Log.d(TAG, "onColorClicked: isLocked: " + isLocked);
            if (isLocked) {
                // Appends the color id to the stored id list (creating the list when none is
                // stored), selects the model, and redraws every row.
                Consumer<Boolean> consumer = isPurchased -> {
                    List<Integer> savedColorIds = ColorPresets.getSavedColorIds();
                    if (savedColorIds == null) savedColorIds = new ArrayList<>();
                    savedColorIds.add(model.getId());
                    ColorPresets.setSavedColorIds(savedColorIds);
                    redirectAfterClick(model, position);
                    borderColorAdapter.notifyDataSetChanged();
                };
                if (edgeConfigure != null) {
                    edgeConfigure.showPopup(this, consumer);
                } else consumer.accept(true);
            } else {
                showInters(() -> redirectAfterClick(model, position));

            }
        });
        binding.rvColors.setAdapter(borderColorAdapter);
        // These calls stay in onCreate because registerForActivityResult must be called before the
        // activity is started.
        initSeekBars();
        initWpRecyclerView();
        subscribeColorList();
        initGalleryLauncher();
        initReadStorageLauncher();
        binding.chooseFromGallery.setOnClickListener(v -> {
            // From Android 13 images are read under READ_MEDIA_IMAGES; READ_EXTERNAL_STORAGE is
            // never granted there.
            askReadStoragePermission.launch(Build.VERSION.SDK_INT >= 33
                    ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE);
        });

        binding.imageBack.setOnClickListener(view -> onBackPressed());

        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations.
        getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);


        // let the live wallpaper show behind the activity
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                getWindow()
                        .setFlags(
                                WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER,
                                WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
            }
        }, 500);
    }


    /**
     * Recomputes the wallpaper state on every resume, because the user may come back from the
     * live-wallpaper picker opened by openEdgeLightService.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (backFromCustomActivity) {
            backFromCustomActivity = false;
            // Uses the same arguments as the custom tab in fillBorderColorList.
            mainViewModel.fillColorList(true, -1);
        }
        configureWallpaperImplementation();
        binding.layoutChooseColor.setVisibility(isDordaVoImplemented ? View.VISIBLE : View.GONE);
        // initDordaVoSwitch below runs configureWallpaperImplementation again. As a result,
        // startEdgeLayout ends up GONE whenever our wallpaper is active, not as set here.
        binding.startEdgeLayout.setVisibility(isDordaVoImplemented ? View.VISIBLE : View.GONE);
        initDordaVoSwitch();
        initBackGroundValues();
        // setChecked(true) fires the switch listener, which re-stores enableimage and calls
        // initBackGroundValues again.
        if (isDordaVoImplemented && hasImage && ColorPresets.getBoolean("enableimage", false)) {
            binding.switchBackGroundImage.setChecked(true);
            binding.layoutGallery.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false without a module. The result decides whether lock keys are shown in both
     * adapters.
     */
    private boolean configureHasPopupCallback() {
        if (edgeConfigure == null) return false;
        return edgeConfigure.getPopupEnabled();
    }

    /**
     * getWallpaperInfo returns null when a static image is set, so the flag is false in that case.
     * When our wallpaper is active, the preview is hidden and the root background becomes fully
     * transparent (color 0), letting the live wallpaper show through FLAG_SHOW_WALLPAPER.
     */
    private void configureWallpaperImplementation() {
        WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
        if (wallpaperInfo != null) {
            isDordaVoImplemented = wallpaperManager.getWallpaperInfo().getPackageName()
                    .equals(getPackageName());
        } else isDordaVoImplemented = false;
        binding.startEdgeLayout.setVisibility(isDordaVoImplemented ? View.GONE : View.VISIBLE);
        binding.rootLayout.setBackgroundColor(isDordaVoImplemented ? 0 :
                ContextCompat.getColor(this, R.color.edge_main_bg_color));
    }

    /**
     * Tab 0 loads the custom list with (true, -1). Any other tab n loads (false, n + 1), so tab 1
     * requests 2-color models and tab 3 requests 4-color models, matching the tab labels.
     */
    private void fillBorderColorList(int position) {
        binding.imageAddCustomModel.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        if (position == 0) {
            mainViewModel.fillColorList(true, -1);
        } else {
            binding.imageAddCustomModel.setVisibility(View.GONE);
            mainViewModel.fillColorList(false, position + 1);
        }
    }

    /**
     * The background counts as shown only when the pref is on, an image file exists, and our
     * wallpaper is active.
     */
    private void initBackGroundValues() {
        isBackGroundEnabled = ColorPresets.getBoolean("enableimage", false);
        BackgroundImageHelper backgroundImageHelper = new BackgroundImageHelper();
        hasImage = backgroundImageHelper.hasBackgroundImage(this);
        boolean isWP = hasImage && isBackGroundEnabled && isDordaVoImplemented;
        // Passing false restores only the four panel backgrounds; the root color is left to
        // configureWallpaperImplementation.
        setBlackTransparentBg(isWP);

    }

    /**
     * Reached from both onCreate and onResume; each call replaces the switch listener set by the
     * previous call.
     */
    private void initDordaVoSwitch() {
        configureWallpaperImplementation();
        Log.d(TAG, "onCreate: isDordaVoImplemented: " + isDordaVoImplemented);
        // This runs while the previous listener is still attached, so on resume a changed state is
        // first handled by that listener.
        binding.switchDordaVo.setChecked(isDordaVoImplemented);
        binding.layoutChooseColor.setVisibility(isDordaVoImplemented ? View.VISIBLE : View.GONE);
        binding.switchDordaVo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.startEdgeLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            // When the user has just switched on, our wallpaper is usually not active yet, so the
            // flag stays false and the picker opens below.
            configureWallpaperImplementation();
            if (isChecked && hasImage && isBackGroundEnabled) {
                binding.switchBackGroundImage.setChecked(true);
                binding.layoutGallery.setVisibility(View.VISIBLE);
            }
            if (!isChecked){
                // This fires the background switch listener, which stores enableimage as false.
                binding.switchBackGroundImage.setChecked(false);
                binding.layoutGallery.setVisibility(View.GONE);
            }
            if (isDordaVoImplemented) {
                binding.layoutChooseColor.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            } else if (isChecked) {
                openEdgeLightService();
            }
            // WallpaperManager.clear resets to the system default wallpaper and may throw
            // IOException. On failure, the flag and background are left unchanged.
            if (isDordaVoImplemented && !isChecked) {
                try {
                    wallpaperManager.clear();
                    isDordaVoImplemented = false;
                    binding.rootLayout.setBackgroundColor(
                            ContextCompat.getColor(this, R.color.edge_main_bg_color));
                } catch (IOException e) {
                    Log.d(TAG, "onCheckedChanged: wallpaperManager.clear() exception: " + e);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * GetContent yields a null uri when the user cancels, and then nothing starts. Otherwise
     * CropActivity receives the uri as the string extra "cropUri".
     */
    private void initGalleryLauncher() {
        getImageFromGallery = registerForActivityResult(new ActivityResultContracts.GetContent(),
                uri -> {
                    Intent intent = new Intent(this, CropActivity.class);
                    if (uri != null) {
                        intent.putExtra("cropUri", uri.toString());
                        startActivity(intent);
                    }
                });
    }

    /**
     * If permission is denied, nothing happens and the picker is not opened.
     */
    private void initReadStorageLauncher() {
        askReadStoragePermission = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(), isGranted -> {
                    if (isGranted)
                        getImageFromGallery.launch("image/*");
                });
    }

    /**
     * The first ten keys share their defaults with changeInitCustomView. The lockscreen border and
     * the four image visibility and desaturation keys are only stored here, so moving those bars
     * redraws the preview with unchanged values.
     */
    private void initSeekBars() {
        bindSeekBarToPref(R.id.seekBarSpeed, "cyclespeed", 15);
        bindSeekBarToPref(R.id.seekBarBorderSize, "bordersize", 40);
        bindSeekBarToPref(R.id.seekBarBorderSizeLockscreen, "bordersizelockscreen", 20);
        bindSeekBarToPref(R.id.seekBarRadiusBottom, "radiusbottom", 76);
        bindSeekBarToPref(R.id.seekBarRadiusTop, "radiustop", 96);
        bindSeekBarToPref(R.id.seekBarNotchWidth, "notchwidth", 150);
        bindSeekBarToPref(R.id.seekBarNotchHeight, "notchheight", 60);
        bindSeekBarToPref(R.id.seekBarNotchRadiusTop, "notchradiustop", 0);
        bindSeekBarToPref(R.id.seekBarNotchRadiusBottom, "notchradiusbottom", 0);
        bindSeekBarToPref(R.id.seekBarNotchFullness, "notchfullnessbottom", 82);
        bindSeekBarToPref(R.id.seekBarVisibilityLocked, "imagevisibilitylocked", 70);
        bindSeekBarToPref(R.id.seekBarVisibilityUnlocked, "imagevisibilityunlocked", 40);
        bindSeekBarToPref(R.id.seekBarDesaturationLocked, "imagedesaturationlocked", 30);
        bindSeekBarToPref(R.id.seekBarDesaturationUnlocked, "imagedesaturationunlocked", 50);

    }

    private void initWpRecyclerView() {

        // Locked wallpapers go through showPopup first and then download with isNotifyRequired
        // true; unlocked ones download directly.
        wallpaperAdapter = new WallpaperAdapter((model, isLocked) -> {
            if (isLocked) {
                Consumer<Boolean> consumer = isPurchased -> {
                    // Records the wallpaper's original URL in the stored list, creating the list
                    // when none is stored.
                    List<String> wallpaperUrls = ColorPresets.getWallpaperUrls();
                    if (wallpaperUrls == null) wallpaperUrls = new ArrayList<>();
                    wallpaperUrls.add(model.getOriginalUrl());
                    ColorPresets.setWallpaperUrls(wallpaperUrls);
                    redirectWallpaperClick(model, true);
                    wallpaperAdapter.notifyDataSetChanged();
                };
                if (edgeConfigure != null) {
                    edgeConfigure.showPopup(this, consumer);
                } else consumer.accept(true);
            } else redirectWallpaperClick(model, false);
        });
        binding.rvWallpapers.setHasFixedSize(true);
        binding.rvWallpapers.setAdapter(wallpaperAdapter);
        // Lock keys appear only when the module reports the popup as enabled.
        wallpaperAdapter.setKeyVisible(configureHasPopupCallback());
        // A SUCCESS with null data leaves the adapter unchanged. ERROR hides the list, and nothing
        // in this class shows it again.
        mainViewModel.getWallPaperList().observe(this, listResource -> {
            if (listResource.getStatus() == ResourceStatus.SUCCESS) {

                if (listResource.getData() != null)
                    wallpaperAdapter.setData(listResource.getData());
            } else if (listResource.getStatus() == ResourceStatus.ERROR) {
                binding.rvWallpapers.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Opens the system live-wallpaper preview for EdgeLightService; whether the user applied it is
     * detected in onResume.
     */
    private void openEdgeLightService() {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(this, EdgeLightService.class));
        startActivity(intent);
    }

    /**
     * The stored position is what subscribeColorList scrolls back to after each list reload.
     */
    private void redirectAfterClick(BorderColorModel model, int position) {
        ColorPresets.setSelectedModel(model);
        ColorPresets.putInt("edge_ledge_last_selected_model_position", position);
        rvColorsLayoutManager.scrollToPosition(position);
    }

    private void redirectWallpaperClick(WallpaperModel model, boolean isNotifyRequired) {
        // Index 0 is taken as the height and index 1 as the width. If getScreenSize returns {2400,
        // 1080}, the image is rewritten at 1080 wide by 2400 high.
        int heightScreen = ScreenUtils.getScreenSize(this)[0];
        int widthScreen = ScreenUtils.getScreenSize(this)[1];
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.edge_wait));
        // The dialog is not cancelable, which blocks input until the download ends.
        progressDialog.setCancelable(false);

        // Always writes to filesDir/bg.png, replacing any earlier download. The dialog appears
        // when the download starts or resumes.
        PRDownloader.download(model.getOriginalUrl(), getFilesDir().getAbsolutePath(), "bg.png")
                .build()
                .setOnStartOrResumeListener(progressDialog::show)
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        String path = getFilesDir() + File.separator + "bg.png";
                        Bitmap source = BitmapFactory.decodeFile(path);
                        // decodeFile returns null for a missing or undecodable file, so the flow
                        // stops here with an error toast.
                        if (source == null) {
                            progressDialog.dismiss();
                            Toast.makeText(EdgeMainActivity.this, getString(R.string.utils_error),
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Scaling and PNG encoding run off the main thread. shutdown still lets
                        // the already-queued task finish.
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        Handler handler = new Handler(Looper.getMainLooper());
                        executor.execute(() -> {
                            File imageFile = new File(path);
                            try {
                                // Overwrites the downloaded file in place with the scaled copy.
                                FileOutputStream fos = new FileOutputStream(imageFile);
                                Bitmap scaledBitmap = Bitmap.createScaledBitmap(source, widthScreen,
                                        heightScreen, true);
                                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                fos.close();
                            } catch (IOException e) {
                                Log.d(TAG, "initWpRecyclerView: e : " + e);
                                e.printStackTrace();
                            }
                            // Posts back to the main thread because the dialog and adapter are UI
                            // objects. This runs even after an IOException, which leaves the
                            // unscaled file in place.
                            handler.post(() -> finishDownload(progressDialog));
                        });
                        executor.shutdown();
                    }

                    @Override
                    public void onError(Error error) {
                        // Any exception from dismissing the dialog or showing the toast is caught
                        // and only printed.
                        try {
                            progressDialog.dismiss();
                            Toasty.error(EdgeMainActivity.this, R.string.edge_error,
                                    Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Turns the background image on and leaves hasnewimage true, then closes the
                    // dialog.
                    private void finishDownload(ProgressDialog dialog) {
                        ColorPresets.putBoolean("enableimage", true);
                        ColorPresets.putBoolean("hasnewimage", false);
                        ColorPresets.putBoolean("hasnewimage", true);
                        dialog.dismiss();
                        if (isNotifyRequired) wallpaperAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Transparent panels are used when the background image shows through; otherwise the rounded
     * black panels are used.
     */
    private void setBlackTransparentBg(boolean isTransparent) {
        if (isTransparent) binding.rootLayout.setBackgroundColor(Color.TRANSPARENT);
        binding.layoutEnable.setBackgroundResource(isTransparent ?
                R.drawable.edge_rounded_black_bg_transparent :
                R.drawable.edge_rounded_black_bg);

        binding.layoutDordaVo.setBackgroundResource(isTransparent ?
                R.drawable.edge_rounded_black_bg_transparent :
                R.drawable.edge_rounded_black_bg);
        binding.layoutBorder.setBackgroundResource(isTransparent ?
                R.drawable.edge_rounded_black_bg_transparent :
                R.drawable.edge_rounded_black_bg);
        binding.layoutNotch.setBackgroundResource(isTransparent ?
                R.drawable.edge_rounded_black_bg_transparent :
                R.drawable.edge_rounded_black_bg);
    }

    /**
     * Each emission replaces the adapter data and restores the scroll position saved by
     * redirectAfterClick. Lock keys show only on tab 3 (4 colors) and only when the popup is
     * enabled.
     */
    private void subscribeColorList() {
        mainViewModel.getColorList().observe(this, borderColorModels -> {
            borderColorAdapter.setData(borderColorModels);
            borderColorAdapter.setKeyVisible(configureHasPopupCallback() && curTabPosition == 3);
            lastSelectedModelPosition =
                    ColorPresets.getInt("edge_ledge_last_selected_model_position", 0);
            rvColorsLayoutManager.scrollToPosition(lastSelectedModelPosition);
        });
    }

    /**
     * With a module, postAction is handed to edgeConfigure.loadInters. Without one, it runs at
     * once, and a null action is skipped.
     */
    public void showInters(Runnable postAction) {
        if (edgeConfigure != null) {
            edgeConfigure.loadInters(postAction);
        } else if (postAction != null) postAction.run();
    }
}
