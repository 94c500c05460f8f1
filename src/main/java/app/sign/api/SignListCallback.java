/*
 * Receives one sign list page whose comment list is non-null.
 */
package app.sign.api;

import com.ximalaya.preschoolmathematics.android.bean.SignBean;

public interface SignListCallback {
    void onSignList(SignBean signListInfo);
}
