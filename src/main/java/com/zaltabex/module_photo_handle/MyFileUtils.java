/*
 * Works out where an edited PNG should be saved on shared storage. genEditFile builds a
 * timestamped name, getEmptyFile joins it to the folder that createFolders resolves, and
 * createFolders falls back to the storage root when the public Pictures folder or the subfolder
 * under it cannot be used.
 */
package com.zaltabex.module_photo_handle;

import android.os.Environment;

import java.io.File;

public class MyFileUtils {
    public final static String FOLDER_NAME = "xinlanedit";


    /**
     * Builds a name such as "koutu_<current millis>.png", so two calls in the same millisecond get
     * the same name.
     */
    public static File genEditFile(){
        StringBuilder fileName;
        fileName = new StringBuilder();
        fileName.append("koutu");
        fileName.append("_");
        fileName.append(System.currentTimeMillis());
        fileName.append(".png");
        return getEmptyFile(fileName.toString());
    }

    /**
     * Returns a File handle without creating the file on disk, or null when the folder
     * createFolders returns does not exist.
     */
    public static File getEmptyFile(String name) {
        File folder = createFolders();
        if (folder != null && folder.exists()) {
            return new File(folder, name);
        }
        return null;
    }

    public static File createFolders() {
        // Prefers the subfolder FOLDER_NAME inside the public Pictures directory, and creates it
        // with mkdirs if it is missing.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            return Environment.getExternalStorageDirectory();
        }
        File customFolder = new File(folder, FOLDER_NAME);
        if (customFolder.exists()) {
            return customFolder;
        } else {
            if (customFolder.isFile()) {
                customFolder.delete();
            }
            if (customFolder.mkdirs()) {
                return customFolder;
            } else {
                // Falls back to the external storage root when mkdirs fails.
                return Environment.getExternalStorageDirectory();
            }
        }
    }

}
