package com.ximalaya.ting.android.host.xdcs;

import androidx.annotation.Keep;

/**
 * Base of the app event records (CdnEventApp).
 */
@Keep
public class EventRecordApp {
}
