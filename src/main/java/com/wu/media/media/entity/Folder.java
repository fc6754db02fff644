package com.wu.media.media.entity;

import java.util.ArrayList;

/**
 * A folder of the picker: its name (the directory path, or the label of the all-items folder) and
 * its media in the order they were added.
 */
public class Folder {
    /**
     * hasDir matches on it with equals, so it must not be null. Of equal names, only the first
     * folder is found.
     */
    public String name;
    public ArrayList<Media> medias = new ArrayList<>();

    public Folder(String name) {
        this.name = name;
    }

    /**
     * No duplicate check: the same Media added twice is listed twice.
     */
    public void addMedias(Media media) {
        medias.add(media);
    }
}
