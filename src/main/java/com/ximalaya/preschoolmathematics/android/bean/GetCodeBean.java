package com.ximalaya.preschoolmathematics.android.bean;

/**
 * Data part of the answer to a study report post. The callers only check that the post
 * succeeded, so no member of it is read.
 */
public class GetCodeBean {
}
