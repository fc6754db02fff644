/*
 * Sets up a camera screen on the shared view-model activity base by supplying a plain
 * BaseViewModel2 and an inflated view binding, then sets a white status bar when the view is
 * initialized.
 */
package com.example.module_lzq_xiangji.takephoto

import com.example.module_lzq_xiangji.databinding.ActivityCameraBinding
import com.dorvevo.common.mvvm.viewModel.BaseViewModel2
import com.dorvevo.common.mvvm.viewModel.BaseViewModelActivity2
import com.dorvevo.common.utils.MyStatusBarUtils

class CameraActivity :
    BaseViewModelActivity2<BaseViewModel2, ActivityCameraBinding>() {
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityCameraBinding {
        return ActivityCameraBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#ffffff")

    }
}
