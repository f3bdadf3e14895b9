package com.prisanex.model.local;

/**
 * One category as the database holds it under "list": its title, the id of its picture and the
 * database path of its pictures.
 */
public class ListModel {
    private String title;
    private String image;
    private String endUrl;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getEndUrl() {
        return endUrl;
    }
}
