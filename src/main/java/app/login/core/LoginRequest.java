/*
 * Runs the login HTTP calls on a background pool and routes their JSON replies to callbacks. Each
 * login or SMS flow first fetches a nonce and encrypts the mobile or account fields with
 * LoginCrypto. It then adds the nonce and a signature over the assembled map and posts to a URL
 * from LoginUrls. Password login and SMS sending also go through RiskVerifyManager first, to
 * obtain an optional fdsOtp token. executeRequest decides by the ret code whether to deliver a
 * result, an error, or a hook on the LoginApi held in listenerRef. All state is static, so every
 * caller shares one pool, one dispatcher and one listener reference.
 */
package app.login.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.LoginEncryptUtil;
import com.ximalaya.ting.android.loginservice.base.LoginException;
import com.ximalaya.ting.android.loginservice.model.VerifySmsResponse;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import risk.login.callback.LoginProxy;
import risk.login.callback.ResultCallback;
import risk.login.parser.Converter;
import risk.verify.RiskVerifyManager;
import risk.verify.VerifyCallback;

public class LoginRequest {
    /**
     * Being weak, this reference does not keep the LoginApi alive; once it is cleared,
     * executeRequest behaves as if no LoginApi were set.
     */
    public static WeakReference<LoginApi>
            listenerRef;
    public static Handler mainHandler;
    /**
     * Constructed around mainHandler in the static block; every result and error from
     * executeRequest goes through it.
     */
    public static MainThreadDispatcher callbackDispatcher;
    /**
     * Code reported for failures that are not a LoginException, such as a parse error or a
     * converter exception.
     */
    public static int errorCode = 603;
    static {
        mainHandler = new Handler(Looper.getMainLooper());
        callbackDispatcher = new MainThreadDispatcher(mainHandler);
    }

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Two to four core threads. For example, 8 CPUs give min(7, 4) = 4, and 2 CPUs give min(1, 4)
     * = 1, which is raised to 2.
     */
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * For example, 8 CPUs give 17. Because taskQueue is unbounded, ThreadPoolExecutor queues extra
     * tasks rather than starting threads beyond the core size.
     */
    public static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    public static final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();

    public static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        @Override
        public Thread newThread(Runnable r) {
            // Numbers threads from 1 upward in creation order, so each pool thread has a distinct
            // name.
            return new Thread(r, "LoginRequest #" + threadNumber.getAndIncrement());
        }
    };

    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE,
            30L,
            TimeUnit.SECONDS,
            taskQueue,
            threadFactory
    );

    static {
        // With the 30-second keep-alive, core threads also exit when idle, so an unused pool holds
        // no threads.
        executor.allowCoreThreadTimeOut(true);
    }

    public static WeakReference
            getListenerRef() {
        return listenerRef;
    }

    public static MainThreadDispatcher getCallbackDispatcher() {
        return callbackDispatcher;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Returns true only when handleLoginCode has taken over delivery, which happens for codes
     * 33009 and 20012 while a LoginApi is live.
     */
    public static boolean dispatchResult(LoginProxy loginProxy, JSONObject jsonObject, int ret, String content, String url, Map map, ResultCallback callback, Converter converter, String method) {
        if (handleLoginCode(loginProxy, jsonObject, ret, content, url, map, callback, converter, method)) {
            return true;
        }
        return false;
    }

    /**
     * Raw-typed alias used for SMS-send callbacks; it forwards to postRetryResult.
     */
    public static void postRetryDefault(final ResultCallback
            callback) {
        postRetryResult(callback);
    }
    /**
     * Builds a LoginInfoModelNew with ret -1 and a fixed message and passes it to onSuccess on the
     * current thread, so callers see a retry hint as a result rather than as an error.
     */
    public static void postRetryLoginInfo(final ResultCallback<LoginInfoModelNew>
            callback) {
        if (callback != null) {
            final LoginInfoModelNew loginModel = new LoginInfoModelNew();
            loginModel.setRet(-1);
            loginModel.setMsg("\u8bf7\u7a0d\u5019\u518d\u8bd5");
            callback.onSuccess(loginModel);
        }
    }

    /**
     * Same pattern as postRetryLoginInfo, but with an SmsResponse.
     */
    public static void postRetryResult(final ResultCallback<SmsResponse>
            callback) {
        if (callback != null) {
            final SmsResponse response = new SmsResponse();
            response.setRet(-1);
            response.setMsg("\u8bf7\u7a0d\u5019\u518d\u8bd5");
            callback.onSuccess(response);
        }
    }

    /**
     * Used by the login flows when the nonce comes back empty.
     */
    public static void postRetryFromLogin(final ResultCallback
            callback) {
        postRetryLoginInfo(callback);
    }

    /**
     * postRequest and sendGetRequest only fix the method string passed to executeRequest.
     */
    public static <T> void postRequest(LoginProxy request, String url, Map<String, String>
            param, final ResultCallback<T>
                           callback, Converter<T>
                           converter) {
        executeRequest(request, url, param, callback, converter, "post");
    }

    public static <T> void sendGetRequest(LoginProxy request, String url, Map<String, String>
            param, final
                               ResultCallback<T>
                                       callback,
                                       Converter<T>
                                       converter) {
        executeRequest(request, url, param, callback, converter, "get");
    }

    /**
     * Performs one request on the pool thread. It parses the body as JSON and, based on ret,
     * delivers a converted result, an error, or leaves delivery to handleLoginCode.
     */
    public static <T> void executeRequest(final LoginProxy request, final String url, final Map<String, String> map, final ResultCallback<T>
            callback, final Converter<T>
            converter, final String method) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String response = null;
                    // method must be get or post. Any other value leaves response null, which
                    // fails to parse and ends in the generic catch with errorCode.
                    if ("get".equals(method)) {
                        response = request.get(url, map);
                    } else if ("post".equals(method)) {
                        response = request.post(url, map);
                    }
                    JSONObject result = new JSONObject(response);
                    // A missing ret counts as -1 and so takes the error branch.
                    int ret = result.optInt("ret", -1);
                    // Codes outside this set are failures. The message falls back to a fixed text
                    // when msg is absent.
                    if (ret != 0 && ret != 20000 && ret != 20004 && ret != 33009 && ret != 20005 && ret != 20012) {
                        getCallbackDispatcher().deliverError(ret, result.optString("msg", "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25"), callback);
                    } else if (getListenerRef() == null || getListenerRef().get() == null) {
                        if (ret == 0) {
                            Object o = converter.convert(response);
                            getCallbackDispatcher().deliverResult(callback, (T) o);
                            return;
                        }
                        getCallbackDispatcher().deliverError(ret, result.optString("msg", "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25"), callback);
                    } else if (!dispatchResult(request, result, ret, response, url, map, callback, converter, method)) {
                        Object o = converter.convert(response);
                        getCallbackDispatcher().deliverResult(callback, (T) o);
                    }
                } catch (LoginException e) {
                    // A LoginException keeps its own code and message. Any other exception,
                    // including one thrown by the converter, maps to errorCode.
                    getCallbackDispatcher().deliverError(e.getCode(), e.getMessage(), callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    getCallbackDispatcher().deliverError(errorCode, e.getMessage(), callback);
                }
            }
        });
    }

    /**
     * Password login: encrypt the fields, fetch a nonce, run risk verification with the short
     * delay, then post the signed form. The caller's map is modified in place.
     */
    public static void loginByPassword(final FragmentActivity activity, final LoginProxy request, Map<String, String>
            map, final ResultCallback<LoginInfoModelNew>
                                               callback) {
        if (map != null) {
            if (map.containsKey("account")) {
                String mobile = map.get("account");
                mobile = LoginCrypto.encrypt(mobile);
                map.put("account", mobile);
            }
            if (map.containsKey("password")) {
                String code = map.get("password");
                code = LoginCrypto.encrypt(code);
                map.put("password", code);
            }
        }
        final Map<String, String> finalMap = map;
        fetchNonce(request, new ResultCallback<String>
                () {
            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }
            @Override
            public void onSuccess(@Nullable final String nonce) {
                // An empty or null nonce, which fetchNonce produces for any ret other than 0 that
                // reaches its converter, is reported as a retry result instead of an error.
                if (TextUtils.isEmpty(nonce)) {
                    postRetryFromLogin(callback);
                    return;
                }
                // The short delay is passed as the verification timeout. The callback decides
                // whether a token is added to the form.
                RiskVerifyManager.getInstance().verify(activity, TimeoutConfig.obtain().getShortDelay(), new VerifyCallback
                        () {
                    @Override
                    public void onSuccess(String token) {
                        submitLogin(token);
                    }

                    private void submitLogin(String token) {
                        // A fresh map, so only account, password, nonce, the optional token and
                        // the signature are sent.
                        Map retMap = new HashMap();
                        if (finalMap != null) {
                            retMap.put("account", finalMap.get("account"));
                            retMap.put("password", finalMap.get("password"));
                        }
                        retMap.put("nonce", nonce);
                        if (!TextUtils.isEmpty(token)) {
                            retMap.put("fdsOtp", token);
                        }
                        // The map is signed before the signature key is added, so the signature
                        // covers every other field but not itself.
                        String signature = signRequest(request, retMap);
                        retMap.put("signature", signature);
                        // Posted to the password-login URL; Gson maps the whole body to
                        // LoginInfoModelNew.
                        postRequest(request, LoginUrls.getInstance().getPwdLoginUrl(), (Map
                                )retMap, callback, new Converter<LoginInfoModelNew>
                                () {
                            @Override
                            public LoginInfoModelNew convert(String content) throws Exception {
                                Gson gson = new Gson();
                                LoginInfoModelNew loginModel = gson.fromJson(content, LoginInfoModelNew.class);
                                return loginModel;
                            }
                        });
                    }

                    @Override
                    public void onError(final int code, final String msg) {
                        // Code 2 ends the login with an error posted to the main thread. Any other
                        // verification failure still submits, just without fdsOtp.
                        if (2 == code) {
                            LoginRequest.getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onError(code, msg);
                                    }
                                }
                            });
                        } else {
                            submitLogin(null);
                        }
                    }
                });
            }
        });
    }

    /**
     * Quick login using the smsKey returned by SMS verification. Only mobile is encrypted, and no
     * risk verification step runs.
     */
    public static void loginByQuickSms(final LoginProxy request, Map<String, String>
            params, final ResultCallback<LoginInfoModelNew>
                                               callback) {
        if (params != null && params.containsKey("mobile")) {
            String mobile = params.get("mobile");
            mobile = LoginCrypto.encrypt(mobile);
            params.put("mobile", mobile);
        }
        final Map<String, String> mParam = params;
        fetchNonce(request, new ResultCallback<String>
                () {
            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }
            @Override
            public void onSuccess(@Nullable final String nonce) {
                if (TextUtils.isEmpty(nonce)) {
                    postRetryFromLogin(callback);
                    return;
                }
                // smsKey is copied unchanged from the caller's map, and mParam must be non-null by
                // this point.
                Map returnParam = new HashMap();
                returnParam.put("mobile", mParam.get("mobile"));
                returnParam.put("smsKey", mParam.get("smsKey"));
                returnParam.put("nonce", nonce);
                String signature = signRequest(request, returnParam);
                returnParam.put("signature", signature);

                // Same Gson conversion as password login, posted to the quick-login URL.
                postRequest(request, LoginUrls.getInstance().getQuickLoginUrl(), returnParam,
                        callback, new Converter<LoginInfoModelNew>
                        () {
                    @Override
                    public LoginInfoModelNew convert(String content) throws Exception {
                        Gson gson = new Gson();
                        LoginInfoModelNew loginModel = gson.fromJson(content, LoginInfoModelNew.class);
                        return loginModel;
                    }
                });
            }
        });
    }

    /**
     * Sends a GET to the nonce URL with no parameters. A body with ret 0 converts to its nonce
     * field; otherwise the converted value is null.
     */
    public static void fetchNonce(LoginProxy request, final ResultCallback<String>
            callback) {
        sendGetRequest(request, LoginUrls.getInstance().getNonceUrl(), null, callback, new Converter<String>() {
            @Override
            public String convert(String content) throws Exception {
                JSONObject result = new JSONObject(content);
                // Example: a body with ret 0 and nonce n yields n. A body with ret 20000 that
                // reaches the converter while a LoginApi is set yields null, which callers treat
                // as a retry.
                if (result.optInt("ret") == 0) {
                    return result.optString("nonce");
                }
                return null;
            }
        });
    }

    /**
     * Requests an SMS code. The type selects both the verification timeout and the biz field.
     */
    public static void sendSmsCode(final FragmentActivity activity, final int type, final LoginProxy request, Map<String, String>
            params, final ResultCallback<SmsResponse>
                                           callback) {
        // Only mobile is encrypted; sendType passes through as given.
        if (params != null && !params.isEmpty()) {
            String mobile = params.get("mobile");
            mobile = LoginCrypto.encrypt(mobile);
            params.put("mobile", mobile);
        }
        // Captured for the verification callback, which runs only after the nonce arrives.
        final Map<String, String> firstParams = params;
        fetchNonce(request, new ResultCallback<String>
                () {
            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }
            @Override
            public void onSuccess(@Nullable final String nonce) {
                if (TextUtils.isEmpty(nonce)) {
                    postRetryDefault(callback);
                    return;
                }
                // Mapping from type to timeout: 1 uses the retry delay, 2 and 3 the medium, 4 the
                // long and 5 the max; any other type keeps 0.
                long timeout = 0;
                if (type == 1) {
                    timeout = TimeoutConfig.obtain().getRetryDelay();
                } else if (type == 2 || type == 3) {
                    timeout = TimeoutConfig.obtain().getMediumDelay();
                } else if (type == 4) {
                    timeout = TimeoutConfig.obtain().getLongDelay();
                } else if (type == 5) {
                    timeout = TimeoutConfig.obtain().getMaxDelay();
                }
                RiskVerifyManager.getInstance().verify(activity, timeout, new VerifyCallback
                        () {
                    @Override
                    public void onSuccess(String token) {
                        submitLogin(token);
                    }

                    private void submitLogin(String token) {
                        Map params = new HashMap();
                        if (firstParams != null) {
                            params.put("mobile", firstParams.get("mobile"));
                            params.put("sendType", firstParams.get("sendType"));
                        }
                        params.put("nonce", nonce);
                        if (!TextUtils.isEmpty(token)) {
                            params.put("fdsOtp", token);
                        }
                        // biz is the type as a decimal string, so type 3 sends biz 3.
                        params.put("biz", type + "");
                        String signature = signRequest(request, params);
                        params.put("signature", signature);
                        postRequest(request, LoginUrls.getInstance().getSendSmsUrl(), params,
                                callback, new Converter<SmsResponse>
                                () {
                            @Override
                            public SmsResponse convert(String content) throws Exception {
                                Gson gson = new Gson();
                                SmsResponse resp = gson.fromJson(content, SmsResponse.class);
                                return resp;
                            }
                        });
                    }

                    @Override
                    public void onError(final int code, final String msg) {
                        // As in loginByPassword, code 2 stops with an error, and other failures
                        // send without a token.
                        if (2 == code) {
                            LoginRequest.getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onError(code, msg);
                                    }
                                }
                            });
                        } else {
                            submitLogin(null);
                        }
                    }
                });
            }
        });
    }

    public static String signRequest(LoginProxy request, Map
            params) {
        return signParams(request, params);
    }

    /**
     * Signs the map through LoginEncryptUtil. The flag is true whenever LoginConfig.mode is not 1,
     * which is the mode LoginUrls leaves unrewritten.
     */
    public static String signParams(LoginProxy proxy, Map<String, String>
            params) {
        return LoginEncryptUtil.getInstance().encryptParams(proxy.getContext(), 1 != LoginConfig.mode, params);
    }

    /**
     * Checks an SMS code: encrypts mobile, fetches a nonce, then posts mobile, code and nonce with
     * a signature. The code itself is sent as given.
     */
    public static void verifySmsCode(final LoginProxy request, Map<String, String>
            params, final ResultCallback<VerifySmsResponse> callback) {
        if (params != null && params.containsKey("mobile")) {
            String mobile = params.get("mobile");
            mobile = LoginCrypto.encrypt(mobile);
            params.put("mobile", mobile);
        }
        final Map<String, String> mParam = params;
        fetchNonce(request, new ResultCallback<String>
                () {
            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }
            @Override
            public void onSuccess(@Nullable final String nonce) {
                // On an empty nonce, the retry hint is a VerifySmsResponse with ret -1, passed to
                // onSuccess on the current thread; callback must be non-null here.
                if (TextUtils.isEmpty(nonce)) {
                    final VerifySmsResponse response = new VerifySmsResponse();
                    response.setRet(-1);
                    response.setMsg("\u8bf7\u7a0d\u5019\u518d\u8bd5");
                    callback.onSuccess(response);
                    return;
                }
                Map returnParam = new HashMap();
                returnParam.put("mobile", mParam.get("mobile"));
                returnParam.put("code", mParam.get("code"));
                returnParam.put("nonce", nonce);
                String signature = signRequest(request, returnParam);
                returnParam.put("signature", signature);
                postRequest(request, LoginUrls.getInstance().getVerifySmsUrl(), returnParam,
                        callback, new Converter<VerifySmsResponse>
                        () {
                    @Override
                    public VerifySmsResponse convert(String content) throws Exception {
                        Gson gson = new Gson();
                        VerifySmsResponse resp = gson.fromJson(content, VerifySmsResponse.class);
                        return resp;
                    }
                });
            }
        });
    }

    /**
     * Runs on the pool thread. It parses the body for the matching LoginApi hook and posts that
     * hook to the main thread. It returns true only for 33009, whose hook receives the request,
     * url, params, callback, converter and method, and for 20012; executeRequest then delivers
     * nothing itself.
     */
    public static <T> boolean handleLoginCode(final LoginProxy request, final JSONObject result, final int ret, final String content, final String url, final Map<String, String>
        param, final
                               ResultCallback<T> callback,
                                               final Converter<T> converter, final String method) {
        // The reference is read once into a local, so the null check and the later use see the
        // same object.
        WeakReference<LoginApi> weakRef = listenerRef;
        if (weakRef == null || weakRef.get() == null) return false;
        final LoginApi api = weakRef.get();
        if (ret == 20000) {
            final String msg = result.optString("msg");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    api.requestCode(msg);
                }
            });
        } else if (ret == 20004) {
            // Gson parsing happens here on the pool thread; only the hook call is posted.
            final LoginInfoModelNew model = new Gson().fromJson(content, LoginInfoModelNew.class);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    api.updateLoginInfo(model);
                }
            });
        } else if (ret == 33009) {
            final LoginInfoModelNew model = new Gson().fromJson(content, LoginInfoModelNew.class);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    api.login(model, request, url, param, callback, converter, method);
                }
            });
            return true;
        } else if (ret == 20012) {
            final LoginInfoModelNew model = new Gson().fromJson(content, LoginInfoModelNew.class);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    api.saveLoginInfo(model);
                }
            });
            return true;
        } else if (ret == 20005) {
            final LoginInfoModelNew model = new Gson().fromJson(content, LoginInfoModelNew.class);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    api.refreshLoginInfo(model);
                }
            });
        } else {
            // For any other code, including 0, a toSetPwd flag of true posts logout. The return
            // value stays false, so the result is still delivered.
            boolean ok = result != null && result.optBoolean("toSetPwd", false);
            if (ok) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        api.logout();
                    }
                });
            }
        }
        return false;
    }
}
