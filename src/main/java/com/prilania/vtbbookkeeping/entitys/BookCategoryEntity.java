/*
 * Fixed category with a stable key, a display name, and resource ids for its icon and colour. It
 * is Serializable so it can travel in an intent or bundle.
 */
package com.prilania.vtbbookkeeping.entitys;

import java.io.Serializable;

/**
 * A category of records: its key, name, icon and colour resources.
 */
public class BookCategoryEntity implements Serializable {
    private final String key;
    private final String name;
    private final int resIcon;
    private final int resColor;

    public BookCategoryEntity(String key, String name, int resIcon, int resColor) {
        this.key = key;
        this.name = name;
        this.resIcon = resIcon;
        this.resColor = resColor;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getResIcon() {
        return resIcon;
    }

    public int getResColor() {
        return resColor;
    }
}
