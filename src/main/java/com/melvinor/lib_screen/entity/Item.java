package com.melvinor.lib_screen.entity;

/**
 * A media item that can be cast: an id, a title and the url the renderer plays.
 */
public class Item {

    private final String id;
    private final String title;
    private final String url;

    public Item(String id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
