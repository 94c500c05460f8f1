package com.ximalaya.ting.android.host.manager.login.model;

/**
 * The data part of a RefreshTokenModel reply.
 */
public class RefreshTokenResult {
}
