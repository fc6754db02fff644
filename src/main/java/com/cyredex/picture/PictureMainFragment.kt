/*
 * Hosts the picture tools home screen: it loads a banner ad when the view is created, wires six
 * grid tiles to editing features, and releases the banner in onDestroy. Each tile first calls
 * GlobalCountUtil.incrementAndJump and does its work only inside the callback it hands over. Tiles
 * that need photos also wrap their work in the callback given to
 * AllowPermissionUseCase.useGallery. Picked media reaches other screens either as an Intent extra
 * or as a string on an ARouter route, so each target screen reads its input by key.
 */
package com.cyredex.picture

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.jalreto.lib_koutu.activity.PhotoHandleActivity
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.utils.AdUtils
import com.torvato.lib_base.utils.GlideEngine
import com.cyredex.picture.activity.ImgEditActivity
import com.cyredex.picture.activity.VideoEditActivity
import com.cyredex.picture.databinding.FragmentPictureMainBinding
import com.cyredex.picture.extension.selectSinglePhoto
import com.dorvevo.common.mvvm.viewModel.BaseViewModel
import com.dorvevo.common.utils.GlobalCountUtil
import com.ll.permission.AllowPermissionUseCase
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.util.ArrayList

class PictureMainFragment : BaseMvvmFragment<FragmentPictureMainBinding, BaseViewModel>() {
    override fun initBR(): Int {
        return 0
    }

    override fun initLayout(): Int {
        return R.layout.fragment_picture_main
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The banner is loaded before the listeners are bound, and it is paired with
        // AdUtils.destroyBannerAd in onDestroy.
        AdUtils.loadBannerAd(requireActivity(), binding.bannerContainer)
        initListener()
    }

    private fun initListener() {
        // Opens the image editing hub directly once the incrementAndJump callback runs; this tile
        // neither asks for permission nor picks a photo.
        binding.pictureItjsGrid1.setOnClickListener {
            GlobalCountUtil.incrementAndJump(requireActivity(), "激励视频", "插屏") {
                startActivity(Intent(mContext, ImgEditActivity::class.java))
            }
        }

        binding.pictureItjsGrid2.setOnClickListener {
            GlobalCountUtil.incrementAndJump(requireActivity(), "激励视频", "插屏") {
                startActivity(Intent(mContext, VideoEditActivity::class.java))
            }
        }

        // Opens a single-image gallery picker with both min and max set to 1. It routes the chosen
        // file's realPath under "src_path" to the mosaic route; cancelling the picker does
        // nothing.
        binding.pictureItjsGrid3.setOnClickListener {
            GlobalCountUtil.incrementAndJump(requireActivity(), "激励视频", "插屏") {
                AllowPermissionUseCase.useGallery(this, "媒体库", "请开启必要权限") {
                    PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .isDisplayCamera(false)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)
                        .setMinSelectNum(1)
                        .isDisplayCamera(false)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                // An empty result skips navigation instead of reading index 0.
                                if (result.size > 0) {
                                    ARouter.getInstance().build("/module_fw_image_edit/router/MosaicActivity")
                                        .withString("src_path", result.get(0).realPath)
                                        .navigation()
                                }
                            }

                            override fun onCancel() {
                            }
                        })
                }
            }
        }

        binding.pictureItjsGrid4.setOnClickListener {
            GlobalCountUtil.incrementAndJump(requireActivity(), "激励视频", "插屏") {
                AllowPermissionUseCase.useGallery(this,"媒体库", "请开启必要权限"){
                    // lifecycleActivity is nullable, so the safe call skips picking when it is
                    // null. The chosen item's uri is sent as a string under "uri" with no "type"
                    // extra, unlike two of the tiles in ImgEditActivity.
                    lifecycleActivity?.selectSinglePhoto {
                        ARouter.getInstance()
                            .build("/imageeditor/route/ACTIVITY_IMAGE_EDITORAA")
                            .withString("uri", it.uri.toString())
                            .navigation()
                    }
                }
            }
        }

        binding.pictureItjsGrid5.setOnClickListener {
            GlobalCountUtil.incrementAndJump(requireActivity(), "激励视频", "插屏") {
                // Unlike tiles 3 and 4, this tile passes the host activity rather than the
                // fragment to useGallery. The long puzzle route gets no extras, so that screen
                // does its own picking.
                AllowPermissionUseCase.useGallery(requireActivity(), "222", "请开启权限") {
                    ARouter.getInstance()
                        .build("/hpLaoZhaoPian/route/FwLongPuzzleActivity")
                        .navigation()
                }
            }
        }

        binding.pictureItjsGrid6.setOnClickListener {
            GlobalCountUtil.incrementAndJump(requireActivity(), "激励视频", "插屏") {

                AllowPermissionUseCase.useGallery(requireActivity(), "222", "请开启权限") {
                    PhotoSelectorBuilder.builder(mContext)
                        .mode(PhotoConfig.Mode.PHOTO)
                        .maxCount(1)
                        .minCount(1)
                        .listener { medias ->
                            val intent = Intent(mContext, PhotoHandleActivity::class.java)
                            // The first selected item's targetPath is sent to PhotoHandleActivity
                            // as the "path" extra.
                            intent.putExtra("path", medias[0].targetPath)
                            mContext!!.startActivity(intent)
                        }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner that initView loaded against requireActivity().
        AdUtils.destroyBannerAd()
    }
}
