package org.fourthline.cling.model.meta;

// Stand-in for Cling's Device (library not served here): no UPnP stack runs on this machine, and a
// DLNA renderer is a device it lacks. This plain renderer is what the app's DLNA module
// (com.melvinor.lib_screen) discovers and drives.

/**
 * A DLNA media renderer. No UPnP stack is available here, so this stands in for the device a
 * control point would discover: it is known by its UDN and friendly name, and it keeps the
 * AVTransport state the control point drives (the current media URI and the transport state).
 * A listener hears every change of the transport state, including changes the renderer makes
 * itself (for example STOPPED when the media ends).
 */
public class Device {

    public enum TransportState {
        NO_MEDIA_PRESENT, STOPPED, PLAYING, PAUSED_PLAYBACK
    }

    public interface TransportListener {
        void onTransportStateChanged(Device device, TransportState state);
    }

    private final String udn;
    private final DeviceDetails details;

    private String currentURI;
    private TransportState transportState = TransportState.NO_MEDIA_PRESENT;
    private TransportListener transportListener;

    public Device(String udn, String friendlyName) {
        this.udn = udn;
        this.details = new DeviceDetails(friendlyName);
    }

    /** Unique device name, e.g. "uuid:...". */
    public String getUdn() {
        return udn;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    public synchronized String getCurrentURI() {
        return currentURI;
    }

    public synchronized TransportState getTransportState() {
        return transportState;
    }

    public synchronized void setTransportListener(TransportListener listener) {
        transportListener = listener;
    }

    /** AVTransport SetAVTransportURI: loads the media, stopped. */
    public void setAVTransportURI(String uri) {
        synchronized (this) {
            currentURI = uri;
        }
        setTransportState(TransportState.STOPPED);
    }

    /** AVTransport Play. False when no media is loaded. */
    public boolean play() {
        synchronized (this) {
            if (currentURI == null) {
                return false;
            }
        }
        setTransportState(TransportState.PLAYING);
        return true;
    }

    /** AVTransport Pause. False when nothing is playing. */
    public boolean pause() {
        synchronized (this) {
            if (transportState != TransportState.PLAYING) {
                return false;
            }
        }
        setTransportState(TransportState.PAUSED_PLAYBACK);
        return true;
    }

    /**
     * Changes the transport state and tells the listener if it changed. Also the way the renderer
     * reports a change it made itself.
     */
    public void setTransportState(TransportState state) {
        TransportListener listener;
        synchronized (this) {
            if (transportState == state) {
                return;
            }
            transportState = state;
            listener = transportListener;
        }
        if (listener != null) {
            listener.onTransportStateChanged(this, state);
        }
    }
}
