/*
 * Hosts the puzzle-type fragment: the status bar is made translucent, the back icon closes the
 * activity, and HpPuzzleTypeFragment is placed into fl_sucai.
 */
package com.example.module_lzq_sheyinghome.activity;

import com.example.module_lzq_sheyinghome.R;
import com.example.module_lzq_sheyinghome.databinding.ActivitySucaimoreLayoutBinding;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.BaseUtils;
import com.torvato.module_hp_puzzle.fragment.HpPuzzleTypeFragment;

public class Activity_sucaimore extends BaseMvvmActivity<ActivitySucaimoreLayoutBinding, BaseViewModel> {
    @Override
    public int initLayout() {
        return R.layout.activity_sucaimore_layout;
    }

    @Override
    protected void initView() {
        BaseUtils.INSTANCE.setStatusBarLucency(this);
//设置返回
        binding.ivSucaimoreBack.setOnClickListener(v->{
            finish();
        });
        // A replace transaction removes any fragment already in fl_sucai, so running initView
        // again swaps in a fresh one instead of stacking a second.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_sucai, new HpPuzzleTypeFragment())
                .commit();
    }

    @Override
    public int initBR() {
        return 0;
    }
}
