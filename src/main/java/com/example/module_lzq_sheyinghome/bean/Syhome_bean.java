package com.example.module_lzq_sheyinghome.bean;

/** One tool of the home tab: its icon and its name. */
public class Syhome_bean {
    /**
     * Both values are set once by the constructor; the bean has no setters.
     */
    private final int icon;
    private final String name;

    public Syhome_bean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
