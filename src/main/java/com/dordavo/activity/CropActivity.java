/*
 * Shows the image named by the "cropUri" intent extra in a crop view fixed at a 9:16 ratio, with
 * buttons to rotate it by 90 degrees and to go back. Tapping the set text crops the image and
 * shows a progress dialog that cannot be cancelled. A single background thread then scales the
 * crop to the screen size and writes it as bg.png in the app's files directory. It posts back to
 * the main thread to dismiss the dialog and call onBackPressed, which sets the preference flags
 * only when the write succeeded.
 */
package com.dordavo.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dordavo.R;
import com.dordavo.utils.ColorPresets;
import com.dordavo.utils.ScreenUtils;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropActivity extends AppCompatActivity {
    private CropImageView cropView;
    private int height, width;
    private Bitmap bitmap;
    private ProgressDialog dialog;
    private boolean saved;

    @Override
    public void onBackPressed() {
        // Runs on the back button and after the cropped image is saved; these flags are written
        // only once the image was saved.
        if (saved) {
            ColorPresets.putBoolean("enableimage", true);
            ColorPresets.putBoolean("hasnewimage", false);
            ColorPresets.putBoolean("hasnewimage", true);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.el_activity_crop);
        cropView = findViewById(R.id.cropView);
        // The intent must carry a cropUri string; setImageUriAsync loads the image off the main
        // thread, which is why the crop click below may find no bitmap yet.
        Uri uri = Uri.parse(getIntent().getStringExtra("cropUri"));
        cropView.setImageUriAsync(uri);
        cropView.setAspectRatio(9, 16);
        cropView.setAutoZoomEnabled(true);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(v -> onBackPressed());
        ((ImageView) findViewById(R.id.rotate)).setOnClickListener(v -> cropView.setRotatedDegrees(cropView.getRotatedDegrees() + 90));
        // Element 0 of the screen size is used as height and element 1 as width; together they
        // become the exact pixel size of the saved image.
        height = ScreenUtils.getScreenSize(CropActivity.this)[0];
        width = ScreenUtils.getScreenSize(CropActivity.this)[1];

        ((TextView) findViewById(R.id.setTxt)).setOnClickListener(v -> {
            bitmap = cropView.getCroppedImage();
            // Null until the image has loaded: nothing to save yet.
            if (bitmap == null) return;
            dialog = new ProgressDialog(CropActivity.this);
            dialog.setMessage(getString(R.string.edge_set_image));
            dialog.setCancelable(false);
            dialog.show();
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executorService.execute(() -> {
                // The file name is fixed, so each save replaces the previous bg.png.
                String path = getFilesDir() + File.separator + "bg.png";
                File file = new File(path);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    int decHeight = height;
                    // enlarge the output on tall screens
                    if (decHeight > 1900) {
                        // For a screen of 1080 by 2000 this gives 1280 by 2200, while a height of
                        // exactly 1900 is left as it is; the fields themselves are overwritten, so
                        // the new size stays for later taps.
                        int placeholder = width + 200;
                        decHeight += 200;
                        width = placeholder;
                        height = decHeight;
                    }
                    // The crop is stretched to exactly width by height, whatever its own
                    // dimensions are.
                    Bitmap resized = Bitmap.createScaledBitmap(
                            bitmap, width,
                            height, true);
                    // PNG is lossless, so the quality value 95 is ignored. A failed write makes
                    // compress return false.
                    boolean written = resized.compress(Bitmap.CompressFormat.PNG, 95, fos);
                    fos.close();
                    // Stays unchanged when an IOException is thrown, so a failed write never sets
                    // the preference flags.
                    saved = written;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The dialog and the activity may only be touched on the main thread, so this is
                // posted to the main looper; it runs after a failed write too.
                handler.post(() -> {
                    dialog.dismiss();
                    onBackPressed();
                });
            });
            // shutdown lets the submitted task finish and then ends the thread; each tap creates
            // its own executor.
            executorService.shutdown();
        });
    }
}
