/*
 * Base panel for one editing action: it fills itself with a shared layout holding a title, close
 * and confirm buttons, and a container into which it adds the subclass's own bottom binding.
 * Subclasses supply the title, binding and setup through the abstract methods. The host listens
 * through actionCallBack and may set bottomContainerView for cleanup. Close and confirm both
 * notify the callback first, then empty and hide that container.
 */
package com.ixlevel.moduleimageeditor.widget

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.ixlevel.moduleimageeditor.databinding.BaseActionViewLayoutBinding
import com.ixlevel.moduleimageeditor.utils.gone
import com.jaredrummler.android.colorpicker.ColorPickerDialog

abstract class BaseActionView<B: ViewBinding>(context: Context):RelativeLayout (context){

    private lateinit var binding:BaseActionViewLayoutBinding
    lateinit var bottomBinding: B

    var bottomContainerView:RelativeLayout? = null

    var actionCallBack:ActionCallBack? = null

    abstract fun getActionTitle():String
    /**
     * 创建底部View绑定对象
     */
    abstract fun createBottomBinding(): B

    abstract fun initBottomView()

    /**
     * Runs during the base constructor, so the abstract methods run before a subclass's own
     * property initializers and must not depend on them.
     */
    init {
        initView()
    }

    fun initView(){

        // Consuming clicks keeps taps on empty areas from reaching views underneath.
        isClickable = true  //拦截事件逃逸

        binding = BaseActionViewLayoutBinding.inflate(LayoutInflater.from(context))

        var params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        addView(binding.root,params)

        binding.tvTitle.text = getActionTitle()

        binding.ivClose.setOnClickListener {
            onClose()
        }

        binding.ivConfirm.setOnClickListener {
            onConfirm()
        }

        bottomBinding = createBottomBinding()
        bottomBinding?.let {
            params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
            binding.bottomContainer.addView(bottomBinding.root,params)
            initBottomView()
        }
    }

    open fun onConfirm(){
        actionCallBack?.onConfirm()
        bottomContainerView?.removeAllViews()
        bottomContainerView?.gone()
    }

    open fun onClose(){
        actionCallBack?.onClose()
        bottomContainerView?.removeAllViews()
        bottomContainerView?.gone()
    }

    /**
     * Shows a picker preset to white only when hosted in an AppCompatActivity; other contexts do
     * nothing.
     */
    fun showColorPicker(){
        val context = context
        if (context is AppCompatActivity){
            val builder = ColorPickerDialog.newBuilder()
            builder.setColor(Color.WHITE)
            builder.show(context)
        }
    }

    interface ActionCallBack{
        fun onConfirm()
        fun onClose()
    }

}
