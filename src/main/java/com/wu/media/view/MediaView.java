package com.wu.media.view;

/**
 * The media picker screen as its presenter sees it.
 */
public interface MediaView {
    /** Explains why the permissions are needed before they are asked for (again). */
    void showPermission(String[] permissions, int permissionCode, String message, boolean showTips);
}
