package com.dordavo.helper

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.dordavo.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object EdgeHelper {

    /**
     * Saves the view as it shows now to a PNG in filesDir/custom_edges and runs the action with
     * the file's path; on a write error it shows an error instead.
     */
    fun checkAndRun(view: View, activity: Activity, action: (String) -> Unit) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(File(activity.filesDir, "custom_edges").apply { mkdirs() },
            "${System.currentTimeMillis()}.png")
        try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: IOException) {
            showToast(activity, activity.getString(R.string.utils_error))
            return
        }
        action(file.absolutePath)
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Shows the colours as a left-to-right gradient. */
    fun setGradientColors(imageView: ImageView, colors: IntArray) {
        imageView.setImageDrawable(GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors))
    }
}
