package com.dorvevo.common.mvvm.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter

/** Activity whose @Autowired fields ARouter fills from the extras before the subclass runs. */
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so a subclass's onCreate sees the fields filled once it has
        // called super.
        ARouter.getInstance().inject(this)
    }
}
