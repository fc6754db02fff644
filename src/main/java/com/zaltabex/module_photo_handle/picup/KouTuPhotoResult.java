package com.zaltabex.module_photo_handle.picup;

/**
 * Answer of the photo calls (cut-out, face clear, cartoon): code 0 with the processed image as
 * Base64 in data, or another code with msg.
 */
public class KouTuPhotoResult {
    private int code;
    private String msg;
    /**
     * Only code 0 carries an image; check code before reading data.
     */
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String imageBase64;

        public String getImageBase64() {
            return imageBase64;
        }
    }
}
