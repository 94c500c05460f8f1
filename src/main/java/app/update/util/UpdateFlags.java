/*
 * Holds the update module's debug flag, copied once from UpdateManager's configuration on first
 * class use. That configuration must already exist, or initialization fails.
 */
package app.update.util;

import app.update.UpdateManager;

/**
 * 功能描述：版本的一些标志<br/>
 */
public final class UpdateFlags {
    /**
     * 是否输出调试信息--是否输出日志信息
     */
    public static boolean debugEnabled = true;

    static {
        debugEnabled = UpdateManager.getInstance().getConfiguration().isDebugEnabled();
    }

    /**
     * 调试日志入口，当前只读取调试标志，不输出任何内容
     * @param tag 标签
     * @param message 日志信息
     */
    public static void checkFlag(String tag, String message) {
        if (debugEnabled) {
        }
    }
}
