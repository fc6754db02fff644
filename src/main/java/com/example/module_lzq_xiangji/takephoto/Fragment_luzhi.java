/*
 * Opens the PictureSelector camera in video mode straight from initView, with no button press
 * needed. Both result callbacks are empty, so a finished recording and a cancel leave this
 * fragment unchanged.
 */
package com.example.module_lzq_xiangji.takephoto;

import android.os.Bundle;
import android.view.View;

import com.example.module_lzq_xiangji.R;
import com.example.module_lzq_xiangji.databinding.FragmentLuzhiLayoutBinding;
import com.torvato.lib_base.fragment.BaseMvvmFragment;
import com.torvato.lib_base.model.BaseViewModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public class Fragment_luzhi extends BaseMvvmFragment<FragmentLuzhiLayoutBinding, BaseViewModel> {
    @Override
    protected int initLayout() {
        return R.layout.fragment_luzhi_layout;
    }

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // This runs on every initView call, so each time the view is rebuilt the camera is
        // launched again.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofVideo())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    // Recorded media is not read or stored here.
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
}
