package common.xm.base.app.device;

/**
 * Decides how BaseDeviceUtil.generateUUID builds the device UUID.
 */
public class UuidPolicy {

    /**
     * False: the UUID is the stable one derived from ANDROID_ID or the device id, so the same
     * device keeps the same UUID.
     */
    public static boolean isRandomUuidRequired() {
        // This is a constant, so every caller takes the stable-UUID path.
        return false;
    }
}
