/*
 * Starting screen of the image editor. It asks for gallery permission, opens a single-image
 * picker, and passes the chosen file as a Uri extra to HpImgEditorActivity, then closes.
 * Permission is requested as soon as the view is set up, and again each time the select button is
 * tapped. Cancelling the picker also closes the screen. initView also sets up the PictureEditor
 * instance before any image is chosen.
 */
package com.example.module_hp_img_editor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.module_hp_img_editor.databinding.ActivityHpImgEditorMainBinding;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.BaseUtils;
import com.torvato.lib_base.utils.GlideEngine;
import com.ll.permission.AllowPermissionUseCase;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.vachel.editor.PictureEditor;
import com.vachel.editor.util.Utils;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class HpImgEditorMainActivity extends BaseMvvmActivity<ActivityHpImgEditorMainBinding, BaseViewModel> {
    @Override
    public int initLayout() {
        return R.layout.activity_hp_img_editor_main;
    }

    @Override
    public int initBR() {
        // Returns 0, which equals BR._all in this module's BR table.
        return 0;
    }

    @Override
    protected void initView() {
        BaseUtils.INSTANCE.setStatusBarLucency(this);
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The picker flow starts as soon as the screen opens. The select button below only repeats
        // it.
        getPermission();
        binding.hpVideoSelectBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPermission();
            }
        });
        // These editor settings are applied each time the screen's view is set up, before
        // editImage opens the editor screen.
        PictureEditor.getInstance()
                .setMaxScale(10)
                .setMaxStickerScale(3)
                .setRelativeSavePath("edit")
                .setClipRectMarginBottom(Utils.dip2px(this, 44))
                .setClipRectMarginNormal(Utils.dip2px(this, 16));
    }

    private void getPermission() {
        // selectVideo runs only from the callback passed here, so the picker opens only when the
        // permission use case invokes it.
        AllowPermissionUseCase.useGallery(
                this,
                "媒体库",
                "请开启必要权限",
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        selectVideo();
                        return null;
                    }
                }
        );
    }

    /**
     * 選擇圖片
     */
    private void selectVideo() {
        // The picker offers images only, allows one selection, and shows no camera entry.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage()) //选择图片
                .setImageEngine(GlideEngine.Companion.createGlideEngine())//设置引擎
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result is ignored and the screen stays open, so the select
                        // button can start again.
                        if (result.size() > 0) {
                            String path = result.get(0).getRealPath();
                            editImage(path);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling closes this screen rather than going back to a waiting state.
                        finish();
                    }
                });
    }

    /**
     * 編輯圖片
     */
    private void editImage(String imagePath) {
        File file = new File(imagePath);
        // The real path is wrapped as a file Uri, and that Uri is what the editor activity
        // receives.
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(HpImgEditorMainActivity.this, HpImgEditorActivity.class);
        intent.putExtra("image_uri", uri);
        startActivity(intent);
        // finish runs after startActivity, so leaving the editor does not return to this screen.
        finish();
    }
}
