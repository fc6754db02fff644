package com.example.module_hp_photo_movie;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.module_hp_hms_video_edit.HpHmsVideoPickActivity;
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder;
import com.zaltabex.lib_pictureselect.config.PhotoConfig;

/**
 * Route /hpPhotoMovie/route/HpPhotoMovieMainActivity: picks several photos and opens the HMS video editor
 * on them, to make a movie of them, with the editing menu (edit_menu_config_1.json).
 */
public class HpPhotoMovieMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Context app = getApplicationContext();
        // At least 2 and at most 50 photos.
        PhotoSelectorBuilder.builder(this).mode(PhotoConfig.Mode.PHOTO).maxCount(50).minCount(2)
                .listener(result -> HpHmsVideoPickActivity.launchEditor(app, result, "edit_menu_config_1.json"));
        finish();
    }
}
