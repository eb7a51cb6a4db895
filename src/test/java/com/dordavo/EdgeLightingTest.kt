/*
 * Drives the edge lighting screens and their wallpaper service under Robolectric, and checks what
 * each user action leaves in ColorPresets, in started intents and on a recording canvas. Before
 * each test, setUp clears the shadowed live wallpaper, starts Hosts, turns on the three ad keys,
 * reports live wallpaper support and grants image reading. startEdge opens EdgeMainActivity the
 * way the app does, from a bare host activity. next then builds whatever activity a screen starts
 * after that. The Ads listener runs every continuation at once and counts interstitials and
 * popups, so a test can assert how many popups an action needed.
 */
package com.dordavo

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.KeyguardManager
import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Path
import android.graphics.Rect
import android.graphics.SweepGradient
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dordavo.activity.CropActivity
import com.dordavo.activity.CustomEdgeActivity
import com.dordavo.activity.EdgeMainActivity
import com.dordavo.adapter.WallpaperAdapter
import com.dordavo.model.WallpaperModel
import com.dordavo.service.EdgeLightService
import com.dordavo.utils.ColorPresets
import com.dordavo.view.EdgeView
import com.flyco.tablayout.SegmentTabLayout
import com.github.lanvotor.helper.ConfigInitializer
import com.github.lanvotor.module.AdEnableKeys
import com.github.lanvotor.module.AdModule
import com.google.android.material.tabs.TabLayout
import com.quabemex.QuabeMexView
import com.theartofdev.edmodo.cropper.CropImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.Hosts
import java.io.File

/**
 * The phone's wallpaper service: Robolectric 4.18.1's own WallpaperManager shadow names a class
 * that SDK 35 lacks, so this one keeps the live wallpaper component the picker would set.
 */
@Implements(WallpaperManager::class)
class LiveWallpaperShadow {
    /**
     * Shared by every shadow instance. While it is null, getWallpaperInfo returns null, and the
     * app sees no live wallpaper set.
     */
    companion object {
        var component: ComponentName? = null
    }

    /**
     * Builds WallpaperInfo from the manifest entry of the service named by component. single()
     * throws if the query finds no service or more than one, so component must name exactly one
     * declared WallpaperService.
     */
    @Implementation
    fun getWallpaperInfo(): WallpaperInfo? = component?.let {
        val context = ApplicationProvider.getApplicationContext<Context>()
        WallpaperInfo(context, context.packageManager.queryIntentServices(
            Intent(WallpaperService.SERVICE_INTERFACE).setComponent(it), PackageManager.GET_META_DATA).single())
    }

    /**
     * Forgets the set component, so any later getWallpaperInfo call returns null.
     */
    @Implementation
    fun clear() {
        component = null
    }
}

/**
 * The class-level shadow replaces WallpaperManager in every test here, so the live wallpaper state
 * comes only from LiveWallpaperShadow.component.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LiveWallpaperShadow::class])
class EdgeLightingTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The app's ad and popup listeners: every interstitial and popup lets the flow go on. */
    class Ads : AdModule.ModuleListener, AdModule.PopupListener {
        // JUnit builds a new test instance, and so a new Ads, for each test, so both counts start
        // at zero in every test.
        var inters = 0
        var popups = 0
        // Runs the continuation synchronously, so the action behind an interstitial has finished
        // before performClick returns.
        override fun showModuleAd(runnable: Runnable?, defaultTag: String?) {
            inters++
            runnable?.run()
        }

        // Banners never load; the top and bottom layouts stay empty.
        override fun loadTop(act: Activity, topLayout: LinearLayout) {}
        override fun loadBottom(act: Activity, bottomLayout: LinearLayout) {}
        // Always answers true, which the tests treat as the user accepting the popup to unlock an
        // item.
        override fun showPopup(act: Activity, consumer: Consumer<Boolean>?) {
            popups++
            consumer?.accept(true)
        }
    }

    private val ads = Ads()

    @Before
    fun setUp() {
        // Resets the shared component, so a wallpaper set by an earlier test does not carry over.
        LiveWallpaperShadow.component = null
        Hosts.start()
        // These keys are the same names startEdge passes in AdEnableKeys, so the interstitial and
        // both banners are enabled.
        ConfigInitializer(app).setDefaults(mapOf("el_inters" to true, "el_top" to true, "el_bottom" to true))
        // Without this feature the screen warns and closes (see
        // withoutLiveWallpaperSupportTheScreenWarnsAndCloses). Every other test relies on it being
        // true.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true)
        // From SDK 33 the platform grants images under READ_MEDIA_IMAGES, never READ_EXTERNAL_STORAGE.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Tests read and write ColorPresets directly, sometimes before any screen exists, so it is
        // initialised for each test.
        ColorPresets.init(app)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls every 20 ms and runs the main looper between checks, so callbacks posted by work on
     * other threads reach the views. It fails with the label after 10 s (10_000_000_000 ns).
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.nanoTime() + 10_000_000_000L
        while (!condition()) {
            check(System.nanoTime() < end) { "timed out: $what" }
            Thread.sleep(20)
            idle()
        }
    }

    /**
     * Makes getWallpaperInfo report EdgeLightService as the current live wallpaper, the state the
     * app reaches once the user accepts the picker.
     */
    private fun setLiveWallpaper() {
        LiveWallpaperShadow.component = ComponentName(app, EdgeLightService::class.java)
    }

    /** Opens edge lighting the way MainActivity.startEdge does and builds the started activity. */
    private fun startEdge(): ActivityController<EdgeMainActivity> {
        // A plain activity makes the call, so the intent that EdgeMainActivity.start fires can be
        // read back from its shadow.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The first three keys match the defaults set in setUp; the fourth is null.
        EdgeMainActivity.start(host, DordaVoModule(ads, AdEnableKeys("el_inters", "el_top", "el_bottom", null), ads))
        val intent = shadowOf(host).nextStartedActivity
        // Idles after setup, so work posted during creation and resume has run before the test
        // inspects views.
        return Robolectric.buildActivity(EdgeMainActivity::class.java, intent).setup().also { idle() }
    }

    /** Turns the background image on, picks [name] (written by [write]) from the gallery and returns the crop screen. */
    private fun cropScreenFromGallery(name: String, write: (File) -> Unit): Pair<EdgeMainActivity, CropActivity> {
        // The live wallpaper is set first, as in the other tests that reach the background
        // settings.
        setLiveWallpaper()
        val activity = startEdge().get()
        activity.findViewById<View>(R.id.switch_back_ground_image).performClick()
        activity.findViewById<View>(R.id.choose_from_gallery).performClick()
        idle()
        // Choosing from the gallery must start an ACTION_GET_CONTENT request, which is answered
        // below.
        val pick = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // The file exists only if write puts bytes in it; an empty write leaves the Uri pointing
        // at a missing file.
        val image = File(activity.cacheDir, name).also(write)
        // Returns the file Uri as the gallery's result, after which the screen is expected to
        // start CropActivity.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        idle()
        return activity to next(activity, CropActivity::class.java).get()
    }

    /**
     * Asserts that the next started intent targets type, then builds that activity from the same
     * intent so its extras reach it.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().also { idle() }
    }

    /**
     * Waits until the adapter holds at least position + 1 rows, then scrolls and idles so the
     * row's holder is bound. The !! fails if it is still unbound.
     */
    private fun RecyclerView.item(position: Int): View {
        waitUntil("row $position") { (adapter?.itemCount ?: 0) > position }
        scrollToPosition(position)
        idle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Records what is drawn: stroke widths with their shaders, and bitmaps with their paints. */
    class RecordingCanvas : Canvas() {
        /**
         * Each Paint is copied, so later changes to a reused paint do not alter what was recorded.
         */
        val strokes = mutableListOf<Paint>()
        val bitmaps = mutableListOf<Pair<Bitmap, Paint?>>()
        override fun drawPath(path: Path, paint: Paint) {
            // Only stroked paths are kept, so strokes.single() checks that exactly one border
            // stroke is drawn per frame.
            if (paint.style == Paint.Style.STROKE) strokes += Paint(paint)
        }

        /**
         * Only this Rect overload is recorded; bitmaps drawn through other drawBitmap overloads do
         * not appear in the list.
         */
        override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: Rect, paint: Paint?) {
            bitmaps += bitmap to paint?.let { Paint(it) }
        }
    }

    /**
     * Decodes only the bounds of filesDir/bg.png, so the saved background's size is read without
     * loading its pixels.
     */
    private fun bgSize(context: Context): Pair<Int, Int> {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(File(context.filesDir, "bg.png").path, options)
        return options.outWidth to options.outHeight
    }

    /**
     * Display size in pixels, compared with bgSize to check that a saved background matches the
     * screen.
     */
    private fun screen(context: Context) = context.resources.displayMetrics.let { it.widthPixels to it.heightPixels }

    @Test
    fun el1_switchAsksForTheLiveWallpaperAndShowsTheSettingsOnceItIsSet() {
        val controller = startEdge()
        val activity = controller.get()
        val switch = activity.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switch_dorda_vo)
        assertFalse(switch.isChecked)
        assertEquals(View.VISIBLE, activity.findViewById<EdgeView>(R.id.start_edge_layout).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_choose_color).visibility)

        switch.performClick()
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.action)
        assertEquals(ComponentName(app, EdgeLightService::class.java),
            picker.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))

        // Returning from the picker is modelled as pause and resume after the wallpaper is set.
        // The screen must then mark edge lighting as on and show the colour settings.
        setLiveWallpaper()
        controller.pause().resume()
        idle()
        assertTrue(EdgeMainActivity.isDordaVoImplemented)
        assertTrue(switch.isChecked)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_choose_color).visibility)

        // Switching off hides the settings again and clears isDordaVoImplemented.
        switch.performClick()
        assertFalse(EdgeMainActivity.isDordaVoImplemented)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_choose_color).visibility)
    }

    @Test
    fun el2_presetsByTabAreSelectedAndLockedOnesUnlockThroughThePopup() {
        setLiveWallpaper()
        val activity = startEdge().get()
        val tabs = activity.findViewById<TabLayout>(R.id.color_tab_layout)
        val colors = activity.findViewById<RecyclerView>(R.id.rv_colors)
        assertEquals(1, tabs.selectedTabPosition)
        waitUntil("two-colour presets") { colors.adapter!!.itemCount == 8 }

        colors.item(2).performClick()
        assertEquals(203, ColorPresets.getSelectedModel().id)
        assertEquals(0, ads.popups)

        // Selecting tab 3 is saved under edge_ledge_selected_tab. The wait holds until that tab's
        // rows show their lock.
        tabs.getTabAt(3)!!.select()
        assertEquals(3, ColorPresets.getInt("edge_ledge_selected_tab", 1))
        waitUntil("locked four-colour presets") { colors.findViewHolderForAdapterPosition(0)?.itemView
            ?.findViewById<View>(R.id.image_locked)?.visibility == View.VISIBLE }
        // A locked row costs one popup. Because Ads accepts it, the model is selected, saved as
        // unlocked and remembered by its position, 5.
        colors.item(5).performClick()
        assertEquals(1, ads.popups)
        assertEquals(406, ColorPresets.getSelectedModel().id)
        assertEquals(listOf(406), ColorPresets.getSavedColorIds())
        assertEquals(5, ColorPresets.getInt("edge_ledge_last_selected_model_position", 0))
        idle()
        assertEquals(View.GONE, colors.item(5).findViewById<View>(R.id.image_locked).visibility)
        assertEquals(View.VISIBLE, colors.item(5).findViewById<View>(R.id.image_selected).visibility)
        // The neighbouring row stays locked, so unlocking applies to one preset only.
        assertEquals(View.VISIBLE, colors.item(4).findViewById<View>(R.id.image_locked).visibility)
    }

    @Test
    fun el3_slidersAreSavedAndThePreviewFollows() {
        // No live wallpaper is needed. Setting progress fires each slider's listener, which saves
        // the value at once.
        val activity = startEdge().get()
        activity.findViewById<SeekBar>(R.id.seekBarBorderSize).progress = 70
        activity.findViewById<SeekBar>(R.id.seekBarDesaturationLocked).progress = 12
        assertEquals(70, ColorPresets.getInt("bordersize", 40))
        assertEquals(12, ColorPresets.getInt("imagedesaturationlocked", 30))

        Thread.sleep(1400) // the preview's border grows in during its first 1.3 s
        val frame = RecordingCanvas()
        activity.findViewById<EdgeView>(R.id.start_edge_layout).draw(frame)
        // After the grow-in, the preview draws a single stroke whose width equals the saved size
        // of 70, shaded with a sweep gradient.
        assertEquals(70f, frame.strokes.single().strokeWidth, 0.01f)
        assertTrue(frame.strokes.single().shader is SweepGradient)
        // A freshly started screen reads the saved size back into its slider.
        assertEquals(70, startEdge().get().findViewById<SeekBar>(R.id.seekBarBorderSize).progress)
    }

    @Test
    fun el4_serverWallpaperBecomesTheBackground() {
        // Turning the background on shows the gallery layout, where the four wallpapers from the
        // Hosts server load.
        setLiveWallpaper()
        val activity = startEdge().get()
        activity.findViewById<View>(R.id.switch_back_ground_image).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_gallery).visibility)
        val walls = activity.findViewById<RecyclerView>(R.id.rv_wallpapers)
        waitUntil("server wallpapers") { walls.adapter?.itemCount == 4 }

        walls.item(1).performClick() // odd rows are locked: the popup unlocks them
        assertEquals(1, ads.popups)
        // Only the unlocked wallpaper's full-size URL is saved: the server base from
        // content.server.url plus the path.
        assertEquals(listOf(System.getProperty("content.server.url") + "media/edge/wp2.png"),
            ColorPresets.getWallpaperUrls())
        // hasnewimage turns true once the download is saved. The stored bg.png must then match the
        // screen size and have the image enabled.
        waitUntil("downloaded background") { ColorPresets.getBoolean("hasnewimage", false) }
        assertEquals(screen(activity), bgSize(activity))
        assertTrue(ColorPresets.getBoolean("enableimage", false))
    }

    @Test
    fun el4_galleryImageIsCroppedToTheBackground() {
        // The picked file is a copy of a server stub image, so the crop screen has a readable
        // picture.
        val (activity, crop) = cropScreenFromGallery("picked.png") {
            it.writeBytes(File("stubs/contentserver/media/edge/wp3.png").readBytes())
        }
        // Waits for the image to load, then rotates it and saves. The screen finishing marks the
        // save as done, after which the background must match the screen.
        waitUntil("image shown") { crop.findViewById<CropImageView>(R.id.cropView).drawable != null }
        crop.findViewById<View>(R.id.rotate).performClick()
        crop.findViewById<View>(R.id.setTxt).performClick()
        waitUntil("cropped background") { crop.isFinishing }
        assertEquals(screen(activity), bgSize(activity))
        assertTrue(ColorPresets.getBoolean("enableimage", false))
    }

    @Test
    fun cropScreenWithoutACroppedImageOrLeftUnsavedSetsNoBackground() {
        // With nothing loaded, saving must not leave a dialog on screen. Going back closes the
        // screen without flagging a new image.
        val (_, crop) = cropScreenFromGallery("gone.png") {} // picked, but it cannot be read: no image loads
        crop.findViewById<View>(R.id.setTxt).performClick() // no image shown, so nothing to crop
        idle()
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        crop.findViewById<View>(R.id.back).performClick()
        assertTrue(crop.isFinishing)
        assertFalse(ColorPresets.getBoolean("hasnewimage", false))
    }

    @Test
    fun el5_customGradientIsSavedAsAModel() {
        setLiveWallpaper()
        // Tab 0 is saved as the selected tab, and the add button must be visible there.
        ColorPresets.putInt("edge_ledge_selected_tab", 0)
        val main = startEdge()
        val add = main.get().findViewById<View>(R.id.image_add_custom_model)
        assertEquals(View.VISIBLE, add.visibility)
        add.performClick()
        val customScreen = next(main.get(), CustomEdgeActivity::class.java)
        val custom = customScreen.get()

        // The third segment gives four colour columns, shown by the fourth indicator becoming
        // visible.
        custom.findViewById<SegmentTabLayout>(R.id.tab_layout).getChildAt(2).performClick()
        assertEquals(View.VISIBLE, custom.findViewById<View>(R.id.image_indicator_4).visibility)
        val indicator = custom.findViewById<QuabeMexView>(R.id.image_indicator_1)
        // The indicator is dragged from its own x to half the layout's width, and the colour it
        // then holds is read from its path.
        val half = custom.findViewById<View>(R.id.layout_indicator).width / 2f
        val time = SystemClock.uptimeMillis()
        indicator.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, indicator.x, 5f, 0))
        indicator.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, half, 5f, 0))
        val picked = indicator.findPathByName("indicatorFillColor1")!!.fillColor
        assertEquals(Color.CYAN, picked) // the palette's fourth band sits at its middle

        // Creating costs one popup and saves exactly one model: 4 columns, the picked colour
        // first, and an image file that exists.
        custom.findViewById<View>(R.id.btn_create).performClick()
        assertEquals(1, ads.popups)
        val saved = ColorPresets.getBorderColorModels()!!.single()
        assertEquals(4, saved.columns)
        assertEquals(picked, saved.colors[0])
        assertTrue(saved.hasImageUrl && File(saved.imageUrl!!).exists())
        assertTrue(custom.isFinishing)
        // After the custom screen is torn down, the first saved ratio is about 0.5, matching the
        // drag to the middle.
        customScreen.pause().stop().destroy()
        assertEquals(0.5f, ColorPresets.getColorRatioPair().second[0], 0.05f)

        // On resume, the main screen's tab 0 must list the single custom gradient.
        main.pause().resume()
        val colors = main.get().findViewById<RecyclerView>(R.id.rv_colors)
        waitUntil("custom gradients") { colors.adapter?.itemCount == 1 }
    }

    @Test
    fun el6_wallpaperServiceDrawsBorderAndBackgroundFromTheSettings() {
        // All settings and bg.png are written before the service exists, so the engine's first
        // frame reads them.
        ColorPresets.putInt("bordersize", 33)
        ColorPresets.putInt("bordersizelockscreen", 9)
        ColorPresets.putInt("imagevisibilityunlocked", 40)
        ColorPresets.putInt("imagevisibilitylocked", 100)
        ColorPresets.putBoolean("enableimage", true)
        File(app.filesDir, "bg.png").writeBytes(File("stubs/contentserver/media/edge/wp1.png").readBytes())
        val service = Robolectric.buildService(EdgeLightService::class.java).create().get()
        val engine = service.onCreateEngine() as EdgeLightService.EdgeEngine
        // The surface is given as 320 by 470 before drawing, and the expected bitmap widths below
        // are for that size.
        engine.onCreate(engine.surfaceHolder)
        engine.onSurfaceChanged(engine.surfaceHolder, PixelFormat.RGBA_8888, 320, 470)

        val frame = RecordingCanvas()
        engine.draw(frame)
        // Unlocked: a single 33 px sweep gradient stroke and one bitmap. Its alpha is 40 * 255 /
        // 100 = 102 in integer arithmetic.
        assertEquals(33f, frame.strokes.single().strokeWidth, 0.01f)
        assertTrue(frame.strokes.single().shader is SweepGradient)
        val (image, paint) = frame.bitmaps.single()
        assertEquals(18, image.width)
        assertEquals(40 * 255 / 100, paint!!.alpha)

        // With the keyguard locked, the lockscreen size of 9 applies. A new bg.png with
        // hasnewimage set must be reloaded, and visibility 100 gives alpha 255.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        File(app.filesDir, "bg.png").writeBytes(File("stubs/contentserver/media/edge/wp1_thumb.png").readBytes())
        ColorPresets.putBoolean("hasnewimage", true)
        val locked = RecordingCanvas()
        engine.draw(locked)
        assertEquals(9f, locked.strokes.single().strokeWidth, 0.01f)
        assertEquals(9, locked.bitmaps.single().first.width)
        assertEquals(255, locked.bitmaps.single().second!!.alpha)

        // With the image disabled, the same engine draws no bitmap at all.
        ColorPresets.putBoolean("enableimage", false)
        val plain = RecordingCanvas()
        engine.draw(plain)
        assertTrue(plain.bitmaps.isEmpty())
    }

    @Test
    fun withoutLiveWallpaperSupportTheScreenWarnsAndCloses() {
        // Live wallpaper support is turned off after setUp, so the screen must show the
        // edge_does_not_support toast and finish.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, false)
        val activity = startEdge().get()
        assertTrue(activity.isFinishing)
        assertEquals(app.getString(R.string.edge_does_not_support), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFailedWallpaperDownloadShowsAnErrorAndSetsNoBackground() {
        setLiveWallpaper()
        val activity = startEdge().get()
        activity.findViewById<View>(R.id.switch_back_ground_image).performClick()
        val walls = activity.findViewById<RecyclerView>(R.id.rv_wallpapers)
        waitUntil("server wallpapers") { walls.adapter?.itemCount == 4 }
        // The loaded list is replaced by one row whose second URL names a file the test server
        // does not serve. Tapping it must end in the edge_error toast with no new image flagged.
        val base = System.getProperty("content.server.url")
        (walls.adapter as WallpaperAdapter).setData(
            listOf(WallpaperModel(base + "media/edge/wp1_thumb.png", base + "media/edge/missing.png")))
        walls.item(0).performClick()
        waitUntil("error shown") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.edge_error) }
        assertFalse(ColorPresets.getBoolean("hasnewimage", false))
    }
}
