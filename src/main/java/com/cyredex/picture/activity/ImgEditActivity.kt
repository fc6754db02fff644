/*
 * Shows a screen of image editing shortcuts: it loads an information-flow ad, makes the layout
 * draw edge to edge and pads the root view by the system bar insets, then binds a back button and
 * four tiles. Three tiles ask for gallery access, let the user pick one photo through
 * selectSinglePhoto and open the shared image editor route with that photo's uri. Two of those
 * three also add a "type" string. The fourth tile opens the puzzle type list with no input, and
 * onDestroy tears down the ad.
 */
package com.cyredex.picture.activity

import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.utils.AdUtils
import com.cyredex.picture.R
import com.cyredex.picture.databinding.ActivityImgEditBinding
import com.cyredex.picture.extension.selectSinglePhoto
import com.dorvevo.common.mvvm.viewModel.BaseViewModel
import com.ll.permission.AllowPermissionUseCase

class ImgEditActivity : BaseMvvmActivity<ActivityImgEditBinding, BaseViewModel>() {
    override fun initBR(): Int {
        return 0
    }

    /**
     * ///////////////////////    1.绑定布局    ///////////////////////////////
     *
     * @return int
     */
    override fun initLayout(): Int {
        return R.layout.activity_img_edit
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the loadInformationFlowAd call made in initView.
        AdUtils.destroyInformationFlowAd()
    }
    /**
     * ///////////////////////    2.处理业务逻辑    ///////////////////////////////
     */
    override fun initView() {
        AdUtils.loadInformationFlowAd(this, binding.informationFlowContainer)
        // With edge-to-edge on, content draws under the status and navigation bars, so the insets
        // listener below keeps views out from under them.
        enableEdgeToEdge()

        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.main)
        ) { v: View, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the R.id.main root by the bar size on each side. Returning the insets
            // unconsumed lets child views still receive them.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        initListener()
    }

    private fun initListener() {
        binding.back.setOnClickListener {
            finish()
        }

        // Uses the same editor route as editJsGrid2 and editJsGrid4; only the "type" extra
        // differs, and editJsGrid2 sends none.
        binding.editJsGrid1.setOnClickListener {
            AllowPermissionUseCase.useGallery(this, "媒体库", "请开启必要权限") {
                selectSinglePhoto {
                    ARouter.getInstance()
                        .build("/imageeditor/route/ACTIVITY_IMAGE_EDITORAA")
                        .withString("uri", it.uri.toString())
                        .withString("type", "滤镜")
                        .navigation()
                }
            }
        }

        binding.editJsGrid2.setOnClickListener {
            AllowPermissionUseCase.useGallery(this, "媒体库", "请开启必要权限") {
                selectSinglePhoto {
                    ARouter.getInstance()
                        .build("/imageeditor/route/ACTIVITY_IMAGE_EDITORAA")
                        .withString("uri", it.uri.toString())
                        .navigation()
                }

            }
        }

        // No photo is picked here, so no gallery permission is requested before routing.
        binding.editJsGrid3.setOnClickListener {
            ARouter.getInstance()
                .build("/hpPuzzle/route/HpPuzzleTypeListActivity")
                .navigation()
        }

        binding.editJsGrid4.setOnClickListener {
            AllowPermissionUseCase.useGallery(this, "媒体库", "请开启必要权限") {
                selectSinglePhoto {
                    ARouter.getInstance()
                        .build("/imageeditor/route/ACTIVITY_IMAGE_EDITORAA")
                        .withString("uri", it.uri.toString())
                        .withString("type", "贴纸")
                        .navigation()
                }
            }
        }
    }
}
