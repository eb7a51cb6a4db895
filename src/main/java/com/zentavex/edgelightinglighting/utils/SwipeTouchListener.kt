/*
 * Turns flings on a view into swipe callbacks: onTouch hands every touch event to a
 * GestureDetector, and its inner listener works out the fling direction and calls one of four open
 * hooks. Subclasses override the hooks they need, and the result of onTouch tells the view whether
 * the event was used.
 */
package com.zentavex.edgelightinglighting.utils

import android.content.Context
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

open class SwipeTouchListener(ctx: Context) : View.OnTouchListener {
    private val detector: GestureDetector
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return detector.onTouchEvent(event)
    }

    /**
     * onDown returns true so the detector goes on following the gesture; without it, onFling would
     * not be reported.
     */
    private inner class SwipeGestureListener : SimpleOnGestureListener() {
        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            try {
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x
                // The larger axis decides the direction. For example, diffX 150, diffY -40 and
                // velocityX 300 pick the horizontal branch; both 150 and 300 are above 100 and
                // diffX is positive, so onSwipeRight runs and true is returned. A fling below
                // either threshold falls through to false.
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > minDistance && abs(velocityX) > minVelocity) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        return true
                    }
                } else {
                    if (abs(diffY) > minDistance && abs(velocityY) > minVelocity) {
                        if (diffY > 0) {
                            onSwipeDown()
                        } else {
                            onSwipeUp()
                        }
                        return true
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return false
        }

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }
    }

    open fun onSwipeRight() { throw NullPointerException() }
    open fun onSwipeLeft() { throw NullPointerException() }
    open fun onSwipeUp() {}
    open fun onSwipeDown() {}

    companion object {
        // Minimum swipe distance and fling velocity for a swipe to count
        private val minDistance: Int = 100
        private val minVelocity: Int = 100
    }

    init {
        detector = GestureDetector(ctx, SwipeGestureListener())
    }
}
