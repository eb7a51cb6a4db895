/*
 * Runs the live wallpaper. Each engine keeps an off-screen EdgeView sized to the surface and
 * redraws it about every 16 ms while the wallpaper is visible, using a handler on the main looper.
 * Each frame reads the border settings through ColorPresets, so ColorPresets.init must have run in
 * this process first. The frame starts as black, then the border is drawn, then the background
 * bitmap is blended on top with LIGHTEN. The engine listens to the same preferences file and
 * reloads bg.png when a new image is flagged.
 */
package com.dordavo.service;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.View;

import com.dordavo.utils.BackgroundImageHelper;
import com.dordavo.utils.ColorPresets;
import com.dordavo.view.EdgeView;

/**
 * The live wallpaper: the EdgeView border, drawn from the saved settings (the lock-screen border
 * size while the keyguard shows), over the optional background image bg.png, which shows through
 * at its visibility and desaturation for the locked or unlocked screen.
 */
public class EdgeLightService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new EdgeEngine();
    }

    public class EdgeEngine extends Engine
            implements SharedPreferences.OnSharedPreferenceChangeListener {
        /**
         * About 60 frames per second; the delay is counted from the end of each drawn frame.
         */
        private static final long FRAME_DELAY_MS = 16;
        /**
         * Main looper, so frames, the visibility callbacks and the preference listener all run on
         * one thread and share the engine's fields without locking.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable drawRunner = this::drawFrame;
        /**
         * Bitmap filtering smooths the background when drawBitmap stretches it to the surface
         * size.
         */
        private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private SharedPreferences prefs;
        private EdgeView edgeView;
        private Bitmap background;
        private boolean visible;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            edgeView = new EdgeView(EdgeLightService.this, null);
            prefs = getSharedPreferences("edge_ledge_shared_pref", Context.MODE_PRIVATE);
            prefs.registerOnSharedPreferenceChangeListener(this);
            // Null when bg.png does not exist or cannot be decoded; draw skips the image in that
            // case.
            background = new BackgroundImageHelper().getBackgroundImage(EdgeLightService.this);
            // lighten: the image shows through the dark inside, the brighter border stays on top
            imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // Measuring and laying out with EXACTLY specs gives the detached EdgeView the
            // surface's size, which it has no other way to get.
            edgeView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            edgeView.layout(0, 0, width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            // Starts the frame loop at once; drawFrame reposts itself while visible stays true.
            if (visible) drawFrame();
            else handler.removeCallbacks(drawRunner);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clearing visible stops drawFrame from reposting if it is already running.
            visible = false;
            handler.removeCallbacks(drawRunner);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            handler.removeCallbacks(drawRunner);
            // Unregisters the listener registered in onCreate, so a destroyed engine is no longer
            // called.
            prefs.unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Reloads only when the flag is true; setting it to false does not drop the current
            // bitmap.
            if ("hasnewimage".equals(key) && sharedPreferences.getBoolean(key, false)) {
                background = new BackgroundImageHelper().getBackgroundImage(EdgeLightService.this);
            }
        }

        private void drawFrame() {
            SurfaceHolder holder = getSurfaceHolder();
            // lockCanvas can return null, for example before the surface exists; that frame is
            // skipped but the loop still continues.
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                draw(canvas);
                holder.unlockCanvasAndPost(canvas);
            }
            // Removing first keeps a single pending frame, so a call from onVisibilityChanged
            // while a frame is already queued does not start a second loop.
            handler.removeCallbacks(drawRunner);
            if (visible) handler.postDelayed(drawRunner, FRAME_DELAY_MS);
        }

        /**
         * Draws one frame from the current settings.
         */
        public void draw(Canvas canvas) {
            KeyguardManager keyguard = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            // A null KeyguardManager counts as unlocked.
            boolean locked = keyguard != null && keyguard.isKeyguardLocked();
            // All border settings are read again on every frame, so a change written through
            // ColorPresets appears on the next frame.
            edgeView.setBorderSize(locked ? ColorPresets.getInt("bordersizelockscreen", 20)
                    : ColorPresets.getInt("bordersize", 40));
            edgeView.setCycleSpeed(ColorPresets.getInt("cyclespeed", 15));
            edgeView.setRadiusBottom(ColorPresets.getInt("radiusbottom", 76));
            edgeView.setRadiusTop(ColorPresets.getInt("radiustop", 96));
            edgeView.setNotchWidth(ColorPresets.getInt("notchwidth", 150));
            edgeView.setNotchHeight(ColorPresets.getInt("notchheight", 60));
            edgeView.setNotchRadiusTop(ColorPresets.getInt("notchradiustop", 0));
            edgeView.setNotchRadiusBottom(ColorPresets.getInt("notchradiusbottom", 0));
            edgeView.setNotchFullnessBottom(ColorPresets.getInt("notchfullnessbottom", 82));

            // The black fill is the darkest value, so under LIGHTEN the image shows fully where no
            // border is drawn.
            canvas.drawColor(Color.BLACK);
            edgeView.draw(canvas);
            if (background != null && ColorPresets.getBoolean("enableimage", false)) {
                int visibility = locked ? ColorPresets.getInt("imagevisibilitylocked", 70)
                        : ColorPresets.getInt("imagevisibilityunlocked", 40);
                int desaturation = locked ? ColorPresets.getInt("imagedesaturationlocked", 30)
                        : ColorPresets.getInt("imagedesaturationunlocked", 50);
                ColorMatrix matrix = new ColorMatrix();
                // Desaturation is a percentage; e.g. 30 gives saturation 0.7, and 100 gives grey.
                matrix.setSaturation(1 - desaturation / 100f);
                imagePaint.setColorFilter(new ColorMatrixColorFilter(matrix));
                // Visibility percent to alpha; e.g. the locked default 70 gives 70*255/100 = 178
                // after integer division.
                imagePaint.setAlpha(visibility * 255 / 100);
                // A null source rect takes the whole bitmap, stretched to fill the canvas without
                // keeping its aspect ratio.
                canvas.drawBitmap(background, null,
                        new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), imagePaint);
            }
        }
    }
}
