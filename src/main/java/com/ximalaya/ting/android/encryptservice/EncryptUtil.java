/*
 * Wraps a native library behind one process-wide instance. init stores an application context and
 * loads the library once, either directly or through a callback supplied by the caller.
 * getDeviceToken then calls native code with that stored context. A native method whose library is
 * not yet loaded throws UnsatisfiedLinkError, so init must run before getDeviceToken.
 */
package com.ximalaya.ting.android.encryptservice;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import app.callback.ContextCallback;

import java.util.List;
import java.util.Map;

public class EncryptUtil {

    /**
     * Once init has run with a non-null context, this field always holds an application-level
     * context rather than an activity.
     */
    public Context context;
    /**
     * A static flag set only after the load step returns. It makes every later init skip loading
     * the library.
     */
    public static boolean initialized = false;

    /**
     * Holder idiom: the JVM creates INSTANCE once, thread-safely, when the holder class is first
     * used.
     */
    public static class SingletonHolder {
        public static final EncryptUtil INSTANCE = new EncryptUtil();

        public static EncryptUtil getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Every call returns the same instance whatever context is passed; init is still needed to set
     * that instance up.
     */
    public static synchronized EncryptUtil getInstance(Context context) {
        EncryptUtil encryptUtil = SingletonHolder.getInstance();
        return encryptUtil;
    }

    /**
     * A null ctx returns early and leaves both the context and the flag unchanged. The stored
     * context is replaced on every call, even after loading, but the load step runs at most once.
     * The outer check skips the lock on later calls, and the inner check under the class lock
     * stops a second thread that was waiting on it.
     */
    public void init(Context ctx, ContextCallback contextCallback) {
        if (ctx == null) {
            return;
        }
        if (!(ctx instanceof Application)) {
            this.context = ctx.getApplicationContext();
        } else {
            this.context = ctx;
        }
        if (!initialized) {
            synchronized (EncryptUtil.class) {
                if (initialized) {
                    return;
                }
                // 有回调时交由回调加载原生库，否则直接加载
                if (contextCallback != null) {
                    // The callback receives the stored context and the library name, and the load
                    // is left to it. initialized becomes true only when handle or loadLibrary
                    // returns normally; if either throws, the flag stays false and a later init
                    // tries again.
                    contextCallback.handle(this.context, "encrypt");
                } else {
                    System.loadLibrary("encrypt");
                }
                initialized = true;
            }
        }
    }

    public EncryptUtil() {

    }

    /**
     * Of these native entry points, only DiFyJCysuI is called, from getDeviceToken.
     */
    private native String BcKbEfrDzY(Context context, String ctx);

    private native byte[] CDgktIIANb(Context context, long ctx, byte[] ctx1, int ctx2);

    private native String CXckuGqVjR(Context context, String ctx) throws Exception;

    private native int CvnptSZaSD(Context context);

    private native byte[] CzKkNDGgGN(Context context, byte[] ctx, byte[] ctx1);

    private native String DiFyJCysuI(Context context);

    private native List<PackageInfo> FHgVGyqxfS(Context context, int ctx);

    private native String FSBHgWGpgJ(Context context);

    private native String HmgBYDINhJ(Context context, String ctx, String ctx1);

    private native String IGRKwqAeIy(Context context);

    private native String JNWmBAJNgx(Context context, String[] ctx, String[] ctx1, int ctx2);

    private native byte[] JyjuCwhCrR(Context context, byte[] ctx) throws Exception;

    private native void KsWwogugwC(Context context, long ctx);

    private native byte[] MqQxcnOsmv(Context context, long ctx, byte[] ctx1, int ctx2);

    private native String NMHNdZITqv(Context context, String ctx);

    private native byte[] NQkNBJQOla(Context context, byte[] ctx, byte[] ctx1);

    private native String NcNDfnLRMV(Context context, String ctx) throws Exception;

    private native String PcOgPmMjNe(Context context, String ctx) throws Exception;

    private native byte[] UwzexXsFMh(Context context, byte[] ctx) throws Exception;

    private native String XebJWAoKaW(Context context, String[] ctx, String[] ctx1, int ctx2);

    private native String aeEnRKQkRe(Context context, String ctx) throws Exception;

    private native String atHumbzbje(Context context, String ctx);

    private native String ccPupPdvsy(Context context);

    private native byte[] dOyhPwzepD(Context context, byte[] ctx);

    private native String fDjombsDPu(Context context, String[] ctx, String[] ctx1, int ctx2);

    private native String iXLuySzjTJ(Context context, String[] ctx, String[] ctx1, int ctx2);

    private native String itCKqYhSgz(Context context, String[] ctx, String[] ctx1, int ctx2);

    private native byte[] kSWHOJfbhC(Context context, byte[] ctx, byte[] ctx1);

    private native String kmSwOlgLlA(Context context, String ctx);

    private native String mPkWFwScuM(Context context, String[] ctx, String[] ctx1, int ctx2);

    private native String nWVLnivopv(Context context, String ctx);

    private native String nzRadmTKkI(Context context, String ctx);

    private native byte[] oEhBSAsnFa(Context context, byte[] ctx, byte[] ctx1);

    private native byte[] oXAMfPkTlE(Context context, byte[] ctx) throws Exception;

    private native String pztoMPECxj(Context context, String ctx);

    private native String ruIHDjpGvY(Context context, String ctx) throws Exception;

    private native String tJwdfJkBUg(Context context, Map<String, String> map);

    private native long tLlXrXICPg(Context context);

    private native String uVdnRjCerq(Context context, String ctx);

    private native String wwEtSjloAq(Context context, String ctx);

    private native String xkRCxxvRyg(Context context, String ctx);

    /**
     * Passes the context saved by init to native code, not pContext. If init has not run, that
     * context is null and the library may not be loaded.
     */
    public String getDeviceToken(Context pContext) {
        return DiFyJCysuI(context);
    }
}
