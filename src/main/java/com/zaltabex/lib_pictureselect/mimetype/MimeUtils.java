package com.zaltabex.lib_pictureselect.mimetype;

import android.webkit.MimeTypeMap;

/**
 * MIME types and file extensions, from the platform's table.
 */
public class MimeUtils {

    public static String guessMimeTypeFromExtension(String extension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    public static String guessExtensionFromMimeType(String mimeType) {
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
    }
}
