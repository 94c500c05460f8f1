package app.update.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

/**
 * 功能描述：文件工具<br/>
 */
public final class UpdateFileUtils {
    /**
     * 创建文件目录
     * @param dir 目录
     */
    public static void createDir(String dir) {
        // mkdirs() also creates missing parents, and its result is ignored, so callers cannot tell
        // whether creation failed. If the path already exists, even as a plain file, nothing is
        // done.
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 打开文件
     * @param dir 目录
     * @param file 文件名
     * @return 返回一个随机存取文件类
     */
    public static RandomAccessFile openRandomAccessFile(String dir, String file) {
        try {
            // "rwd" opens for read and write, creates the file if it is absent, and writes content
            // to the device on every update. The parent directory must already exist.
            return new RandomAccessFile(getFile(dir, file), "rwd");
        } catch (FileNotFoundException e) {
            // Failure is only printed and null is returned, so every caller has to check for null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 删除文件
     * @param dir 目录
     * @param file 文件名
     * @return 返回是否删除成功
     */
    public static boolean deleteFile(String dir, String file) {
        return new File(dir, file).delete();
    }

    /**
     * 判断文件是否存在
     * @param dir 目录
     * @param file 文件名
     * @return 返回文件是否存在
     */
    public static boolean fileExists(String dir, String file) {
        return new File(dir, file).exists();
    }

    /**
     * 获取文件
     * @param dir 目录
     * @param file 文件名
     * @return 返回文件
     */
    public static File getFile(String dir, String file) {
        return new File(dir, file);
    }
}
