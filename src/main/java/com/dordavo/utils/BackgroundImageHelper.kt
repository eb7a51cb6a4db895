package com.dordavo.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/**
 * The background image is filesDir/bg.png, written by a wallpaper download or a crop.
 */
class BackgroundImageHelper {
    private fun file(context: Context) = File(context.filesDir, "bg.png")

    fun hasBackgroundImage(context: Context): Boolean = file(context).exists()

    fun getBackgroundImage(context: Context): Bitmap? =
        if (hasBackgroundImage(context)) BitmapFactory.decodeFile(file(context).path) else null
}
