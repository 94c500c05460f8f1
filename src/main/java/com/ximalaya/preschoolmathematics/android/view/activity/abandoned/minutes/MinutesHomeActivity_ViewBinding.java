/*
 * Wires a MinutesHomeActivity to its layout. The constructor looks up fifteen views in source and
 * stores each one in a field of the activity. Nine of those views also get a debounced click
 * listener that forwards to the activity's single onViewClicked(View). The nine clickable views
 * are kept in fields of this binding as well, because unbind needs them to detach the listeners
 * after the activity's fields have been nulled. unbind must come after the constructor and may run
 * only once; between the two calls the activity's view fields are non-null, and after unbind they
 * are null again.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.abandoned.minutes;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ximalaya.preschoolmathematics.android.R;

public class MinutesHomeActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind nulls this field, so a null value means the bindings were
     * already cleared and a second unbind throws.
     */
    public MinutesHomeActivity target;

    /**
     * Each of the nine View fields holds a clickable view as found in the layout, so unbind can
     * still remove its listener after the matching activity field has been set to null.
     */
    public View tvSubmitView;

    public View ivHornView;

    public View ivWriteView;

    public View tvAgainView;

    public View stvDetailView;

    public View stvSoundView;

    public View stvSoundFinishView;

    public View stvSoundPlayView;

    public View ivHearView;

    @UiThread
    public MinutesHomeActivity_ViewBinding(final MinutesHomeActivity target, View source) {
        this.target = target;

        View view;
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", RoundedImageView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // Clickable views take two steps: find the plain View, then cast it into the typed
        // activity field. This keeps the untyped reference for this binding's own field, which
        // unbind uses.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", SuperTextView.class);
        tvSubmitView = view;
        // The debouncing listener drops any click that arrives before the main thread has run the
        // re-enable step posted by the previous debounced click, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All nine listeners call the same method with the clicked view, so the activity
                // must tell them apart by clickedView.getId().
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_horn, "field 'mIvHorn' and method 'onViewClicked'");
        target.mIvHorn = Utils.castView(view, R.id.iv_horn, "field 'mIvHorn'", ImageView.class);
        ivHornView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // stvImg, like iv_head further down, is only looked up. It gets no listener and so has no
        // matching field in this binding.
        target.stvImg = Utils.findRequiredViewAsType(source, R.id.stv_img, "field 'stvImg'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_write, "field 'mIvWrite' and method 'onViewClicked'");
        target.mIvWrite = Utils.castView(view, R.id.iv_write, "field 'mIvWrite'", ImageView.class);
        ivWriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_again, "field 'mTvAgain' and method 'onViewClicked'");
        target.mTvAgain = Utils.castView(view, R.id.tv_again, "field 'mTvAgain'", SuperTextView.class);
        tvAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_detail, "field 'stvDetail' and method 'onViewClicked'");
        target.stvDetail = Utils.castView(view, R.id.stv_detail, "field 'stvDetail'", SuperTextView.class);
        stvDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_sound, "field 'stvSound' and method 'onViewClicked'");
        target.stvSound = Utils.castView(view, R.id.stv_sound, "field 'stvSound'", SuperTextView.class);
        stvSoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The id stv_sound_finish fills the activity field stvSoundOver, while the binding field
        // is named after the id, so a rename must touch both names.
        view = Utils.findRequiredView(source, R.id.stv_sound_finish, "field 'stvSoundOver' and method 'onViewClicked'");
        target.stvSoundOver = Utils.castView(view, R.id.stv_sound_finish, "field 'stvSoundOver'", SuperTextView.class);
        stvSoundFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_sound_play, "field 'stvSoundPlay' and method 'onViewClicked'");
        target.stvSoundPlay = Utils.castView(view, R.id.stv_sound_play, "field 'stvSoundPlay'", SuperTextView.class);
        stvSoundPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_hear, "field 'mIvHear' and method 'onViewClicked'");
        target.mIvHear = Utils.castView(view, R.id.iv_hear, "field 'mIvHear'", ImageView.class);
        ivHearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before clearing the field, so the activity's views can still
        // be nulled after this binding lets go of it.
        MinutesHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All activity fields are cleared first. The listener removal below uses this binding's
        // own view fields, which stay valid until each is nulled in turn.
        target.mIvImg = null;
        target.mEtContent = null;
        target.tvNumber = null;
        target.tvTime = null;
        target.mTvSubmit = null;
        target.mIvHorn = null;
        target.stvImg = null;
        target.mIvWrite = null;
        target.mTvAgain = null;
        target.stvDetail = null;
        target.stvSound = null;
        target.stvSoundOver = null;
        target.stvSoundPlay = null;
        target.iv_head = null;
        target.mIvHear = null;

        // Detaching each listener stops later clicks from calling onViewClicked on an activity
        // whose view fields are now null.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        ivHornView.setOnClickListener(null);
        ivHornView = null;
        ivWriteView.setOnClickListener(null);
        ivWriteView = null;
        tvAgainView.setOnClickListener(null);
        tvAgainView = null;
        stvDetailView.setOnClickListener(null);
        stvDetailView = null;
        stvSoundView.setOnClickListener(null);
        stvSoundView = null;
        stvSoundFinishView.setOnClickListener(null);
        stvSoundFinishView = null;
        stvSoundPlayView.setOnClickListener(null);
        stvSoundPlayView = null;
        ivHearView.setOnClickListener(null);
        ivHearView = null;
    }
}
