package org.fourthline.cling.support.model.item;

// Stand-in for Cling's Item (library not served here): a media item that can be cast, with the
// members the app's DLNA module (com.melvinor.lib_screen) uses.

/**
 * A media item that can be cast: an id, a title and the url the renderer plays.
 */
public class Item {

    private final String id;
    private final String title;
    /**
     * Cling's Item keeps the URL in its resources; here it is a plain field.
     */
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
