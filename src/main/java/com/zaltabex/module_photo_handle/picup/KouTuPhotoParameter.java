/*
 * Holds a photo file path, a crop flag and a background color string as plain mutable properties
 * with getters and setters; nothing here checks or converts the values.
 */
package com.zaltabex.module_photo_handle.picup;

public class KouTuPhotoParameter {
    private String picFile;
    private boolean isCrop;
    private String bgColor;

    public String getPicFile() {
        return picFile;
    }

    public void setPicFile(String picFile) {
        this.picFile = picFile;
    }

    public boolean isCrop() {
        return isCrop;
    }

    public void setCrop(boolean crop) {
        isCrop = crop;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }
}
