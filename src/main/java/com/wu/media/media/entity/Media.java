/*
 * Carries one media item for the picker: path, name, time, type, size, id, parent directory and
 * uri from the constructor, plus dimensions and a long-image flag set afterwards.
 */
package com.wu.media.media.entity;

import java.io.Serializable;

/**
 * One image or video of the device's media library, as a MediaStore row gives it.
 */
public class Media implements Serializable {
    public String path;
    public String name;
    public long time;
    public int mediaType;
    public long size;
    public int id;
    public String parentDir;
    public String fileUri;
    /**
     * Stays zero until the setters run. MediaUtils.isLongImg needs a width above zero: 1000 × 3500
     * counts as long, while 1000 × 3000 does not.
     */
    public int imgWidth;
    public int imgHeight;
    public boolean isLongImg;

    public Media(String path, String name, long time, int mediaType, long size, int id, String parentDir, String fileUri) {
        this.path = path;
        this.name = name;
        this.time = time;
        this.mediaType = mediaType;
        this.size = size;
        this.id = id;
        this.parentDir = parentDir;
        this.fileUri = fileUri;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setLongImg(boolean longImg) {
        isLongImg = longImg;
    }
}
