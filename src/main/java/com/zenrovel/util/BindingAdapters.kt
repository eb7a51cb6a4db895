/*
 * Data binding adapters that let layouts format dates, pick placeholder user icons by list
 * position and load images into image views through Glide. All adapters are static members of one
 * object and share its icon table and date format.
 */
package com.zenrovel.util

import android.net.Uri
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zenrovel.R
import com.zenrovel.model.MediaFile
import java.text.SimpleDateFormat

object BindingAdapters {
    /**
     * Placeholder icons are chosen by position modulo the table size, so neighbouring rows get
     * different icons.
     */
    private val userIcons = intArrayOf(
        R.drawable.sm_ic_user_c_1, R.drawable.sm_ic_user_c_2,
        R.drawable.sm_ic_user_c_3, R.drawable.sm_ic_user_c_4
    )
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy")

    @BindingAdapter("generateDate")
    @JvmStatic
    fun bindDate(
        view: AppCompatTextView, date: Long
    ) {
        view.text = formatDate(date)
    }

    @BindingAdapter("loadIcons")
    @JvmStatic
    fun bindIcon(
        view: AppCompatImageView, position: Int
    ) {
        // Example: position 5 gives 5 % 4 = 1, the second icon.
        view.setImageResource(userIcons[position % userIcons.size])
    }

    @BindingAdapter("loadMediaFile")
    @JvmStatic
    fun bindMediaFile(view: AppCompatImageView, mediaFile: MediaFile?) {
        mediaFile?.let { media ->
            val isMusic =
                arrayOf("mp3", "wav", "aac", "amr").contains(media.mimeType)
            val thumbnail: Any =
                if (isMusic) R.drawable.sm_ic_music_p else Uri.parse(media.uriPath)
            Glide.with(view.context)
                .load(thumbnail).into(view)
        }
    }

    @BindingAdapter("loadPhoto", "position")
    @JvmStatic
    fun bindPhoto(
        view: AppCompatImageView, path: String?, position: Int
    ) {
        // The same position-based icon that bindIcon would show, used here when the photo load
        // fails.
        val default = userIcons[position % userIcons.size]
        Glide.with(view.context)
            .load(path).circleCrop()
            .error(default).into(view)
    }

    @BindingAdapter("loadSavedPath")
    @JvmStatic
    fun bindSavedPath(view: AppCompatImageView, savedPath: String?) {
        // Thumbnails are decoded at 250 by 250 and skip both Glide caches, so a file replaced at
        // the same path is read again.
        savedPath?.let { path ->
            Glide.with(view.context)
                .load(path)
                .centerCrop()
                .apply(RequestOptions().override(250, 250))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .error(R.drawable.sm_ic_music_p)
                .into(view)
        }
    }

    @BindingAdapter("searchTextColor")
    @JvmStatic
    fun bindSearchTextColor(view: SearchView, color: Int) {
        // Reaches the SearchView's internal EditText by its AppCompat id to recolor the typed
        // text.
        val textView =
            view.findViewById(androidx.appcompat.R.id.search_src_text) as EditText
        textView.setTextColor(ContextCompat.getColor(view.context, R.color.sm_set_as_txt_color))
    }

    fun formatDate(date: Long): String {
        // date is taken as epoch milliseconds and printed as day/month/year in the default time
        // zone.
        return dateFormat.format(date)
    }
}
