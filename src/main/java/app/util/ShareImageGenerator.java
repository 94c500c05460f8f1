/*
 * Builds a share picture by drawing text over a background image. The background drawable is
 * copied into a mutable bitmap. One row at 32.6% of its height is then drawn left to right: the
 * student name cut to three characters, a fixed phrase, the day number in red and a fixed closing
 * character. Each piece's x comes from the measured width of the piece before it plus a small gap.
 * The quote is drawn last, centred horizontally at 51% of the height.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.ximalaya.preschoolmathematics.android.R;

public class ShareImageGenerator {

    public static Bitmap createShareImage(Context context, String studentName, String dayIndex, String quote) {
        Drawable bg = context.getResources().getDrawable(R.mipmap.ic_wx_share_day);
        // copy() with mutable set to true is needed because a Canvas cannot draw into the
        // immutable resource bitmap; the cast requires the drawable to be a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) bg).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint studentNamePaint = new Paint();
        studentNamePaint.setAntiAlias(true);
        studentNamePaint.setDither(true);
        studentNamePaint.setTextSize(42);
        studentNamePaint.setColor(Color.parseColor("#333333"));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Positions scale with the bitmap: for a 1000x2000 image, x starts at 150 and y is 652.
        int x = (int) (width * 0.15);

        float y = (int) (height * 0.326);
        String targetName = studentName == null ? "" : studentName;
        if (!EmptyUtils.isEmpty(studentName)) {
            // A name longer than three characters is cut, so a five-character name keeps its first
            // three, and targetName holds exactly what is drawn.
            if (studentName.length() > 3) {
                targetName = studentName.substring(0, 3);
                canvas.drawText(targetName.substring(0, 3), x, y, studentNamePaint);
            } else {
                canvas.drawText(studentName, x, y, studentNamePaint);
            }
        }


        Paint descPaint = new Paint();
        descPaint.setAntiAlias(true);
        descPaint.setDither(true);
        descPaint.setTextSize(30);
        descPaint.setColor(Color.parseColor("#866c38"));
        // Measures targetName; a null or empty studentName measures as zero width.
        int namePaintWidth = (int) studentNamePaint.measureText(targetName, 0, targetName.length());
        // A 10-pixel gap follows the name; with no name the phrase starts at the base x plus 10.
        x= x + namePaintWidth + 10;
        String desc = "学员坚持能力培养第";
        canvas.drawText(desc, x, y, descPaint);

        Paint dayIndexPaint = new Paint();
        dayIndexPaint.setAntiAlias(true);
        dayIndexPaint.setDither(true);
        dayIndexPaint.setTextSize(33);
        dayIndexPaint.setColor(Color.parseColor("#ff3535"));
        Rect descRect = new Rect();
        descPaint.getTextBounds(desc, 0, desc.length(), descRect);
        // getTextBounds gives the tight glyph width, while measureText, used for the name and day
        // number, gives the advance width, so the gaps can differ slightly.
        x = x + descRect.width() + 5;
        canvas.drawText(dayIndex, x, y, dayIndexPaint);


        Paint dayPaint = new Paint();
        dayPaint.setAntiAlias(true);
        dayPaint.setDither(true);
        dayPaint.setTextSize(30);
        dayPaint.setColor(Color.parseColor("#866c38"));
        // dayIndex and quote are measured with no null check, so both must be non-null.
        int dayIndexPaintWidth = (int) dayIndexPaint.measureText(dayIndex, 0, dayIndex.length());
        x = x + dayIndexPaintWidth + 5;
        String day = "天";
        canvas.drawText(day, x, y, dayPaint);

        Paint quotePaint = new Paint();
        quotePaint.setAntiAlias(true);
        quotePaint.setDither(true);
        quotePaint.setTextSize(38);
        quotePaint.setColor(Color.parseColor("#805916"));
        Rect rect = new Rect();
        quotePaint.getTextBounds(quote, 0, quote.length(), rect);
        int w = rect.width();
        // Centring uses integer halves: with a width of 1000 and a quote width of 400, drawing
        // starts at 500 - 200 = 300.
        canvas.drawText(quote, (width / 2 - w / 2), (int) (height * 0.51), quotePaint);
        return bitmap;
    }
}
