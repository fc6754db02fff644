package com.wu.media.media.loader;

import com.wu.media.media.entity.Folder;

import java.io.File;
import java.util.List;

/**
 * Base of the media loaders: the folder helpers they share and the release of their state.
 */
public abstract class LoaderM {

    /** The directory of the file path, or null when it has none. */
    public String getParent(String path) {
        // "/sdcard/DCIM/a.jpg" gives "/sdcard/DCIM"; "a.jpg" gives null.
        return new File(path).getParent();
    }

    /** The index of the folder of that name in the list, or -1. */
    public int hasDir(List<Folder> folders, String dirPath) {
        // A linear scan where the first match wins; every folder's name must be non-null.
        for (int i = 0; i < folders.size(); i++) {
            if (folders.get(i).name.equals(dirPath)) {
                return i;
            }
        }
        return -1;
    }

    public abstract void onDestory();
}
