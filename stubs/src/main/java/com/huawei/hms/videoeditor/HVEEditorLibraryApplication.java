// Stand-in for the video-editor SDK's application holder (the HMS Video Editor SDK is not served): the context AgcConfig was given.
package com.huawei.hms.videoeditor;

import android.content.Context;

import com.huawei.hms.videoeditor.common.agc.AgcConfig;

public final class HVEEditorLibraryApplication {
    private HVEEditorLibraryApplication() {
    }

    public static Context getContext() {
        return AgcConfig.getInstance().getContext();
    }
}
