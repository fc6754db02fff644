package com.zaltabex.lib_pictureselect.entity;

/**
 * One picture or video of the picker: its uri (content uri of the media library, or the address of
 * a network picture), the file path and the path of the file the caller works on.
 */
public class SelectMediaEntity {

    private String uri;
    private String path;
    private String targetPath;
    private String mimeType;

    public SelectMediaEntity(String uri, String path, String mimeType) {
        this.uri = uri;
        this.path = path;
        this.targetPath = path;
        this.mimeType = mimeType;
    }

    public String getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public String getMimeType() {
        return mimeType;
    }
}
