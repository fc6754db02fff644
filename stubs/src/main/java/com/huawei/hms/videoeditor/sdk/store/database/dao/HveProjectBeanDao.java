// Stand-in for the greenDAO class generated for the video-editor SDK's project table (its generator input
// is not shipped): the properties queries name.
package com.huawei.hms.videoeditor.sdk.store.database.dao;

import org.greenrobot.greendao.Property;

public final class HveProjectBeanDao {
    private HveProjectBeanDao() {
    }

    public static final class Properties {
        public static final Property ID = new Property(0, String.class, "id", true, "ID");

        private Properties() {
        }
    }
}
