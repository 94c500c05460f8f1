/*
 * Extends SmsResponse with a QR code id, an image string and a Bitmap. The bitmap is transient, so
 * serialization skips it and it holds only what setBitmap stored.
 */
package com.ximalaya.ting.android.loginservice.model;

import android.graphics.Bitmap;

import app.login.core.SmsResponse;

public class QrcodeInfo extends SmsResponse {
    public String qrId;
    public String img;
    public transient Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getImg() {
        return img;
    }

    public String getQrId() {
        return qrId;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setQrId(String qrId) {
        this.qrId = qrId;
    }
}
