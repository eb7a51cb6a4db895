// Stand-in for Android-Image-Cropper's CropImageView (not served): shows the image of a uri,
// turned by the set rotation, and crops the largest centred rectangle of the set aspect ratio.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executors;

public class CropImageView extends ImageView {
    private Bitmap source;
    private int rotatedDegrees;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean fixAspectRatio;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Decodes the image off the main thread and shows it when ready. */
    public void setImageUriAsync(Uri uri) {
        Handler handler = new Handler(Looper.getMainLooper());
        Executors.newSingleThreadExecutor().execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException | SecurityException e) {
                e.printStackTrace();
            }
            Bitmap loaded = bitmap;
            handler.post(() -> {
                source = loaded;
                showRotated();
            });
        });
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        fixAspectRatio = true;
    }

    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
        setScaleType(autoZoomEnabled ? ScaleType.CENTER_CROP : ScaleType.FIT_CENTER);
    }

    public int getRotatedDegrees() {
        return rotatedDegrees;
    }

    public void setRotatedDegrees(int degrees) {
        rotatedDegrees = ((degrees % 360) + 360) % 360;
        showRotated();
    }

    /** The crop of the rotated image, or null while no image is loaded. */
    public Bitmap getCroppedImage() {
        Bitmap rotated = rotated();
        if (rotated == null) return null;
        int w = rotated.getWidth();
        int h = rotated.getHeight();
        if (fixAspectRatio) {
            if ((long) w * aspectRatioY > (long) h * aspectRatioX) {
                w = Math.max(1, h * aspectRatioX / aspectRatioY);
            } else {
                h = Math.max(1, w * aspectRatioY / aspectRatioX);
            }
        }
        return Bitmap.createBitmap(rotated, (rotated.getWidth() - w) / 2,
                (rotated.getHeight() - h) / 2, w, h);
    }

    private Bitmap rotated() {
        if (source == null || rotatedDegrees == 0) return source;
        Matrix matrix = new Matrix();
        matrix.postRotate(rotatedDegrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    private void showRotated() {
        setImageBitmap(rotated());
    }
}
