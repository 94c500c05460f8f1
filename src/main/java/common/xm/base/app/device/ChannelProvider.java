package common.xm.base.app.device;

/**
 * Supplies the distribution channel when BaseDeviceUtil has none cached.
 */
public interface ChannelProvider {

    /**
     * This is the channel string BaseDeviceUtil uses instead of a cached one.
     */
    String getChannel();
}
