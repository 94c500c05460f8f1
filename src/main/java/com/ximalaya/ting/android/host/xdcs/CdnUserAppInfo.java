package com.ximalaya.ting.android.host.xdcs;

import androidx.annotation.Keep;

/**
 * Properties carried by a CdnEventApp record.
 */
@Keep
public class CdnUserAppInfo {
}
