package com.zalvitra.model;

/**
 * A theme category as the server lists it. The filter is the value of the themes' "category"
 * field; a category without one shows every theme. The custom category opens the gallery.
 */
public class Category {
    private String name;
    private String imageUrl;
    private String filter;
    private boolean highlighted;
    private boolean custom;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getFilter() {
        return filter;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isCustom() {
        return custom;
    }
}
