package app.update.util;

import android.content.Context;

/**
 * 功能描述：版本的一些参数的保存<br/>
 */
public final class UpdatePrefs {
    /**
     * 获取保存的Int值类型
     * @param context 上下文
     * @param key 键
     * @param defaultValue 默认值
     * @return 返回int类型的保存值
     */
    public static int getPrefInt(Context context, String key, int defaultValue) {
        // All values live in the private "app_update" preferences file. A missing key returns
        // defaultValue.
        return context
                .getSharedPreferences("app_update", Context.MODE_PRIVATE)
                .getInt(key, defaultValue);
    }

    /**
     * 设置保存值-int类型
     * @param context 上下文
     * @param key 键
     * @param value 值
     */
    public static void putPrefInt(Context context, String key, int value) {
        // commit() writes synchronously and blocks the calling thread until the value is on disk.
        // The boolean result is ignored.
        context
                .getSharedPreferences("app_update", Context.MODE_PRIVATE)
                .edit()
                .putInt(key, value)
                .commit();
    }
}
