package com.dev.module_old_photo.entity;

/**
 * An example of the list (Gson, from the list JSON's "list"): title, type, the image's file name
 * under HpLaoZhaoPianUtils.NEWS_IMG_URL, and how many have seen it (set by the list, not the JSON).
 */
public class NewsItem {

    /**
     * Gson fills these by reflection, so the fields need no setters.
     */
    private String title;
    private String type;
    private String img;
    /**
     * 0 until setSeen is called.
     */
    private int seen;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getImg() {
        return img;
    }

    public int getSeen() {
        return seen;
    }

    public void setSeen(int seen) {
        this.seen = seen;
    }
}
