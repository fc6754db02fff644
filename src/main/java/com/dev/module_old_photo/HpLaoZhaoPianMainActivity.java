/*
 * Sets activity_hp_lao_zhao_pian_main as the content view on creation and does nothing else.
 */
package com.dev.module_old_photo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class HpLaoZhaoPianMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hp_lao_zhao_pian_main);

    }
}
