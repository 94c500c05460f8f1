/*
 * Receives the month's sign data from SignApiClient.loadSignInfo when it is non-null.
 */
package app.sign.api;

import com.ximalaya.preschoolmathematics.android.bean.GetSignBean;

public interface SignInfoCallback {
    void onSignInfo(GetSignBean getSignBean);
}
