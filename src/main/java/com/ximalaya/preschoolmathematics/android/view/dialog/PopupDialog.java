/*
 * Shows a centered, full-width dialog with an image, a message and one button whose outline and
 * text colour depend on type. All content is passed to the constructor and applied right after
 * binding. Pressing the button runs the optional callback and then dismisses the dialog.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.coorchice.library.SuperTextView;
import app.util.image.ImageLoader;
import com.ximalaya.preschoolmathematics.android.R;

public class PopupDialog extends Dialog {

    public ImageView mIvHead;
    public SuperTextView mStvContent;
    public SuperTextView mStvBottom;

    public PopupDialog(@NonNull Context context,int type,Object coverUrl, String desc, String buttonContent) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_popup);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.width = -1;
        onWindowAttributesChanged(attributes);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        // setType, the image load and the setText calls all need the fields that ButterKnife.bind
        // fills just above.
        setType(type);
        ImageLoader.load(coverUrl,mIvHead);
        mStvContent.setText(desc);
        mStvBottom.setText(buttonContent);
    }

    public final void setType(int type) {
        // Only 0 selects the red colour. Every other value, negative ones included, gets the blue
        // colour.
        if (type==0){
            // The same color goes to the button's stroke and to its text, so both change
            // together.
            mStvBottom.setStrokeColor(Color.parseColor("#ff6666"));
            mStvBottom.setTextColor(Color.parseColor("#ff6666"));
        }else{
            mStvBottom.setStrokeColor(Color.parseColor("#5fb2ff"));
            mStvBottom.setTextColor(Color.parseColor("#5fb2ff"));
        }
    }


    public void onViewClicked() {
        // The callback is optional, and without one the button only dismisses. Callers set it
        // through setCallback, which returns this for chaining.
        if (callback!=null)callback.result();
        dismiss();
    }

    public interface PopupDialogCallback {
        void result();
    }

    public PopupDialogCallback callback;

    public PopupDialog setCallback(PopupDialogCallback callback) {
        this.callback = callback;
        return this;
    }
}
