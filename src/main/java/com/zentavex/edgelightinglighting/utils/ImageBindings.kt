/*
 * Binding adapter: app:setBackground on an AppCompatImageView sets the resource id as the image
 * source, not as the background.
 */
package com.zentavex.edgelightinglighting.utils

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter

object ImageBindings {
    @JvmStatic
    @BindingAdapter(value = ["app:setBackground"])
    fun setBackground(
        view: AppCompatImageView,
        resourceId: Int
    ) {
        view.setImageResource(resourceId)
    }
}
