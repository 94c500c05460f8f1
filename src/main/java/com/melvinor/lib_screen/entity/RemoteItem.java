package com.melvinor.lib_screen.entity;

import org.fourthline.cling.support.model.item.Item;

/**
 * A media item on the network (not on this phone), with the metadata shown by the renderer.
 */
public class RemoteItem extends Item {

    private final String creator;
    private final long size;
    private final String duration;
    private final String resolution;

    /**
     * @param size       length in bytes
     * @param duration   "hh:mm:ss"
     * @param resolution "widthxheight", e.g. "1280x720"
     */
    public RemoteItem(String title, String id, String creator, long size, String duration, String resolution, String url) {
        // The superclass takes id before title, the reverse of this constructor's order. The url
        // is what ControlManager sends to the renderer.
        super(id, title, url);
        this.creator = creator;
        this.size = size;
        this.duration = duration;
        // These fields are only stored here.
        this.resolution = resolution;
    }
}
