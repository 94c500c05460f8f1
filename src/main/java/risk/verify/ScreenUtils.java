/*
 * Reads the screen width and height in pixels and converts dp to px, using fixed fallbacks when no
 * Context or WindowManager is available.
 */
package risk.verify;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class ScreenUtils {

    public static int getScreenHeight(Context paramContext) {

        if (paramContext == null) {
            // A null context or a missing WindowManager gives 1, never 0.
            return 1;
        }

        WindowManager wm = getWindowManager(paramContext);
        if (wm == null) {
            return 1;
        }

        Point screenResolution = new Point();

        // getSize fills the point with the default display's size for its current rotation.
        wm.getDefaultDisplay().getSize(screenResolution);

        return screenResolution.y;
    }


    public static int getScreenWidth(Context paramContext) {

        if (paramContext == null) {
            return 1;
        }

        WindowManager wm = getWindowManager(paramContext);
        if (wm == null) {
            return 1;
        }

        Point screenResolution = new Point();

        wm.getDefaultDisplay().getSize(screenResolution);

        return screenResolution.x;
    }

    /**
     * Prefers the Activity's own WindowManager and otherwise asks the context for the system
     * service; the context must be non-null, which both screen methods check first.
     */
    public static WindowManager getWindowManager(Context paramContext) {
        WindowManager wm = null;

        if (paramContext instanceof Activity) {
            Activity activity = (Activity) paramContext;
            if (activity != null) {
                wm = activity.getWindowManager();
            }
        }

        if (wm == null) {
            wm = (WindowManager) paramContext.getSystemService(Context.WINDOW_SERVICE);
        }

        return wm;
    }


    /**
     * Without a context a density of 1.5 is assumed and the result is truncated, so 10 dp gives
     * 15. With one, 0.5 is added before truncating to round: 10.3 dp at density 2.0 gives 21.1,
     * then 21.
     */
    public static int dp2px(Context context, float dpValue) {
        if (context == null) {
            return (int) (1.5 * dpValue);
        } else {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }
    }
}
