package com.ximalaya.preschoolmathematics.android.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Carries the login parameters map through a Bundle.
 */
public class SerializableMap implements Serializable {

    /**
     * Every value put into the map must itself be Serializable, or writing the Bundle fails.
     */
    public HashMap<String, Object> map;

    public HashMap<String, Object> getMap() {
        return map;
    }

    public void setMap(HashMap<String, Object> map) {
        this.map = map;
    }
}
