package com.melvinor.lib_screen.callback;

/**
 * Result of a cast command sent to the selected renderer.
 */
public interface ControlCallback {

    /**
     * Called when the renderer accepted the command, on the calling thread.
     */
    void onSuccess();

    /**
     * @param code one of the ControlManager.ERROR_* codes
     */
    void onError(int code, String msg);
}
