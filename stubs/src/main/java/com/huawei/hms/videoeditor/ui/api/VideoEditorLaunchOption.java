// Stand-in for the HMS Video Editor UI SDK's launch settings (the UI SDK is not served): the media to import and
// the editor's menu config, kept as given.
package com.huawei.hms.videoeditor.ui.api;

import java.util.ArrayList;
import java.util.List;

public class VideoEditorLaunchOption {
    private final ArrayList<String> importMedias;
    private final String menuConfig;

    private VideoEditorLaunchOption(Builder builder) {
        this.importMedias = builder.importMedias;
        this.menuConfig = builder.menuConfig;
    }

    public ArrayList<String> getImportMedias() {
        return importMedias;
    }

    public String getMenuConfig() {
        return menuConfig;
    }

    public static class Builder {
        private ArrayList<String> importMedias = new ArrayList<>();
        private String menuConfig = "{}";

        /** Paths of the videos or photos the editor starts with. */
        public Builder setImportMedias(List<String> paths) {
            this.importMedias = new ArrayList<>(paths);
            return this;
        }

        /** The menu config JSON: {"menus": [entry, ...]}. */
        public Builder setMenuConfig(String json) {
            this.menuConfig = json;
            return this;
        }

        public VideoEditorLaunchOption build() {
            return new VideoEditorLaunchOption(this);
        }
    }
}
