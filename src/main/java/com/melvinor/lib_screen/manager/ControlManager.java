package com.melvinor.lib_screen.manager;

import com.melvinor.lib_screen.callback.ControlCallback;
import com.melvinor.lib_screen.entity.ClingDevice;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.support.model.item.Item;

/**
 * Sends cast commands (AVTransport SetAVTransportURI/Play/Pause) to the renderer selected in
 * DeviceManager and keeps the cast state. Results are reported through ControlCallback on the
 * calling thread.
 */
public class ControlManager {

    /**
     * Changed only through setState and the transport listener. Sending a command does not change
     * it.
     */
    public enum CastState {
        TRANSITIONING, STOPED, PLAYING, PAUSED
    }

    /** No renderer is selected. */
    public static final int ERROR_NO_DEVICE = 1;
    /** The item has no url. */
    public static final int ERROR_NO_MEDIA = 2;
    /** The renderer refused the command in its current state. */
    public static final int ERROR_ACTION_FAILED = 3;

    private static final ControlManager INSTANCE = new ControlManager();

    /**
     * volatile so a state set on one thread is seen by getState on any other.
     */
    private volatile CastState state = CastState.STOPED;

    private ControlManager() {
    }

    public static ControlManager getInstance() {
        return INSTANCE;
    }

    public CastState getState() {
        return state;
    }

    public void setState(CastState state) {
        this.state = state;
    }

    /**
     * Loads the item's url on the selected renderer and starts playing it.
     */
    public void newPlayCast(Item item, ControlCallback callback) {
        // The renderer is looked up on every call, so commands go to whichever one is selected
        // now. callback must not be null, because every path calls it.
        Device device = currentDevice();
        if (device == null) {
            callback.onError(ERROR_NO_DEVICE, "no device selected");
            return;
        }
        if (item == null || item.getUrl() == null || item.getUrl().isEmpty()) {
            callback.onError(ERROR_NO_MEDIA, "no media url");
            return;
        }
        // The renderer plays the URI it was given last, so the URI must be set before play.
        device.setAVTransportURI(item.getUrl());
        if (device.play()) {
            callback.onSuccess();
        } else {
            callback.onError(ERROR_ACTION_FAILED, "play failed");
        }
    }

    /**
     * Continues playing the loaded media on the selected renderer.
     */
    public void playCast(ControlCallback callback) {
        // No media check here: play continues whatever newPlayCast last loaded.
        Device device = currentDevice();
        if (device == null) {
            callback.onError(ERROR_NO_DEVICE, "no device selected");
        } else if (device.play()) {
            callback.onSuccess();
        } else {
            callback.onError(ERROR_ACTION_FAILED, "nothing to play");
        }
    }

    /**
     * Pauses the selected renderer.
     */
    public void pauseCast(ControlCallback callback) {
        Device device = currentDevice();
        if (device == null) {
            callback.onError(ERROR_NO_DEVICE, "no device selected");
        } else if (device.pause()) {
            callback.onSuccess();
        } else {
            callback.onError(ERROR_ACTION_FAILED, "not playing");
        }
    }

    /**
     * Follows the selected renderer's transport state from now on, so the cast state also changes
     * when the renderer itself pauses or stops (e.g. at the end of the media).
     */
    public void initScreenCastCallback() {
        // The listener belongs to one device. After another renderer is selected this must be
        // called again, and without a selection nothing is followed.
        Device device = currentDevice();
        if (device == null) {
            return;
        }
        device.setTransportListener(new Device.TransportListener() {
            @Override
            public void onTransportStateChanged(Device device, Device.TransportState transportState) {
                // Events from a renderer that is no longer selected are ignored, so they cannot
                // overwrite the state.
                if (device != currentDevice()) {
                    return;
                }
                switch (transportState) {
                    case PLAYING:
                        setState(CastState.PLAYING);
                        break;
                    case PAUSED_PLAYBACK:
                        setState(CastState.PAUSED);
                        break;
                    // Every other transport state counts as stopped. TRANSITIONING is never set
                    // here.
                    default:
                        setState(CastState.STOPED);
                        break;
                }
            }
        });
    }

    /**
     * Returns null when no renderer is selected.
     */
    private Device currentDevice() {
        ClingDevice clingDevice = DeviceManager.getInstance().getCurrClingDevice();
        return clingDevice == null ? null : clingDevice.getDevice();
    }
}
