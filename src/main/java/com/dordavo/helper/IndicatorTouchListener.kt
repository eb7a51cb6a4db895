package com.dordavo.helper

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Drags an indicator along its container of the given width and reports its position as a
 * fraction of that width (x / width).
 */
class IndicatorTouchListener(
    private val width: Int,
    private val onMoved: (Float) -> Unit
) : View.OnTouchListener {
    private var offsetX = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> offsetX = view.x - event.rawX
            MotionEvent.ACTION_MOVE -> {
                val x = (event.rawX + offsetX).coerceIn(0f, (width - view.width).coerceAtLeast(0).toFloat())
                view.x = x
                onMoved(x / width)
            }
        }
        return true
    }
}
