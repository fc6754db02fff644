// Stand-in for the HMS Video Editor UI SDK's entry point (the editor is a vendor engine, not served): launching
// the editor opens a plain screen that names the media it got and the entries of its menu config.
package com.huawei.hms.videoeditor.ui.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class MediaApplication {
    private static final MediaApplication INSTANCE = new MediaApplication();

    public static MediaApplication getInstance() {
        return INSTANCE;
    }

    public void launchEditorActivity(Context context, VideoEditorLaunchOption option) {
        Intent intent = new Intent(context, VideoEditorActivity.class)
                .putStringArrayListExtra(VideoEditorActivity.EXTRA_MEDIAS, option.getImportMedias())
                .putExtra(VideoEditorActivity.EXTRA_MENU_CONFIG, option.getMenuConfig());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
