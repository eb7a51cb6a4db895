// Stand-in for Android-Image-Cropper's crop screen (not served): shows the picture and a Crop
// button; Crop cuts the largest centred part of the asked aspect ratio (a circle for the oval
// shape), saves it as a PNG in the cache and returns its Uri (RESULT_OK). Back cancels.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            source = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            source = null;
        }
        if (source == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(this);
        image.setImageBitmap(source);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> crop());
        root.addView(crop);
        setContentView(root);
    }

    /**
     * The library lets the user move and resize the crop frame; here there is no frame, and the
     * crop is always the largest centred area of the asked ratio.
     */
    void crop() {
        Intent intent = getIntent();
        int ax = Math.max(1, intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 1));
        int ay = Math.max(1, intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 1));
        int w = source.getWidth();
        int h = source.getHeight();
        if ((long) w * ay > (long) h * ax) w = h * ax / ay; else h = w * ay / ax;
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        // For the oval shape this stub makes the corners outside the inscribed oval transparent,
        // whereas the library's oval only shapes the frame on screen and its cropped image stays
        // rectangular.
        if (intent.getBooleanExtra(CropImage.EXTRA_OVAL, false)) {
            Bitmap round = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(cut, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(round).drawOval(0, 0, w, h, paint);
            cut = round;
        }
        File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".png");
        try (OutputStream os = new FileOutputStream(out)) {
            cut.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(out)));
        finish();
    }
}
