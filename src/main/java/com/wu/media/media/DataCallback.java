package com.wu.media.media;

import com.wu.media.media.entity.Folder;

import java.util.ArrayList;

/**
 * Receives the folders a loader has read; the first folder holds every item.
 */
public interface DataCallback {
    void onData(ArrayList<Folder> list);
}
