/*
 * Lets a RecyclerView sit inside another scrolling parent and decides, during each gesture,
 * whether the parent may take over the touch. It records where the finger goes down. On each move
 * it compares horizontal and vertical travel, and lets the parent intercept only when this list
 * cannot scroll any further in the dominant direction.
 */
package com.rentenia.show.framework.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class RecyclerViewAtViewPager2 : RecyclerView {

        /**
         * Each constructor asserts the context is non-null with !!, so a null context throws at
         * construction.
         */
        constructor(context: Context?) : super(context!!)
        constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
        constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

        private var downX = 0
        private var downY = 0

        override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                val action = ev.action
                when (action) {
                        MotionEvent.ACTION_DOWN -> {
                                downX = ev.x.toInt()
                                downY = ev.y.toInt()
                                // Claims the gesture at first, so the parent cannot intercept
                                // before the direction is known.
                                parent.requestDisallowInterceptTouchEvent(true)
                        }

                        MotionEvent.ACTION_MOVE -> {
                                val moveX = ev.x.toInt()
                                val moveY = ev.y.toInt()
                                if (abs(moveX - downX) > abs(moveY - downY)) {
                                        // Example: down at x=100 and move to x=60 gives 40 of
                                        // horizontal travel, larger than the vertical travel.
                                        // canScrollHorizontally(40) then checks for content to the
                                        // right; if there is none, false lets the parent take the
                                        // swipe.
                                        parent.requestDisallowInterceptTouchEvent(canScrollHorizontally(downX - moveX))
                                } else {
                                        parent.requestDisallowInterceptTouchEvent(canScrollVertically(downY - moveY))
                                }
                        }

                        MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                                // Hands interception back when the gesture ends, so the next
                                // gesture starts from a clean state.
                                parent.requestDisallowInterceptTouchEvent(false)
                        }
                }
                return super.dispatchTouchEvent(ev)
        }
}
