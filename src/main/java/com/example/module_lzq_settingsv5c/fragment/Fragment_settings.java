/*
 * Sets the click handlers on the settings rows once the base fragment has inflated the layout
 * named by initLayout into binding. About shows a dialog with the app's name and version name.
 * Customer service and feedback open the same activity, clear cache empties the cache directory,
 * and privacy navigates to the web-view route with AppConfig's privacy URL.
 */
package com.example.module_lzq_settingsv5c.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.example.module_lzq_settingsv5c.R;
import com.example.module_lzq_settingsv5c.activity.Activity_yijianfankui;
import com.example.module_lzq_settingsv5c.databinding.FragmentSettingsLayoutBinding;
import com.torvato.lib_base.constant.AppConfig;
import com.torvato.lib_base.fragment.BaseMvvmFragment;
import com.torvato.lib_base.model.BaseViewModel;

/** The settings rows: about, customer service, clear cache, privacy, feedback. */
public class Fragment_settings extends BaseMvvmFragment<FragmentSettingsLayoutBinding, BaseViewModel> {

    @Override
    protected int initLayout() {
        return R.layout.fragment_settings_layout;
    }

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //关于
        binding.rlSettingsGy.setOnClickListener(v -> new AlertDialog.Builder(requireContext())
                .setTitle(AppUtils.getAppName())
                .setMessage("版本 " + AppUtils.getAppVersionName())
                .setPositiveButton("确定", null)
                .show());
        //联系客服、意见反馈
        binding.rlSettingsLxkf.setOnClickListener(v -> navigateTo(Activity_yijianfankui.class));
        // Both the customer-service row and the feedback row lead to Activity_yijianfankui.
        binding.rlSettingsYj.setOnClickListener(v -> navigateTo(Activity_yijianfankui.class));
        //清理缓存
        binding.rlSettingsQl.setOnClickListener(v -> {
            // This deletes the contents of the cache directory but keeps the directory itself. The
            // toast appears whatever the deletion returns.
            FileUtils.deleteAllInDir(requireContext().getCacheDir());
            Toast.makeText(requireContext(), "清理完成", Toast.LENGTH_SHORT).show();
        });
        //隐私政策
        binding.rlSettingsSs.setOnClickListener(v -> ARouter.getInstance().build("/base/route/WebViewActivity")
                .withString("url", AppConfig.PRIVACY_URL)
                .navigation());
    }
}
