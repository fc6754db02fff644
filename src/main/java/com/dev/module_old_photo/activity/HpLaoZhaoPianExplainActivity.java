/*
 * Shows the help screen for the mode passed in the "start" extra. Modes 1 to 4 share the first
 * image and text block, modes 5 and 6 each have their own, and any other value leaves the screen
 * as laid out.
 */
package com.dev.module_old_photo.activity;

import android.os.Bundle;
import android.view.View;

import com.dev.module_old_photo.R;
import com.dev.module_old_photo.databinding.ActivityHpLaoZhaoPianExplainBinding;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;

public class HpLaoZhaoPianExplainActivity extends BaseMvvmActivity<ActivityHpLaoZhaoPianExplainBinding, BaseViewModel> {

    /**
     * Same mode number that the edit screen puts in its bundle.
     */
    private int start;

    @Override
    protected void initView() {
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Missing extras throw inside the try and are ignored, so no block is made visible.
        try {
            Bundle bundle = getIntent().getExtras();
            start = bundle.getInt("start");
            // Each case sets one image and makes one block visible. Blocks it does not name keep
            // their layout visibility.
            switch (start){
                case 1:
                case 2:
                case 3:
                case 4:
                    binding.explainIv.setImageResource(R.mipmap.a_xfsm_1);
                    binding.explainLl1.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    binding.explainIv.setImageResource(R.mipmap.a_xfsm_2);
                    binding.explainLl2.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    binding.explainIv.setImageResource(R.mipmap.a_xfsm_3);
                    binding.explainLl3.setVisibility(View.VISIBLE);
                    break;
            }
        }catch (Exception e){

        }
    }

    @Override
    public int initBR() {
        return 0;
    }

    @Override
    public int initLayout() {
        return R.layout.activity_hp_lao_zhao_pian_explain;
    }
}
