/*
 * Reads the corner settings once into an eight-value radii array. On every draw it clips the
 * canvas to a rounded rectangle of the view's current size before the image draws, then restores
 * the canvas afterwards.
 */
package com.dorvevo.common.mvvm.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dorvevo.lib_jtkj_common.R

/** ImageView clipped to rounded corners (x_radius by y_radius), each corner enabled by its attribute. */
class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val radii = FloatArray(8)
    private val path = Path()
    private val rect = RectF()

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
        val x = ta.getDimension(R.styleable.RoundImageView_x_radius, 0f)
        val y = ta.getDimension(R.styleable.RoundImageView_y_radius, 0f)
        val corners = listOf(
            R.styleable.RoundImageView_enableLeftTop, R.styleable.RoundImageView_enableRightTop,
            R.styleable.RoundImageView_enableRightBottom, R.styleable.RoundImageView_enableLeftBottom
        )
        corners.forEachIndexed { i, attr ->
            if (ta.getBoolean(attr, true)) {
                // Path.addRoundRect takes an x,y pair per corner in the order left-top, right-top,
                // right-bottom, left-bottom, which matches the list; a disabled corner keeps 0 and
                // stays square.
                radii[2 * i] = x
                radii[2 * i + 1] = y
            }
        }
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
    }
}
