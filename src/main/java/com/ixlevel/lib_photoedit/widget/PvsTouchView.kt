/*
 * Sends every touch event to a GestureDetector built on the inner SimpleGesture listener. A
 * confirmed single tap on a layer is reported to pvsEditViewListener. Every other gesture keeps
 * the framework default, apart from onDown, which claims the gesture.
 */
package com.ixlevel.lib_photoedit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.OverScroller
import com.ixlevel.lib_photoedit.utils.CheckUtils

open class PvsTouchView : PvsBaseView {


    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )


    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attributeSet, defStyleAttr, defStyleRes)

    val MAX_SCALE = 2.0f
    val MIN_SCALE = 1.0f

    var originClickDownX = 0f
    var originClickDownY = 0f

    var offsetX = 0f
    var offsetY = 0f


    var simpleGesture = SimpleGesture()
    var overScroller = OverScroller(context)
    /**
     * Must be declared after simpleGesture, because the detector captures that listener when the
     * view is constructed. Assigning a new simpleGesture later does not reach this detector.
     */
    var gestureDetector: GestureDetector = GestureDetector(context, simpleGesture)

    var isScaleMax = false


    override fun initView() {
        super.initView()

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }


    inner class SimpleGesture : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            return super.onSingleTapUp(event)
        }


        /**
         * Runs only after a double tap has been ruled out. The raw view coordinates go to
         * CheckUtils unchanged; a null result means no layer was hit, and no callback is made.
         */
        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            CheckUtils.checkIsTouchLayer(event.x, event.y, pvsTimeLine.layerList)?.let {
                pvsEditViewListener?.onClickLayer(it)
            }
            return super.onSingleTapConfirmed(event)
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            return super.onDoubleTap(e)
        }

        override fun onScroll(
            e1: MotionEvent?,
            event1: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            return super.onScroll(e1, event1, distanceX, distanceY)
        }

        /**
         * Returning true at ACTION_DOWN keeps the later events coming. Returning false would mean
         * taps and scrolls are never detected.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

    }

}
