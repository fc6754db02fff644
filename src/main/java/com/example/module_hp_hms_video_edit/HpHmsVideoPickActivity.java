package com.example.module_hp_hms_video_edit;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.huawei.hms.videoeditor.ui.api.MediaApplication;
import com.huawei.hms.videoeditor.ui.api.VideoEditorLaunchOption;
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder;
import com.zaltabex.lib_pictureselect.config.PhotoConfig;
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Route /hpHmsVideoEdit/route/HpHmsVideoPickActivity: picks one video and opens the HMS video editor on
 * it with the menu config named by the extra "menuJson" (an asset such as edit_menu_config_1.json).
 */
public class HpHmsVideoPickActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity finishes right after this call, so the listener holds the application
        // context, not the activity.
        final Context app = getApplicationContext();
        // The name of an asset file, not JSON text.
        final String menuJson = getIntent().getStringExtra("menuJson");
        // Exactly one video is picked.
        PhotoSelectorBuilder.builder(this).mode(PhotoConfig.Mode.VIDEO).maxCount(1).minCount(1)
                .listener(result -> launchEditor(app, result, menuJson));
        finish();
    }

    /** Hands the picked media and the menu config of the asset to the video editor. */
    public static void launchEditor(Context context, List<SelectMediaEntity> picked, String menuJson) {
        // Paths keep the order of the picked list.
        List<String> paths = new ArrayList<>();
        for (SelectMediaEntity media : picked) {
            paths.add(media.getPath());
        }
        String menuConfig;
        try {
            // The asset is read as UTF-8 text and handed over as is.
            menuConfig = ConvertUtils.inputStream2String(context.getAssets().open(menuJson), "UTF-8");
        } catch (IOException e) {
            // A missing or unreadable asset falls back to an empty JSON object; the editor is
            // still launched.
            menuConfig = "{}";
        }
        MediaApplication.getInstance().launchEditorActivity(context,
                new VideoEditorLaunchOption.Builder().setImportMedias(paths).setMenuConfig(menuConfig).build());
    }
}
