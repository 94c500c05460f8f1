/*
 * Holds a global, mutable mode flag that starts at the MODE_TEST value of 1.
 */
package app.login.core;

import java.util.HashMap;

public class LoginConfig {

    public static int mode = 1;

    public final static int MODE_TEST = 1;

    static {
        new HashMap<>();
    }
}
