/*
 * Hands success or error outcomes to a ResultCallback on the thread that owns the given Handler.
 * Each deliver call wraps the outcome in a ResultRunnable and posts it through the executor. The
 * callback therefore runs later, in post order, rather than on the caller's thread.
 */
package app.login.core;

import android.os.Handler;

import risk.login.callback.ResultCallback;

import java.util.concurrent.Executor;

public class MainThreadDispatcher {

    public final Executor executor;

    public MainThreadDispatcher(Handler handler) {
        // Every command is posted to the handler instead of running inline, so the handler's
        // Looper thread executes it.
        executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    public <T> void deliverResult(ResultCallback<T> callback, T result) {
        executor.execute(new ResultRunnable<T>(0, result, callback));
    }

    public <T> void deliverError(int code, String message, ResultCallback<T> callback) {
        // Error runnables carry type 1 and a null result, so only the code and the message reach
        // the callback.
        executor.execute(new ResultRunnable<T>(1, code, message, null, callback));
    }

    /**
     * Because this is an inner class, each instance also keeps a reference to its enclosing
     * dispatcher.
     */
    public class ResultRunnable<T> implements Runnable {
        public int type;
        public int code;
        public String message;
        public ResultCallback<T> callback;
        public T result;

        public ResultRunnable(int type, T result, ResultCallback<T> callback) {
            this.type = type;
            this.callback = callback;
            this.result = result;
        }

        public ResultRunnable(int type, int code, String message, T result, ResultCallback<T> callback) {
            this.type = type;
            this.code = code;
            this.message = message;
            this.callback = callback;
            this.result = result;
        }

        @Override
        public void run() {
            // A null callback turns delivery into a silent no-op, and any type other than 0 or 1
            // also does nothing.
            if (null == callback) return;
            // type 0 delivers the result, type 1 the error
            if (0 == type) {
                callback.onSuccess(result);
            } else if (1 == type) {
                callback.onError(code, message);
            }
        }
    }
}
