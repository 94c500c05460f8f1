// Stand-in for LitePal 3.x's SaveCallback (library not served here): result of saveAsync().
package org.litepal.crud.callback;

public interface SaveCallback {

    void onFinish(boolean success);
}
