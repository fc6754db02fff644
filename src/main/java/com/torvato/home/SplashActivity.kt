package com.torvato.home

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.torvato.lib_base.model.SplashViewModel
import com.torvato.lib_base.scene.SplashScene

/** The launcher: config, captcha, privacy consent and the splash ad, then the home tabs. */
class SplashActivity : ComponentActivity() {

    /**
     * Held by viewModels(), the scene's state survives rotation instead of the splash flow
     * starting over.
     */
    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { SplashScene(viewModel) }
    }
}
