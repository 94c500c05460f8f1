package com.ximalaya.preschoolmathematics.android.base.mvp;

import com.ximalaya.preschoolmathematics.android.base.BaseFragment;

/**
 * 年课页面里的 Fragment 基类。
 */
public class BaseFragmentNew extends BaseFragment {
}
