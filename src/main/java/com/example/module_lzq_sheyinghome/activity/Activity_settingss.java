/*
 * Hosts the settings fragment: the status bar is made translucent, the back icon closes the
 * activity, and Fragment_settings is placed into fl_settingss.
 */
package com.example.module_lzq_sheyinghome.activity;

import com.example.module_lzq_settingsv5c.fragment.Fragment_settings;
import com.example.module_lzq_sheyinghome.R;
import com.example.module_lzq_sheyinghome.databinding.ActivitySettingssLayoutBinding;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.BaseUtils;

public class Activity_settingss extends BaseMvvmActivity<ActivitySettingssLayoutBinding, BaseViewModel> {
    @Override
    public int initLayout() {
        return R.layout.activity_settingss_layout;
    }

    @Override
    protected void initView() {
        BaseUtils.INSTANCE.setStatusBarLucency(this);
//设置返回
        binding.ivSettingssBack.setOnClickListener(v->{
            finish();
        });
        // A replace transaction removes any fragment already in that container, so running
        // initView again swaps in a fresh one instead of stacking a second.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_settingss, new Fragment_settings())
                .commit();
    }

    @Override
    public int initBR() {
        return 0;
    }
}
