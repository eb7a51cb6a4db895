/*
 * Builds a popup menu anchored to a view, whose items launch a content picker with a MIME type
 * filter. showMediaMenu inflates the menu and routes item clicks to launchMediaPicker. The caller
 * must call show() on the returned menu, and gets null when no activity is given.
 */
package com.zenrovel.ui.alert

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.zenrovel.R

object MediaPopupHelper {
    fun showMediaMenu(
        activity: FragmentActivity?,
        clickView: View,
        mediaPicker: ActivityResultLauncher<String>?
    ): PopupMenu? {
        return if (activity != null) {
            val popupMenu = PopupMenu(activity, clickView)
            popupMenu.menuInflater.inflate(R.menu.sm_media_menu, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener { item: MenuItem ->
                launchMediaPicker(
                    mediaPicker,
                    item
                )
            }
            popupMenu
        } else null
    }

    private fun launchMediaPicker(
        mediaPicker: ActivityResultLauncher<String>?,
        item: MenuItem
    ): Boolean {
        when (item.itemId) {
            R.id.photo -> {
                // A null launcher makes the item do nothing.
                mediaPicker?.launch("image/*")
            }
            R.id.audio -> {
                mediaPicker?.launch("audio/*")
            }
            else -> {
                mediaPicker?.launch("video/*")
            }
        }
        // Always reports the click as not consumed.
        return false
    }
}
