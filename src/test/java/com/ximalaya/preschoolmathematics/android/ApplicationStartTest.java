/*
 * Robolectric creates the manifest's Application before the test runs, so this test only reads the
 * static state its startup left behind. That state is the shared instance, the app context, a
 * positive screen width and height, and the context OkGo was initialised with, all of which must
 * be that same Application object.
 */
package com.ximalaya.preschoolmathematics.android;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lzy.okgo.OkGo;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.MainApplication;
import com.ximalaya.preschoolmathematics.android.util.ContextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void applicationFromTheManifestSetsTheStateScreensRead() {
        assertSame(RuntimeEnvironment.getApplication(), MainApplication.instance);
        assertSame(MainApplication.instance, ContextUtils.getAppContext());
        assertTrue(BaseApplication.getScreenWidth() > 0);
        assertTrue(BaseApplication.getScreenHeight() > 0);
        assertSame(OkGo.getInstance().getContext(), MainApplication.instance);
    }
}
