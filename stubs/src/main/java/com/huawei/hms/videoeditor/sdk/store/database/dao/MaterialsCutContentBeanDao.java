// Stand-in for the greenDAO class generated for the video-editor SDK's material table (its generator input
// is not shipped): the properties queries name.
package com.huawei.hms.videoeditor.sdk.store.database.dao;

import org.greenrobot.greendao.Property;

public final class MaterialsCutContentBeanDao {
    private MaterialsCutContentBeanDao() {
    }

    public static final class Properties {
        public static final Property CONTENT_ID = new Property(0, String.class, "contentId", true, "CONTENT_ID");
        public static final Property TYPE = new Property(1, Long.class, "type", false, "TYPE");

        private Properties() {
        }
    }
}
