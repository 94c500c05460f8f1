/*
 * A centred rating dialog that can be cancelled by touching outside it. The first change on the
 * rating bar starts a thread that waits 1.2 s and then passes the latest rating to the listener
 * once. Later changes only update the stored rating. The listener is a public field set by the
 * caller and is called on that background thread.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.ximalaya.preschoolmathematics.android.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class BulletWindowDialog extends Dialog {
    public MaterialRatingBar mMaterialRatingBar;

    /**
     * The rating bar callback writes this value, and the delayed thread reads it after its wait.
     */
    public float rating;

    public RatingChangeListener listener;

    /**
     * Stays 0 until the first rating change, then becomes 1. Nothing in this class resets it, so
     * each dialog instance starts at most one reporting thread.
     */
    public int hasRated = 0;
    public BulletWindowDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        initView();
    }

    public final void initView() {
        setContentView(R.layout.dialog_bullet_window);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // The current window attributes are applied again after the gravity change.
        onWindowAttributesChanged(dialogWindow.getAttributes());
        setCanceledOnTouchOutside(true);
        // bind must follow setContentView, or mMaterialRatingBar would still be null on the next
        // line.
        ButterKnife.bind(this);
        mMaterialRatingBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float ratingT) {
                BulletWindowDialog.this.rating = ratingT;

                if(hasRated == 0) {
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                // The rating is read after the wait, so changes made within it are
                                // included. Setting 3 and then 5 within 1.2 s reports 5.
                                Thread.sleep(1200);

                                if(getListener(BulletWindowDialog.this) != null) {
                                    // This call runs on the worker thread, not the main thread.
                                    getListener(BulletWindowDialog.this).onRatingChanged(rating);
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    };

                    thread.start();

                    hasRated = 1;
                }
            }
        });
    }

    /**
     * The delayed thread reads the listener through this method. A listener set after the rating
     * change but before the 1.2 s wait ends is still used.
     */
    public static RatingChangeListener getListener(BulletWindowDialog dialog) {
        return dialog.listener;
    }

    public interface RatingChangeListener {
        void onRatingChanged(float finalRating);
    }
}
