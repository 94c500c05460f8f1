/*
 * Supplies delay values from one shared instance. Each value is chosen by whether LoginConfig.mode
 * equals MODE_TEST, and mode is read on every call, so later changes to it take effect at once.
 */
package app.login.core;

public class TimeoutConfig {

    public static final class Holder {
        /**
         * The holder class loads on first use, so INSTANCE is built lazily; the field is public
         * and can be reassigned.
         */
        public static TimeoutConfig INSTANCE = new TimeoutConfig();
        public static TimeoutConfig getInstance() {
            return INSTANCE;
        }
    }

    public static TimeoutConfig obtain(){
        return Holder.getInstance();
    }

    public long getShortDelay(){
        // With mode at its default of 1 this returns 139; any other mode returns 143.
        return LoginConfig.MODE_TEST == LoginConfig.mode ? 139L : 143L;
    }

    public long getMediumDelay(){
        return LoginConfig.MODE_TEST == LoginConfig.mode ? 139L : 143L;
    }

    public long getLongDelay(){
        // The default mode gives 152, and any other mode value gives 208.
        return LoginConfig.MODE_TEST == LoginConfig.mode ? 152L : 208L;
    }

    public long getRetryDelay(){
        return LoginConfig.MODE_TEST == LoginConfig.mode ? 139L : 143L;
    }

    public long getMaxDelay(){
        return LoginConfig.MODE_TEST == LoginConfig.mode ? 152L : 208L;
    }
}
