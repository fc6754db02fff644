/*
 * Shows a grid of six video-tool tiles and routes each tap through a permission step before
 * navigating with ARouter. initView loads an information-flow ad into its container and pads the
 * root view for system bars, then wires the listeners; onDestroy releases the ad through AdUtils.
 * Tiles 1 and 3 to 6 open the same video-pick route and differ only in the menuJson extra they
 * pass. Tile 2 first asks for camera and audio permissions, then runs the gallery step, and opens
 * a separate video route.
 */
package com.cyredex.picture.activity

import android.Manifest
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.utils.AdUtils
import com.cyredex.picture.R
import com.cyredex.picture.databinding.ActivityVideoEditBinding
import com.dorvevo.common.mvvm.viewModel.BaseViewModel
import com.ll.permission.AllowPermissionUseCase

class VideoEditActivity : BaseMvvmActivity<ActivityVideoEditBinding, BaseViewModel>() {


    override fun initLayout(): Int = R.layout.activity_video_edit

    override fun initBR(): Int = 0

    override fun initView() {
        AdUtils.loadInformationFlowAd(
            this@VideoEditActivity,
            binding.informationFlowContainer
        )
        // enableEdgeToEdge lets the layout draw behind the system bars. The listener below pads
        // R.id.main by the bar sizes so that content is not covered by them. It returns the insets
        // unconsumed, so child views still receive them.
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Listeners are attached last, after the ad and the inset handling are set up.
        initListener()

    }

    /**
     * Pairs with loadInformationFlowAd in initView; the ad is released when the screen is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        AdUtils.destroyInformationFlowAd()
    }

    private fun initListener() {
        binding.back.setOnClickListener {
            finish()
        }
        // The navigation is the callback passed to useGallery, so the picker opens only if that
        // callback is invoked.
        binding.videoItjsGrid1.setOnClickListener {
            AllowPermissionUseCase.useGallery(this, "1", "as"
            ) {
                ARouter.getInstance()
                    .build("/hpHmsVideoEdit/route/HpHmsVideoPickActivity")
                    .withString("menuJson", "edit_menu_config_2_cj.json")
                    .navigation()
            }

        }
        // Two steps are nested here: the camera and record-audio request must call back first. Its
        // callback then runs the useGallery step, and only that inner callback navigates.
        binding.videoItjsGrid2.setOnClickListener {
            AllowPermissionUseCase.requestWithPreviewDialogMulti(
                this,
                arrayListOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                ),
                "组合",
                "请开启权限"
            ) {
                AllowPermissionUseCase.useGallery(this, "1", "as"
                ) {
                    ARouter.getInstance()
                        .build("/module_itjs_picture/route/VideoActivity")
                        .navigation()
                }
            }
        }
        // Tiles 3 to 6 repeat the pattern of tile 1 and differ only in the menuJson file name
        // handed to the pick activity.
        binding.videoItjsGrid3.setOnClickListener {
            AllowPermissionUseCase.useGallery(this, "1", "as"
            ) {
                ARouter.getInstance()
                    .build("/hpHmsVideoEdit/route/HpHmsVideoPickActivity")
                    .withString("menuJson", "edit_menu_config_3_fz.json")
                    .navigation()
            }

        }
        binding.videoItjsGrid4.setOnClickListener {
            AllowPermissionUseCase.useGallery(this, "1", "as"
            ) {
                ARouter.getInstance()
                    .build("/hpHmsVideoEdit/route/HpHmsVideoPickActivity")
                    .withString("menuJson", "edit_menu_config_5_df.json")
                    .navigation()
            }

        }
        binding.videoItjsGrid5.setOnClickListener {
            AllowPermissionUseCase.useGallery(this, "1", "as"
            ) {
                ARouter.getInstance()
                    .build("/hpHmsVideoEdit/route/HpHmsVideoPickActivity")
                    .withString("menuJson", "edit_menu_config_6_bs.json")
                    .navigation()
            }

        }
        binding.videoItjsGrid6.setOnClickListener {
            AllowPermissionUseCase.useGallery(this, "1", "as"
            ) {
                ARouter.getInstance()
                    .build("/hpHmsVideoEdit/route/HpHmsVideoPickActivity")
                    .withString("menuJson", "edit_menu_config_1_jj.json")
                    .navigation()
            }

        }
    }

}
