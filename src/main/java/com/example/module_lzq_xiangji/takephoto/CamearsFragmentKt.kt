/*
 * Drives a camera screen built on a filter-capable GL preview: it sets up the preview once the
 * camera permission is held, takes a photo on request, saves it through ImageUtil and opens
 * PhotoEditActivity with the saved file's uri. Two popups are rebuilt each time they open and edit
 * shared state. One picks a preview size through bili and one of four initCamera variants; the
 * other toggles four flags that drive an overlay image, the torch, a countdown and tap-to-shoot. A
 * capture goes through startCamera, which sets up the preview first if isCameraInit is still
 * false, and then takePicture, which applies mCurrentConfig as the filter. A Timer posts ticks to
 * mHandler for the countdown, and onPause and onResume suspend and restart it.
 */
package com.example.module_lzq_xiangji.takephoto

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.Camera
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.content.Intent
import androidx.core.content.ContextCompat
import com.ixlevel.moduleimageeditor.activity.PhotoEditActivity
import com.ixlevel.moduleimageeditor.entity.FilterData
import com.ixlevel.moduleimageeditor.widget.BaseActionView
import com.ixlevel.moduleimageeditor.widget.filter.FilterActionView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.module_lzq_xiangji.R
import com.example.module_lzq_xiangji.databinding.FragmentCamearsBinding
import com.example.module_lzq_xiangji.utils.ImageUtil
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.zaltabex.lib_pictureselect.utils.QuickClickUtils
import com.dorvevo.common.recycler.hide
import com.dorvevo.common.recycler.show
import com.dorvevo.common.mvvm.viewModel.BaseViewModel2
import com.dorvevo.common.mvvm.viewModel.BaseViewModelFragment2
import com.dorvevo.common.utils.GlobalCountUtil
import com.ll.permission.AllowPermissionUseCase
import java.io.IOException
import java.io.InputStream
import java.util.Timer
import java.util.TimerTask
import org.wysaid.camera.CameraInstance
import org.wysaid.nativePort.CGENativeLibrary

/**
 * Uses BaseViewModel2 unchanged; the behaviour lives in the listeners wired in initView, the
 * popups and the lifecycle overrides.
 */
class CamearsFragmentKt : BaseViewModelFragment2<BaseViewModel2, FragmentCamearsBinding>() {

    /**
     * Filter config string last chosen in a filter panel or through setLvjing. takePicture passes
     * it on, so the saved photo gets the same filter as the preview. It is null before any choice
     * and after a panel is closed.
     */
    var mCurrentConfig: String? = null

    private var photoFragment: PhotoLjDialogFragment? = null
    /**
     * Holds the position reported by the setLvjing listener.
     */
    var photoPosition = 0

    private var mCamera: Camera? = null

    /**
     * Only ever set to true, by each initCamera variant; startCamera reads it to decide whether to
     * set up the preview before capturing.
     */
    private var isCameraInit = false //相机是否初始化好

    /**
     * Toggled in pop2: isFzx shows imageFzx, isDsps turns a capture into a countdown, isSgd drives
     * the torch through switchFlash, and isCpps lets a tap on the preview take a photo. pop2 also
     * reads them to draw each option's state.
     */
    private var isFzx = false
    private var isDsps = false
    private var isSgd = false
    private var isCpps = false

    /**
     * Selected preview size in pop: 0 uses initCamera, 1 initCamera916, 2 initCamera34 and 3
     * initCamera11. pop draws any value outside 0 to 2 as the 1:1 choice.
     */
    private var bili: Int = 0

    /**
     * Replaced by a new Timer on each timerTask call, because a cancelled Timer cannot schedule
     * again.
     */
    private var timer: Timer? = null
    /**
     * Seconds left on the countdown. Each tick shows it and then lowers it, and it is reset to 5
     * when the photo is taken. It keeps its value across onPause, so onResume continues from it.
     */
    private var count: Int = 5
    /**
     * A value of -1 means no countdown is running, and timerTask sets 0. Callers start a countdown
     * only on -1, so a second tap does not start a second Timer.
     */
    private var counts = -1

    //倒计时拍照，计数结束后拍照
    private val mHandler: Handler = object : Handler() {
        // Runs on the Looper of the thread that built the fragment, so the Timer thread's ticks
        // reach the views only through here. Starting from count 5, the label shows 5, 4, 3, 2 and
        // 1 on ticks one to five. The sixth tick finds 0, resets the state, hides the label and
        // captures, about six seconds after timerTask.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> if (count > 0) {
                    binding.textTimer.visibility = View.VISIBLE
                    // Post-decrement: the current value is shown, then count drops by one.
                    binding.textTimer.text = "" + count--
                } else {
                    counts = -1
                    count = 5
                    // Cancelling stops further ticks, and counts back at -1 lets the next tap
                    // start a fresh countdown.
                    timer!!.cancel()
                    binding.textTimer.visibility = View.GONE
                    startCamera()
                }
            }
        }
    }

    fun newInstance(bundle: Bundle?): CamearsFragment {
        return CamearsFragment()
    }

    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): FragmentCamearsBinding {
        return FragmentCamearsBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    /**
     * The preview is set up here only if the camera permission is already granted. Otherwise setup
     * waits for the permission request made by the shutter button.
     */
    override fun initView(containerView: View) {

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            initCamera()
        }

        binding.ivSwitch.setOnClickListener {
            // The same call that each initCamera variant makes during setup.
            binding.myGLSurfaceView.switchCamera()
        }

        binding.iconcc.setOnClickListener {
            pop()
        }


        binding.ivxx.setOnClickListener {
            pop2()
        }

        binding.startCamera.setOnClickListener {
            // Taps in quick succession are ignored.
            if (QuickClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // The capture runs only inside the callback given to
                // GlobalCountUtil.incrementAndJump. With isDsps set, it starts the countdown
                // unless one is already running; otherwise it captures at once.
                GlobalCountUtil.incrementAndJump(requireActivity(), "激励视频", "插屏") {
                    if (!isDsps) {
                        startCamera()
                    } else {
                        if (counts == -1) {
                            timerTask()
                        }
                    }
                }

            } else {

                // Camera plus media access: READ_MEDIA_IMAGES and READ_MEDIA_VIDEO from API 33,
                // and the external storage read/write pair below it.
                val requestWritePermissions: MutableList<String> = ArrayList()
                requestWritePermissions.add(Manifest.permission.CAMERA)

                if (Build.VERSION.SDK_INT >= 33) {
                    requestWritePermissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                    requestWritePermissions.add(Manifest.permission.READ_MEDIA_VIDEO)
                } else {
                    requestWritePermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    requestWritePermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                // When the permissions are granted, only the preview is set up; the photo is taken
                // on a later tap.
                AllowPermissionUseCase.requestWithPreviewDialogMulti(this,requestWritePermissions,"组合","请开启权限"){
                    initCamera()
                }
            }
        }

        binding.xiutu.setOnClickListener {
            // Single-photo picker. The chosen item's uri goes to PhotoEditActivity as a string
            // under the "uri" key, the same key takePicture uses.
            PhotoSelectorBuilder.builder(requireActivity())
                .mode(PhotoConfig.Mode.PHOTO)
                .maxCount(1)
                .minCount(1)
                .listener { medioList ->
                    if (medioList.isNotEmpty()) {
                        val intent = Intent(requireContext(), PhotoEditActivity::class.java)
                        intent.putExtra("uri", medioList[0].uri.toString())
                        startActivity(intent)
                    }
                }
        }

        // Each tap adds a new FilterActionView and shows it in place of the bottom bar. A filter
        // change is applied to the preview and remembered in mCurrentConfig for the next capture.
        // Confirm and close both remove the view and show the bottom bar again. Close also passes
        // "" to the preview's filter.
        binding.fengge.setOnClickListener {
            val context: Context = requireContext()
            val filterActionView = FilterActionView(context)
            binding.rlActionContainer.visibility = View.VISIBLE
            binding.llBottom.visibility = View.GONE
            // Clearing first keeps only one panel in the container, including the one initCamera
            // added.
            binding.rlActionContainer.removeAllViews()
            binding.rlActionContainer.addView(filterActionView)
            filterActionView.filterConfigCallBack = object :
                FilterActionView.FilterConfigCallBack {
                override fun onFilterConfigChange(filterConfig: FilterData) {
                    binding.myGLSurfaceView.setFilterWithConfig(filterConfig.filterConfig)
                    mCurrentConfig = filterConfig.filterConfig
                }
            }
            filterActionView.actionCallBack = object : BaseActionView.ActionCallBack {
                override fun onConfirm() {
                    binding.rlActionContainer.visibility = View.GONE
                    binding.llBottom.visibility = View.VISIBLE
                    binding.rlActionContainer.removeView(filterActionView)
                }

                override fun onClose() {
                    binding.myGLSurfaceView.setFilterWithConfig("")
                    mCurrentConfig = null
                    binding.rlActionContainer.visibility = View.GONE
                    binding.llBottom.visibility = View.VISIBLE
                    binding.rlActionContainer.removeView(filterActionView)
                }
            }
        }


        // Tap-to-shoot works only while isCpps is on. Like the shutter, it counts down when isDsps
        // is set, but it skips the fast-click check, the permission check and GlobalCountUtil.
        binding.myGLSurfaceView.setOnClickListener {
            if (isCpps) {
                if (isDsps) {
                    if (counts == -1) {
                        timerTask()
                    }
                } else {
                    startCamera()
                }
            }

        }


        //显示指示框
        binding.ivZhiShi.setOnClickListener {
            // clZhiShi opens from ivZhiShi and closes from either ivQuXiao or ivXuanZhong;
            // ivClearAll hides imageZhishi.
            binding.clZhiShi.show()
        }
        binding.ivQuXiao.setOnClickListener {
            binding.clZhiShi.hide()
        }
        binding.ivXuanZhong.setOnClickListener {
            binding.clZhiShi.hide()
        }
        binding.ivClearAll.setOnClickListener {
            binding.imageZhishi.hide()
        }

    }

    /**
     * 初始化相机
     */
    private fun initCamera() {
        // Full-size preset, used for the first setup and for bili 0. Unlike the other variants, it
        // also shows the ivxx button and puts a filter panel in rlActionContainer.
        binding.ivxx.show()
        binding.myGLSurfaceView.presetCameraForward(false)
        // Preview size per variant: 480x710 here, and 360x640 (9:16), 360x480 (3:4) and 360x360
        // (1:1) in the others. The picture size stays 2048x2048 in each.
        binding.myGLSurfaceView.presetRecordingSize(480, 710)
        binding.myGLSurfaceView.setPictureSize(2048, 2048, true)
        // Keeps the GL surface below the window but above other surfaces, so the layout's own
        // views stay drawn over the preview.
        binding.myGLSurfaceView.setZOrderOnTop(false)
        binding.myGLSurfaceView.setZOrderMediaOverlay(true)

        // Each setup, including a repeat one from pop, also runs switchCamera, the call the
        // ivSwitch button makes.
        binding.myGLSurfaceView.switchCamera()

        binding.myGLSurfaceView.setOnCreateCallback { LogUtils.d("view onCreate") }
        // Set as soon as setup is requested, not when the onCreate callback fires.
        isCameraInit = true


        val context = requireContext()
        // This panel gets the same callbacks as the fengge one, but the container's visibility is
        // left as it is.
        val filterActionView = FilterActionView(context)
        binding.rlActionContainer.removeAllViews()
        binding.rlActionContainer.addView(filterActionView)
        filterActionView.filterConfigCallBack = object : FilterActionView.FilterConfigCallBack {
            override fun onFilterConfigChange(filterConfig: FilterData) {
                binding.myGLSurfaceView.setFilterWithConfig(filterConfig.filterConfig)
                mCurrentConfig = filterConfig.filterConfig
            }
        }
        filterActionView.actionCallBack = object : BaseActionView.ActionCallBack {
            override fun onConfirm() {
                binding.rlActionContainer.visibility = View.GONE
                binding.llBottom.visibility = View.VISIBLE
                binding.rlActionContainer.removeView(filterActionView)
            }

            override fun onClose() {
                binding.myGLSurfaceView.setFilterWithConfig("")
                mCurrentConfig = null
                binding.rlActionContainer.visibility = View.GONE
                binding.llBottom.visibility = View.VISIBLE
                binding.rlActionContainer.removeView(filterActionView)
            }
        }

    }

    /**
     * Used for bili 1; it adds no filter panel and does not touch ivxx.
     */
    private fun initCamera916() {
        binding.myGLSurfaceView.presetCameraForward(false)
        binding.myGLSurfaceView.presetRecordingSize(360, 640)
        binding.myGLSurfaceView.setPictureSize(2048, 2048, true)
        binding.myGLSurfaceView.setZOrderOnTop(false)
        binding.myGLSurfaceView.setZOrderMediaOverlay(true)

        binding.myGLSurfaceView.switchCamera()


        binding.myGLSurfaceView.setOnCreateCallback { LogUtils.d("view onCreate") }
        isCameraInit = true
    }

    /**
     * Used for bili 2, with the same steps as initCamera916 and only the preview size changed.
     */
    private fun initCamera34() {
        binding.myGLSurfaceView.presetCameraForward(false)
        binding.myGLSurfaceView.presetRecordingSize(360, 480)
        binding.myGLSurfaceView.setPictureSize(2048, 2048, true)
        binding.myGLSurfaceView.setZOrderOnTop(false)
        binding.myGLSurfaceView.setZOrderMediaOverlay(true)

        binding.myGLSurfaceView.switchCamera()


        binding.myGLSurfaceView.setOnCreateCallback { LogUtils.d("view onCreate") }
        isCameraInit = true
    }

    /**
     * Used for bili 3, with the same steps as initCamera916 and only the preview size changed.
     */
    private fun initCamera11() {
        binding.myGLSurfaceView.presetCameraForward(false)
        binding.myGLSurfaceView.presetRecordingSize(360, 360)
        binding.myGLSurfaceView.setPictureSize(2048, 2048, true)
        binding.myGLSurfaceView.setZOrderOnTop(false)
        binding.myGLSurfaceView.setZOrderMediaOverlay(true)

        binding.myGLSurfaceView.switchCamera()


        binding.myGLSurfaceView.setOnCreateCallback { LogUtils.d("view onCreate") }
        isCameraInit = true
    }

    /**
     * Builds a new full-screen popup on each call, so each option's icon and colour are first
     * drawn from its flag. Each option then flips its flag and its look in place, and the change
     * takes effect at once with no confirm step. Tapping btn_rela dismisses the popup.
     */
    private fun pop2() {

        val view: View = View.inflate(requireActivity(), R.layout.camear_pop, null)
        val window = PopupWindow(view)
        window.width = WindowManager.LayoutParams.MATCH_PARENT
        window.height = WindowManager.LayoutParams.MATCH_PARENT
        window.isFocusable = true
        val rela: RelativeLayout = view.findViewById<RelativeLayout>(R.id.btn_rela)
        val bt1 = view.findViewById<LinearLayout>(R.id.linear_fzx)
        val bt2 = view.findViewById<LinearLayout>(R.id.linear_dsps)
        val bt3 = view.findViewById<LinearLayout>(R.id.linear_sgd)
        val bt4 = view.findViewById<LinearLayout>(R.id.linear_cpps)

        val text1 = view.findViewById<TextView>(R.id.text_fzx)
        val text2 = view.findViewById<TextView>(R.id.text_dsps)
        val text3 = view.findViewById<TextView>(R.id.text_sgd)
        val text4 = view.findViewById<TextView>(R.id.text_cpps)

        val img1 = view.findViewById<ImageView>(R.id.img_fzx)
        val img2 = view.findViewById<ImageView>(R.id.img_dsps)
        val img3 = view.findViewById<ImageView>(R.id.img_sgd)
        val img4 = view.findViewById<ImageView>(R.id.img_cpps)


        if (isFzx) {
            img1.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_fzx_sel)
            text1.setTextColor(Color.parseColor("#D86BFF"))
        } else {
            img1.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_fzx_nor)
            text1.setTextColor(Color.parseColor("#FFFFFF"))
        }

        if (isDsps) {
            img2.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_dsps_sel)
            text2.setTextColor(Color.parseColor("#D86BFF"))
        } else {
            img2.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_dsps_nor)
            text2.setTextColor(Color.parseColor("#FFFFFF"))
        }

        if (isSgd) {
            img3.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_sgd_sel)
            text3.setTextColor(Color.parseColor("#D86BFF"))
        } else {
            img3.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_sgd_nor)
            text3.setTextColor(Color.parseColor("#FFFFFF"))
        }

        if (isCpps) {
            img4.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_cpps_sel)
            text4.setTextColor(Color.parseColor("#D86BFF"))
        } else {
            img4.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_cpps_nor)
            text4.setTextColor(Color.parseColor("#FFFFFF"))
        }

        //绑定POP监听
        rela.setOnClickListener {
            window.dismiss()
        }

        bt1.setOnClickListener {
            if (!isFzx) {
                img1.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_fzx_sel)
                text1.setTextColor(Color.parseColor("#D86BFF"))
                isFzx = true

                // The overlay image follows isFzx.
                binding.imageFzx.visibility = View.VISIBLE

            } else {
                img1.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_fzx_nor)
                text1.setTextColor(Color.parseColor("#FFFFFF"))
                isFzx = false

                binding.imageFzx.visibility = View.GONE

            }
        }

        bt2.setOnClickListener {
            if (!isDsps) {
                img2.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_dsps_sel)
                text2.setTextColor(Color.parseColor("#D86BFF"))
                isDsps = true
            } else {
                img2.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_dsps_nor)
                text2.setTextColor(Color.parseColor("#FFFFFF"))
                isDsps = false
            }
        }

        bt3.setOnClickListener {
            if (!isSgd) {
                img3.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_sgd_sel)
                text3.setTextColor(Color.parseColor("#D86BFF"))
                isSgd = true
                // The flag is set before switchFlash, which reads it to choose torch or off.
                switchFlash()
            } else {
                img3.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_sgd_nor)
                text3.setTextColor(Color.parseColor("#FFFFFF"))
                isSgd = false
                switchFlash()
            }
        }

        bt4.setOnClickListener {
            if (!isCpps) {
                img4.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_cpps_sel)
                text4.setTextColor(Color.parseColor("#D86BFF"))
                isCpps = true
            } else {
                img4.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_cpps_nor)
                text4.setTextColor(Color.parseColor("#FFFFFF"))
                isCpps = false
            }
        }
        //设置弹窗出现的位置
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Same popup pattern as pop2, but as a single choice over bili: the selected option gets the
     * selected icon and colour, and the other three get the normal ones. Picking the current
     * option does nothing, so the preview is set up again only on a real change.
     */
    private fun pop() {

        val view: View = View.inflate(requireActivity(), R.layout.camera_pop, null)
        val window = PopupWindow(view)
        window.width = WindowManager.LayoutParams.MATCH_PARENT
        window.height = WindowManager.LayoutParams.MATCH_PARENT
        window.isFocusable = true
        val rela: RelativeLayout = view.findViewById<RelativeLayout>(R.id.btn_rela)
        val bt1 = view.findViewById<LinearLayout>(R.id.linear_fzx)
        val bt2 = view.findViewById<LinearLayout>(R.id.linear_dsps)
        val bt3 = view.findViewById<LinearLayout>(R.id.linear_sgd)
        val bt4 = view.findViewById<LinearLayout>(R.id.linear_cpps)

        val text1 = view.findViewById<TextView>(R.id.text_fzx)
        val text2 = view.findViewById<TextView>(R.id.text_dsps)
        val text3 = view.findViewById<TextView>(R.id.text_sgd)
        val text4 = view.findViewById<TextView>(R.id.text_cpps)

        val img1 = view.findViewById<ImageView>(R.id.img_fzx)
        val img2 = view.findViewById<ImageView>(R.id.img_dsps)
        val img3 = view.findViewById<ImageView>(R.id.img_sgd)
        val img4 = view.findViewById<ImageView>(R.id.img_cpps)


        // Example: bili 2 highlights the 3:4 option, and any value outside 0 to 2 falls to the 1:1
        // branch.
        if (bili == 0) {
            img1.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_sel)
            text1.setTextColor(Color.parseColor("#D86BFF"))

            img2.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_nor)
            text2.setTextColor(Color.parseColor("#FFFFFF"))

            img3.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_nor)
            text3.setTextColor(Color.parseColor("#FFFFFF"))

            img4.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_nor)
            text4.setTextColor(Color.parseColor("#FFFFFF"))
        } else if (bili == 1) {

            img1.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_nor)
            text1.setTextColor(Color.parseColor("#FFFFFF"))

            img2.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_sel)
            text2.setTextColor(Color.parseColor("#D86BFF"))

            img3.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_nor)
            text3.setTextColor(Color.parseColor("#FFFFFF"))

            img4.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_nor)
            text4.setTextColor(Color.parseColor("#FFFFFF"))

        } else if (bili == 2) {

            img1.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_nor)
            text1.setTextColor(Color.parseColor("#FFFFFF"))

            img2.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_nor)
            text2.setTextColor(Color.parseColor("#FFFFFF"))

            img3.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_sel)
            text3.setTextColor(Color.parseColor("#D86BFF"))

            img4.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_nor)
            text4.setTextColor(Color.parseColor("#FFFFFF"))

        } else {
            img1.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_nor)
            text1.setTextColor(Color.parseColor("#FFFFFF"))

            img2.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_nor)
            text2.setTextColor(Color.parseColor("#FFFFFF"))

            img3.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_nor)
            text3.setTextColor(Color.parseColor("#FFFFFF"))

            img4.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_sel)
            text4.setTextColor(Color.parseColor("#D86BFF"))
        }

        //绑定POP监听
        rela.setOnClickListener {
            window.dismiss()
        }

        bt1.setOnClickListener {
            if (bili != 0) {
                // Each option sets bili before setting up the preview again, so reopening pop
                // shows the new choice.
                bili = 0


                img1.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_sel)
                text1.setTextColor(Color.parseColor("#D86BFF"))

                img2.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_nor)
                text2.setTextColor(Color.parseColor("#FFFFFF"))

                img3.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_nor)
                text3.setTextColor(Color.parseColor("#FFFFFF"))

                img4.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_nor)
                text4.setTextColor(Color.parseColor("#FFFFFF"))

                initCamera()
            }
        }

        bt2.setOnClickListener {
            if (bili != 1) {

                bili = 1


                img1.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_nor)
                text1.setTextColor(Color.parseColor("#FFFFFF"))

                img2.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_sel)
                text2.setTextColor(Color.parseColor("#D86BFF"))

                img3.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_nor)
                text3.setTextColor(Color.parseColor("#FFFFFF"))

                img4.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_nor)
                text4.setTextColor(Color.parseColor("#FFFFFF"))


                initCamera916()

            }

        }

        bt3.setOnClickListener {
            if (bili != 2) {
                bili = 2


                img1.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_nor)
                text1.setTextColor(Color.parseColor("#FFFFFF"))

                img2.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_nor)
                text2.setTextColor(Color.parseColor("#FFFFFF"))

                img3.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_sel)
                text3.setTextColor(Color.parseColor("#D86BFF"))

                img4.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_nor)
                text4.setTextColor(Color.parseColor("#FFFFFF"))



                initCamera34()
            }

        }

        bt4.setOnClickListener {
            if (bili != 3) {

                bili = 3


                img1.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_full_nor)
                text1.setTextColor(Color.parseColor("#FFFFFF"))

                img2.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_916_nor)
                text2.setTextColor(Color.parseColor("#FFFFFF"))

                img3.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_34_nor)
                text3.setTextColor(Color.parseColor("#FFFFFF"))

                img4.setImageResource(com.zaltabex.lib_res.R.mipmap.icon_11_sel)
                text4.setTextColor(Color.parseColor("#D86BFF"))


                initCamera11()
            }
        }
        //设置弹窗出现的位置
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }


    /**
     * The strings match the torch and off flash modes of Camera.Parameters; the torch stays on
     * while isSgd is true.
     */
    private fun switchFlash() {

        if (isSgd) {

            binding.myGLSurfaceView.setFlashLightMode("torch")
        } else {
            binding.myGLSurfaceView.setFlashLightMode("off")
        }


    }

    /**
     * 加个判断 如果没有打开的话 先打开相机
     */
    private fun startCamera() {
        // A capture made before any setup registers mLoadImageCallback with CGENativeLibrary, then
        // sets up the full-size preview before takePicture is called.
        if (!isCameraInit) {

            CGENativeLibrary.setLoadImageCallback(mLoadImageCallback, null)
            initCamera()
        }
        takePicture()
    }

    /**
     * Marks the countdown as running and schedules a tick every 1000 ms after a first delay of
     * 1000 ms, on the Timer's own thread. Each tick only posts message 1 to mHandler. count is not
     * reset here, so a restart from onResume continues where onPause stopped.
     */
    private fun timerTask() {
        counts = 0
        timer = Timer()
        val task1: TimerTask = object : TimerTask() {
            override fun run() {
                val message = mHandler.obtainMessage(1)
                mHandler.sendMessage(message)
            }
        }
        timer!!.schedule(task1, 1000, 1000)
    }


    private fun takePicture() {
        // mCurrentConfig is passed so that the saved photo matches the filtered preview; when it
        // is null, no config string is given.
        binding.myGLSurfaceView.takePicture({ bmp ->

                if (bmp != null) {
                    val coil = ImageUtil.saveBitmap(bmp,requireActivity())
                    bmp.recycle()
                    startActivity(
                        Intent(requireContext(), PhotoEditActivity::class.java)
                            .putExtra("uri", "" + Uri.parse("file://" + coil))
                    )
                } else {
                    // A null bitmap means the capture failed: a short toast is shown and no editor
                    // opens.
                    ToastUtils.showShort("拍照失败!")
                }
        }, null, mCurrentConfig, 1.0f, true)
    }

    private fun setLvjing() {
        // Creates the dialog once and reuses it; each call resets setData(0) and replaces the
        // listener.
        if (photoFragment == null) photoFragment = PhotoLjDialogFragment()
        photoFragment!!.setData(0)
        // The lambda parameters shadow the photoPosition and mCurrentConfig fields, so the
        // qualified this is needed to store them.
        photoFragment!!.setOnFilterListener { photoPosition, mCurrentConfig ->
            this@CamearsFragmentKt.photoPosition = photoPosition
            binding.myGLSurfaceView.setFilterWithConfig(mCurrentConfig)
            this@CamearsFragmentKt.mCurrentConfig = mCurrentConfig
        }
        photoFragment!!.show(requireActivity().supportFragmentManager)
    }

    /**
     * 回调加载图片
     */
    var mLoadImageCallback: CGENativeLibrary.LoadImageCallback = object : CGENativeLibrary.LoadImageCallback {
        // Native filter code asks for images by name, and the name is opened as an asset path. A
        // missing asset is logged and yields null. Otherwise the decoded bitmap is returned, which
        // is also null if the stream cannot be decoded.
        override fun loadImage(name: String, arg: Any?): Bitmap? {
            Log.i("libCGE_java", "Loading file: $name")
            var is_: InputStream? = null
            val am = requireActivity().assets

            try {
                is_ = am.open(name)
            } catch (e: IOException) {
                Log.e("libCGE_java", "Can not open file $name")
                return null
            }
            return BitmapFactory.decodeStream(is_)
        }

        // Called once the native side has finished with the bitmap, so it is recycled here.
        override fun loadImageOK(bmp: Bitmap, arg: Any?) {
            Log.i("libCGE_java", "Loading bitmap over, you can choose to recycle or cache")
            bmp.recycle()
        }
    }


    /**
     * Stops the shared camera instance before releasing the GL view and pausing it. onResume
     * resumes the view and a suspended countdown.
     */
    override fun onPause() {
        super.onPause()
        // A running countdown is suspended here and continued in onResume.
        if (counts != -1) {
            // Cancelling stops the Timer thread, and removeMessages(1) drops any tick already
            // queued so count does not change while paused. count and counts keep their values.
            timer!!.cancel()
            mHandler.removeMessages(1)
        }
        //释放资源
        CameraInstance.getInstance().stopCamera()
        LogUtils.d("activity onPause...")
        binding.myGLSurfaceView.release(null)
        binding.myGLSurfaceView.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Example: if paused with count 3, resuming schedules a new Timer. The label shows 3 one
        // second later, then 2 and 1, and the photo is taken on the next tick.
        binding.myGLSurfaceView.onResume()
        if (counts != -1) {
            timerTask()
        }
    }
}
