package app.util;

/**
 * 点击事件限频工具
 */
public class ClickThrottle {
    /**
     * Shared static state, so one throttle window covers all callers and threads without locking.
     */
    public static long lastClickTime;
    public static long intervalMillis = 2000; // 2秒内算作重复点击
    public static int lastClickId = -1;

    /**
     * 判断是否重复点击（使用默认间隔时间）
     * @param id 点击事件的唯一标识
     * @return true表示重复点击，false表示正常点击
     */
    public static boolean isRepeatClick(int id) {
        return isRepeatClickWithin(id, intervalMillis);
    }

    /**
     * 判断是否重复点击（使用指定间隔时间）
     * @param id 点击事件的唯一标识
     * @param interval 间隔时间（毫秒）
     * @return true表示重复点击，false表示正常点击
     */
    public static boolean isRepeatClickWithin(int id, long interval) {
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastClickTime;

        // A click repeats only with the same id within the interval; lastClickTime 0 means no
        // click yet.
        if (lastClickId == id && lastClickTime > 0 && timeDiff < interval) {
            return true; // 重复点击
        }

        // Only an accepted click resets the window, so steady repeated clicks do not extend it.
        lastClickTime = currentTime;
        lastClickId = id;
        return false; // 正常点击
    }
}
