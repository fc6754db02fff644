/*
 * Shows a photo-tools home screen with a ten-entry tool list and a horizontal strip of puzzle
 * templates, and opens editor screens from them. initView first shows or hides the
 * information-flow ad container based on the channel. It then builds both adapters, wires the
 * click handlers, fills the tool list and loads template set 0. Tool taps ask for media
 * permissions, then go through GlobalCountUtil.incrementAndJump before toAction branches on the
 * tapped position. Several branches open an image picker and pass the first chosen file's path on
 * to the next screen, and onDestroy releases the feed ad.
 */
package com.example.module_lzq_sheyinghome.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dev.module_old_photo.activity.HpLaoZhaoPianEditActivity;
import com.jalreto.lib_koutu.activity.PhotoHandleActivity;
import com.example.module_lzq_sheyinghome.R;
import com.example.module_lzq_sheyinghome.activity.Activity_settingss;
import com.example.module_lzq_sheyinghome.activity.Activity_sucaimore;
import com.example.module_lzq_sheyinghome.adapter.Adapter_sheyinghome;
import com.example.module_lzq_sheyinghome.bean.Syhome_bean;
import com.example.module_lzq_sheyinghome.databinding.FragmentSheyinghomeLayoutBinding;
import com.example.module_lzq_sheyinghome.spmv.HpVideoImgToGifActivity;
import com.sy.module_onekey_puzzle_hmy.utils.GridSpacingItemDecoration;
import com.example.module_lzq_sheyinghome.utils.NoScrollLinearLayoutManager;
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder;
import com.zaltabex.lib_pictureselect.config.PhotoConfig;
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity;
import com.zaltabex.lib_pictureselect.interfaces.OnRatioResultListener;
import com.torvato.lib_base.constant.AppConfig;
import com.torvato.lib_base.fragment.BaseMvvmFragment;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.lib_base.utils.GlideEngine;
import com.torvato.module_hp_puzzle.activity.HpPuzzleEditActivity;
import com.torvato.module_hp_puzzle.adapter.HpPuzzleMainImgAdapter;
import com.torvato.module_hp_puzzle.entity.HpPuzzleMainImgEntity;
import com.torvato.module_hp_puzzle.utils.Util;
import com.dorvevo.common.utils.GlobalCountUtil;
import com.ll.permission.AllowPermissionUseCase;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.module.pictureedit.ui.PhotoCartongActivity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class Fragmentsheyinghome extends BaseMvvmFragment<FragmentSheyinghomeLayoutBinding, BaseViewModel> {

    /**
     * Tool entries built in getData; an entry's index here is the position toAction branches on,
     * so reordering the list changes which screen each tile opens.
     */
    private ArrayList<Syhome_bean> syhomeBeans;
    private Adapter_sheyinghome adapterSheyinghome;
    private HpPuzzleMainImgAdapter hpPuzzleMainImgAdapter;
    /**
     * Template list currently in the horizontal strip; initImgData points it at one of the shared
     * Util lists, and the template click handler reads from it by position.
     */
    private List<HpPuzzleMainImgEntity> mDataList = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.fragment_sheyinghome_layout;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Only the channel values "WDJ" and "BD" hide the ad container; any other channel shows
        // it.
        if(AppConfig.APP_UMENG_CHANNEL.equals("WDJ") || AppConfig.APP_UMENG_CHANNEL.equals("BD")){
            binding.informationFlowContainer.setVisibility(View.GONE);
        }else{
            binding.informationFlowContainer.setVisibility(View.VISIBLE);
        }
        // initAdapter must run first: onclick registers a listener on adapterSheyinghome and
        // initImgData calls setNewData on hpPuzzleMainImgAdapter, and both fields are still null
        // until initAdapter creates them.
        initAdapter();
        onclick();
        getData();
        initImgData(0);
    }


    /**
     * Indexes 0 to 7 map to Util.mImgDataList1 through mImgDataList8, so initImgData(3) loads
     * mImgDataList4. Any other index keeps the current list but still resets the adapter and the
     * scroll position.
     */
    private void initImgData(int index) {
        switch (index) {
            case 0: {
                mDataList = Util.mImgDataList1;
            }
            break;
            case 1: {
                mDataList = Util.mImgDataList2;
            }
            break;
            case 2: {
                mDataList = Util.mImgDataList3;
            }
            break;
            case 3: {
                mDataList = Util.mImgDataList4;
            }
            break;
            case 4: {
                mDataList = Util.mImgDataList5;
            }
            break;
            case 5: {
                mDataList = Util.mImgDataList6;
            }
            break;
            case 6: {
                mDataList = Util.mImgDataList7;
            }
            break;
            case 7: {
                mDataList = Util.mImgDataList8;
            }
            break;
            default:
                break;

        }

        hpPuzzleMainImgAdapter.setNewData(mDataList);

        // Jumps back to the first template so a newly loaded set does not open at the old scroll
        // offset.
        binding.typeList.scrollToPosition(0);
    }

    private void onclick() {
        binding.ivSheyinghomeSucaimore.setOnClickListener(view -> {
            navigateTo(Activity_sucaimore.class);
        });
        // Android 13 (TIRAMISU) and later ask only for READ_MEDIA_IMAGES; older versions ask for
        // both external-storage permissions.
        binding.ivSheyinghomeManhualian.setOnClickListener(view -> {
            List<String> list = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                list.add(Manifest.permission.READ_MEDIA_IMAGES);
            } else {
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // The callback opens a gallery for one image with no camera entry. It returns null to
            // satisfy the Kotlin Function0<Unit> signature.
            AllowPermissionUseCase.requestWithPreviewDialogMulti(Fragmentsheyinghome.this, list, "组合", "请开启权限", () -> {
                PictureSelector.create(Fragmentsheyinghome.this)
                        .openGallery(SelectMimeType.ofImage())
                        .isDisplayCamera(false)
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.Companion.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // The PhotoCartongActivity launch sits inside the incrementAndJump
                                // callback. The first result's real path is passed as "path",
                                // which assumes the picker returned at least one item.
                                GlobalCountUtil.incrementAndJump(requireActivity(), "激励视频","插屏",()->{
                                    startActivity(new Intent(Fragmentsheyinghome.this.requireActivity(), PhotoCartongActivity.class)
                                            .putExtra("path", result.get(0).getRealPath()));
                                    return null;
                                });
                            }

                            // Cancelling the picker leaves the screen unchanged.
                            @Override
                            public void onCancel() {

                            }
                        });
                return null;
            });
        });
        binding.ivSheyinghomeSettings.setOnClickListener(view -> {
            navigateTo(Activity_settingss.class);
        });
        // Opens the same video pick route and menu config as tool position 0.
        binding.ivSheyinghomeDaoru.setOnClickListener(view -> {
            ARouter.getInstance().build("/hpHmsVideoEdit/route/HpHmsVideoPickActivity")
                    .withString("menuJson", "edit_menu_config_1.json")
                    .navigation();
        });
        adapterSheyinghome.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, final int position) {
                // Unlike the single-image button above, this list also asks for READ_MEDIA_VIDEO
                // on Android 13 and later, because some tools work on video.
                List<String> list = new ArrayList<>();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    list.add(Manifest.permission.READ_MEDIA_IMAGES);
                    list.add(Manifest.permission.READ_MEDIA_VIDEO);
                } else {
                    list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                // position is captured as final, so toAction receives the tapped index once the
                // permission and incrementAndJump callbacks have both run.
                AllowPermissionUseCase.requestWithPreviewDialogMulti(requireActivity(), list, "组合", "请开启权限", () -> {
                    GlobalCountUtil.incrementAndJump(requireActivity(), "激励视频", "插屏", new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            toAction(position);
                            return null;
                        }
                    });
                    return null;
                });
            }
        });

    }

    private void initAdapter() {
        // The tools list uses NoScrollLinearLayoutManager plus a GridSpacingItemDecoration taken
        // from the puzzle module's utils.
        binding.rlcvSheyinghomeTools.setLayoutManager(new NoScrollLinearLayoutManager(requireActivity()));
        binding.rlcvSheyinghomeTools.addItemDecoration(new GridSpacingItemDecoration(5, 15, true));
        adapterSheyinghome = new Adapter_sheyinghome();
        binding.rlcvSheyinghomeTools.setAdapter(adapterSheyinghome);




        hpPuzzleMainImgAdapter = new HpPuzzleMainImgAdapter();
        // Templates scroll horizontally, unlike the tools list above.
        binding.typeList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.typeList.setAdapter(hpPuzzleMainImgAdapter);

        // Each template tap goes through incrementAndJump before the puzzle editor opens.
        hpPuzzleMainImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, final int position) {
                GlobalCountUtil.incrementAndJump(requireActivity(), "激励视频", "插屏", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        //补充参数,进入对应界面
                        Bundle bundle = new Bundle();
                        // Type and type position are read from mDataList, the list last set by
                        // initImgData. This keeps the tapped index matched to what the strip is
                        // showing.
                        bundle.putInt("puzzleType", mDataList.get(position).getType());
                        bundle.putInt("puzzleTypePosition", mDataList.get(position).getTypePosition());
                        //启动图片拼图Activity
                        navigateToWithBundle(HpPuzzleEditActivity.class, bundle);
                        return null;
                    }
                });

            }
        });

    }

    /**
     * The order of the adds fixes positions 0 to 9 for toAction. For example, the seventh entry
     * (index 6) goes to the mosaic branch and the tenth (index 9) to the photo-handle route.
     */
    private void getData() {
        syhomeBeans = new ArrayList<>();
        syhomeBeans.add(new Syhome_bean(R.mipmap.a_sy_4, "视频滤镜"));
        syhomeBeans.add(new Syhome_bean(R.mipmap.a_sy_5, "视频制作实况"));
        syhomeBeans.add(new Syhome_bean(R.mipmap.a_sy_6, "多图拼接"));
        syhomeBeans.add(new Syhome_bean(R.mipmap.a_sy_7, "图片编辑"));
        syhomeBeans.add(new Syhome_bean(R.mipmap.a_sy_8, "图片制作实况"));
        syhomeBeans.add(new Syhome_bean(R.mipmap.a_sy_9, "人像美化"));
        syhomeBeans.add(new Syhome_bean(R.mipmap.a_sy_10, "马赛克"));
        syhomeBeans.add(new Syhome_bean(R.mipmap.a_sy_11, "智能抠图"));
        syhomeBeans.add(new Syhome_bean(R.mipmap.a_sy_12, "照片修复"));
        syhomeBeans.add(new Syhome_bean(R.mipmap.a_sy_13, "消除笔"));
        adapterSheyinghome.setNewData(syhomeBeans);
    }

    /**
     * Positions 0 and 1 open the same video pick route and differ only in the menu JSON (config_1
     * versus config_8). Positions 2 to 9 each open a different screen, and any position outside 0
     * to 9 does nothing.
     */
    private void toAction(int position) {
        if (position == 0) {
            ARouter.getInstance().build("/hpHmsVideoEdit/route/HpHmsVideoPickActivity")
                    .withString("menuJson", "edit_menu_config_1.json")
                    .navigation();
        } else if (position == 1) {
            ARouter.getInstance().build("/hpHmsVideoEdit/route/HpHmsVideoPickActivity")
                    .withString("menuJson", "edit_menu_config_8.json")
                    .navigation();
        } else if (position == 2) {
            // isSelectFile is set to true so the puzzle editor starts from file selection instead
            // of a template type.
            Bundle bundle = new Bundle();
            bundle.putBoolean("isSelectFile", true);
            navigateToWithBundle(HpPuzzleEditActivity.class, bundle);
        } else if (position == 3) {
            ARouter.getInstance().build("/hpImgEditor/route/HpImgEditorMainActivity").navigation();
        } else if (position == 4) {
            navigateTo(HpVideoImgToGifActivity.class);
        } else if (position == 5) {
            // Exactly one photo is both the minimum and the maximum, so data1.get(0) is the only
            // selection.
            PhotoSelectorBuilder.builder(requireActivity()).mode(PhotoConfig.Mode.PHOTO)
                    .maxCount(1)
                    .minCount(1)
                    .listener(new OnRatioResultListener<List<SelectMediaEntity>>() {
                        @Override
                        public void onResult(List<SelectMediaEntity> data1) {

                        }

                        // The filter editor route is opened only from onRatioResult; the plain
                        // onResult callback above is left empty.
                        @Override
                        public void onRatioResult(int ratio, List<SelectMediaEntity> data1) {
                            ARouter.getInstance().build("/imageeditor/route/ACTIVITY_IMAGE_EDITORS")
                                    .withString("uri", data1.get(0).getUri())
                                    .withString("type", "滤镜")
                                    .navigation();
                        }
                    });
        } else if (position == 6) {
            // This branch calls incrementAndJump a second time, because the item click in onclick
            // already wrapped toAction in one.
            GlobalCountUtil.incrementAndJump(requireActivity(), "激励视频", "插屏",()->{
                PictureSelector.create(requireActivity())
                        .openGallery(SelectMimeType.ofImage())
                        .isDisplayCamera(false)
                        .setImageEngine(GlideEngine.Companion.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // The mosaic screen receives the first picked image's real path as
                                // "src_path".
                                ARouter.getInstance().build("/module_fw_image_edit/router/MosaicActivity")
                                        .withString("src_path", result.get(0).getRealPath())
                                        .navigation();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                return null;
            });
        } else if (position == 7) {
            // No max select count is set here, so more than one image may be picked, but only the
            // first result's path goes to PhotoHandleActivity.
            PictureSelector.create(requireActivity())
                    .openGallery(SelectMimeType.ofImage())
                    .isDisplayCamera(false)
                    .setImageEngine(GlideEngine.Companion.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            Intent intent = new Intent(requireActivity(), PhotoHandleActivity.class);
                            intent.putExtra("path", result.get(0).getRealPath());
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else if (position == 8) {
            // Passes start=2 to HpLaoZhaoPianEditActivity.
            Bundle bundle=new Bundle();
            bundle.putInt("start",2);
            navigateToWithBundle(HpLaoZhaoPianEditActivity.class,bundle);
        }else if (position == 9) {
            // This picker is created from the fragment itself, unlike positions 6 and 7, which
            // create it from requireActivity().
            PictureSelector.create(Fragmentsheyinghome.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(1)
                    .isDisplayCamera(false)
                    .setImageEngine(GlideEngine.Companion.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // The photo-handle route receives the first picked image's path under
                            // the key "PHOTO_PATH".
                            ARouter.getInstance().build("/photohandle/route/PHOTO_HANDLE_PAGE")
                                    .withString("PHOTO_PATH", result.get(0).getRealPath())
                                    .navigation();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }
    }

    @Override
    protected int initBR() {
        // Returns 0 to the base fragment for initBR.
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the information-flow ad through AdUtils after the base fragment's own teardown.
        AdUtils.INSTANCE.destroyInformationFlowAd();
    }


}
