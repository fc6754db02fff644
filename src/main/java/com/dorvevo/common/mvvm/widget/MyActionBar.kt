/*
 * Inflates its layout into itself and configures it once, at construction, from the XML
 * attributes; afterwards only the right text's click listener can be changed. Each attribute
 * applies only when it is set. The left icon shows unless show_left_icon is false. The right icon
 * and right text keep the layout's own state until an icon or a text is given, which also makes
 * them visible.
 */
package com.dorvevo.common.mvvm.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.dorvevo.lib_jtkj_common.R
import com.dorvevo.lib_jtkj_common.databinding.BaseActionBarLayoutBinding

/**
 * Title bar of base_action_bar_layout: back icon (finishes the activity), title, and an optional
 * right icon or right text, all set from the MyActionBar attributes.
 */
class MyActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    private val binding = BaseActionBarLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MyActionBar)
        // A missing title attribute yields null here, which leaves the title empty.
        binding.tvActionTitle.text = ta.getString(R.styleable.MyActionBar_batTitle)
        if (ta.hasValue(R.styleable.MyActionBar_title_color)) {
            binding.tvActionTitle.setTextColor(ta.getColor(R.styleable.MyActionBar_title_color, 0))
        }
        if (ta.hasValue(R.styleable.MyActionBar_action_bar_background)) {
            binding.actionBarContainer.background = ta.getDrawable(R.styleable.MyActionBar_action_bar_background)
        }
        if (ta.hasValue(R.styleable.MyActionBar_barlefticon)) {
            binding.backClose.setImageDrawable(ta.getDrawable(R.styleable.MyActionBar_barlefticon))
        }
        binding.backClose.visibility =
            if (ta.getBoolean(R.styleable.MyActionBar_show_left_icon, true)) View.VISIBLE else View.GONE
        if (ta.hasValue(R.styleable.MyActionBar_righticon)) {
            binding.rightImgBtn.setImageDrawable(ta.getDrawable(R.styleable.MyActionBar_righticon))
            binding.rightImgBtn.visibility = View.VISIBLE
        }
        ta.getString(R.styleable.MyActionBar_rightmenuname)?.let {
            binding.rightTextBtn.text = it
            binding.rightTextBtn.visibility = View.VISIBLE
        }
        if (ta.hasValue(R.styleable.MyActionBar_rightmenuname_color)) {
            binding.rightTextBtn.setTextColor(ta.getColor(R.styleable.MyActionBar_rightmenuname_color, 0))
        }
        // Recycled after the last read; the typed array must not be used after this point.
        ta.recycle()
        // The back icon closes the host only when the view's context is an Activity; with any
        // other context the click does nothing.
        binding.backClose.setOnClickListener { (context as? Activity)?.finish() }
    }

    fun setRightTextClick(listener: View.OnClickListener) {
        binding.rightTextBtn.setOnClickListener(listener)
    }
}
