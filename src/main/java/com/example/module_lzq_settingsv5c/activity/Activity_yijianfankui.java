/*
 * Shows a screen whose back icon closes the activity and whose two copy controls, the llYouxiangfz
 * row and the tvYouxiangfz text, each put the tvYouxiang text on the clipboard through
 * StringUtil.copy and then show a short toast; all of this wiring happens once, from initView.
 */
package com.example.module_lzq_settingsv5c.activity;

import android.widget.Toast;

import com.example.module_lzq_settingsv5c.R;
import com.example.module_lzq_settingsv5c.databinding.ActiivtyYijianfankuiLayoutBinding;
import com.example.module_lzq_settingsv5c.utils.StringUtil;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;

/**
 * 意见反馈界面
 */
public class Activity_yijianfankui extends BaseMvvmActivity<ActiivtyYijianfankuiLayoutBinding, BaseViewModel> {

    @Override
    public int initLayout() {
        return R.layout.actiivty_yijianfankui_layout;
    }

    @Override
    public int initBR() {
        return 0;
    }

    @Override
    protected void initView() {
       onclick();
    }

    /**
     * 点击事件
     */
    private void onclick() {
        // The text is read once, when the listeners are set, so both copy handlers share this
        // snapshot; text set on tvYouxiang later is not what gets copied.
        String youxiang = binding.tvYouxiang.getText().toString();
        //点击返回
        binding.ivYijianback.setOnClickListener(v->{
            this.finish();
        });
        //点击复制邮箱
        binding.llYouxiangfz.setOnClickListener(v->{
            StringUtil.copy(youxiang,this);
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
        });
        //点击复制文本邮箱
        binding.tvYouxiangfz.setOnClickListener(v->{
            StringUtil.copy(youxiang,this);
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
        });
    }
}
