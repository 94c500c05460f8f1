package risk.login.callback;

/**
 * desc: auth 授权结果回调
 */
public interface AuthCallbacks {

    /**
     * Listener that reports the start of an authorization and then its result.
     */
    interface AuthListener {
        /**
         * 授权开始
         */
        void onStart();

        /**
         * 授权结果回调
         *
         * @param loginResult 授权返回结果
         */
        void onResult(LoginResult loginResult);

    }

}
