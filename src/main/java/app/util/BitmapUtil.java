package app.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {
    /**
     * WeChat refuses a thumbnail larger than 32 KB, so the JPEG quality is lowered until the data
     * fits.
     */
    public static final int MAX_THUMB_SIZE = 32 * 1024;

    /**
     * Compresses the bitmap to JPEG bytes for a WeChat thumbnail.
     *
     * @param bitmap      图片
     * @param needRecycle 压缩后是否回收原图
     */
    public static byte[] compress(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        // Quality goes 100, 90, … 10 and stops at 10, so very large bitmaps can still give more
        // than MAX_THUMB_SIZE bytes.
        while (output.size() > MAX_THUMB_SIZE && quality > 10) {
            // Drops the previous attempt's bytes so the stream holds only the latest compression.
            output.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }
        if (needRecycle) {
            // Recycled only after the last compression; the caller must not draw or compress the
            // bitmap afterwards.
            bitmap.recycle();
        }
        return output.toByteArray();
    }
}
