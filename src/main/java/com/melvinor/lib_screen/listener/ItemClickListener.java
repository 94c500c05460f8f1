package com.melvinor.lib_screen.listener;

/**
 * A tap on a row of a device list; data is the row's item (a ClingDevice).
 */
public interface ItemClickListener {

    /**
     * position is the row index. data must be cast to ClingDevice.
     */
    void onItemAction(int position, Object data);
}
