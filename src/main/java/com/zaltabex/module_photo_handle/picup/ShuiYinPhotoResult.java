package com.zaltabex.module_photo_handle.picup;

/**
 * Answer of the watermark call: code 0 with the address of the repaired image in data, or another
 * code with msg.
 */
public class ShuiYinPhotoResult {
    private int code;
    private String msg;
    /**
     * Only code 0 carries an image address; check code before reading data.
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
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
