package com.ximalaya.preschoolmathematics.android;

import static org.junit.Assert.assertSame;

import com.ximalaya.preschoolmathematics.android.util.ContextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void applicationFromTheManifestKeepsTheAppContext() {
        assertSame(RuntimeEnvironment.getApplication(), ContextUtils.getAppContext());
    }
}
