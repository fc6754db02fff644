/*
 * Hosts a camera screen with a photo tab and a video tab, and places a new CamearsFragmentKt in
 * the fl_photoall container when its view is set up. The video tab opens the PictureSelector
 * camera in video mode. Cancelling that recording puts a fresh CamearsFragmentKt back and resets
 * the tab colours, and the photo tab click does the same directly. Each placement uses replace, so
 * whatever fragment is already in fl_photoall is swapped out rather than stacked.
 */
package com.example.module_lzq_xiangji.takephoto;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.example.module_lzq_xiangji.R;
import com.example.module_lzq_xiangji.databinding.FragmentAllLayoutBinding;
import com.torvato.lib_base.fragment.BaseMvvmFragment;
import com.torvato.lib_base.model.BaseViewModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public class Fragment_all extends BaseMvvmFragment<FragmentAllLayoutBinding, BaseViewModel> {


    @Override
    protected int initLayout() {
        return R.layout.fragment_all_layout;
    }

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        onclick();
        // replace also removes any child fragment the child manager restored into fl_photoall, so
        // the container ends up holding just this new instance.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_photoall,new CamearsFragmentKt()).commit();
    }

    private void onclick() {
        binding.tvPallluxiang.setOnClickListener(v -> {
              //录像方法
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofVideo())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // Only the first item's real path is logged; the recording is not used
                            // any further here.
                            Log.d("lzq", "onResult: " +  result.get(0).getRealPath());
                        }
                        @Override
                        public void onCancel() {
                            // A cancelled recording falls back to the photo state: a new camera
                            // fragment fills the container and the tabs get the same colour pair
                            // the photo tab click applies.
                            getChildFragmentManager().beginTransaction().replace(R.id.fl_photoall,new CamearsFragmentKt()).commit();
                            binding.tvPallpaizhao.setTextColor(Color.parseColor("#FE7AB4"));
                            binding.tvPallluxiang.setTextColor(Color.parseColor("#ffffff"));
                        }
                    });
        });

        // Each click builds a new camera fragment instead of keeping the current one, then sets
        // the photo tab to the first colour and the video tab to white.
        binding.tvPallpaizhao.setOnClickListener(v -> {
            //拍照方法
            getChildFragmentManager().beginTransaction().replace(R.id.fl_photoall,new CamearsFragmentKt()).commit();
            binding.tvPallpaizhao.setTextColor(Color.parseColor("#FE7AB4"));
            binding.tvPallluxiang.setTextColor(Color.parseColor("#ffffff"));

        });

    }
}
