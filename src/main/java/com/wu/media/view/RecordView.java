package com.wu.media.view;

/**
 * The recording screen as its presenter sees it.
 */
public interface RecordView {
    /** Explains why the permissions are needed before they are asked for (again). */
    void showPermission(String[] permissions, int requestCode);
}
