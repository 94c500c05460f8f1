/*
 * Moves VerifyCallback calls onto the thread of a given Handler. Each notify method wraps its
 * arguments in a DispatchTask and posts it, and the task later calls onSuccess or onError there.
 * Type 0 means success and 1 means error, and a null callback makes the task do nothing.
 */
package risk.verify;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * desc: 将回调投递到 Handler 所在线程执行
 */
public class CallbackDispatcher {

    /**
     * Posts each Runnable to the handler, so nothing runs on the calling thread.
     */
    public final Executor executor;

    public CallbackDispatcher(final Handler handler) {
        this.executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    public <T> void notifySuccess(VerifyCallback callback, String token) {
        executor.execute(new DispatchTask(0, token, callback));
    }

    public <T> void notifyError(int code, String error, VerifyCallback callback) {
        // Error tasks carry no token.
        DispatchTask dispatchTask = new DispatchTask(1, code, error, null, callback);
        executor.execute(dispatchTask);
    }


    public class DispatchTask implements Runnable {

        public int type;
        public VerifyCallback callback;
        public String token;
        public int code;
        public String message;

        public DispatchTask(int type, int code, String message, String token, VerifyCallback callback) {
            this.type = type;
            this.code = code;
            this.message = message;
            this.callback = callback;
            this.token = token;
        }

        /**
         * Success form: code stays 0 and message stays null.
         */
        public DispatchTask(int type, String token, VerifyCallback callback) {
            this.type = type;
            this.callback = callback;
            this.token = token;
        }

        @Override
        public void run() {
            // A null callback is dropped silently, so notify methods accept null.
            if (this.callback == null) {
                return;
            }
            if (type == 0) {
                callback.onSuccess(token);
            } else if (type == 1) {
                callback.onError(code, message);
            }
        }
    }
}
