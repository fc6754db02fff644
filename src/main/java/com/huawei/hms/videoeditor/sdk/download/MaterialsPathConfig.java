/*
 * Exposes the default content folder path, built once from the app files directory when the class
 * is initialised.
 */
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.common.agc.AgcConfig;

import java.io.File;

public class MaterialsPathConfig {

    /**
     * Evaluated once at class load, so AgcConfig must already hold a context by then; the parts
     * joined are the files directory, content and default.
     */
    public static final String defaultContentPath =
            LogBuilder.appendTwoStrings(new StringBuilder()
                            .append(AgcConfig.getInstance()
                                    .getContext()
                                    .getFilesDir()
                                    .getAbsolutePath())
                            .append(File.separator)
                            .append("content"),
                    File.separator,
                    "default");

    static {
        String galleryPath = AgcConfig.getInstance().getContext().getFilesDir().getAbsolutePath() + File.separator
                + "content" + File.separator + "gallery";
        String templatePath = AgcConfig.getInstance().getContext().getFilesDir().getAbsolutePath() + File.separator
                + "content" + File.separator + "aitemplate";
    }
}
