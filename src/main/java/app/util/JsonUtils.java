/*
 * Parses a JSON string into an instance of the given class with Gson, returning null instead of
 * throwing.
 */
package app.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 类似于gson的json解析工具类
 */
public class JsonUtils {


    /**
     * @param json:   要解析的json字符串
     * @param tClass: 转换的类key
     */
    public static <T> T fromJson(String json, Class<T> tClass) {

        // Null or empty input returns null before any Gson is built.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        Gson gson = new GsonBuilder().create();
        try {

            return gson.fromJson(json, tClass);
        } catch (Exception e) {
            // Malformed JSON or a type mismatch is logged and falls through to the null return.
            e.printStackTrace();
        }

        return null;
    }
}
