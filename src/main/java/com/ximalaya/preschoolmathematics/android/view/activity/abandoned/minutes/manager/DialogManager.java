/*
 * Keeps no state: its constructor takes a Context and does nothing with it.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.abandoned.minutes.manager;

import android.content.Context;

public class DialogManager {

    public DialogManager(Context context) {

    }
}
