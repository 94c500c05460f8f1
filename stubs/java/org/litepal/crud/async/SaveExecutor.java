// Stand-in for LitePal 3.x's SaveExecutor (library not served here): hands the result of
// saveAsync() to the listener on the main thread, whether it arrives before or after listen().
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.callback.SaveCallback;

public class SaveExecutor {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SaveCallback callback;
    private Boolean result;

    public synchronized void listen(SaveCallback callback) {
        this.callback = callback;
        if (result != null) deliver();
    }

    /** Called by the saving thread with the result of save(). */
    public synchronized void finish(boolean success) {
        result = success;
        if (callback != null) deliver();
    }

    private void deliver() {
        final SaveCallback target = callback;
        final boolean success = result;
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.onFinish(success);
            }
        });
    }
}
