/*
 * Wires a GoodGiftActivity to the views in its layout. The constructor finds each view by resource
 * id inside the source view and stores it in the matching activity field. For most of these views
 * it also installs a click listener that forwards to the activity's single onViewClicked(View)
 * handler. The views that get listeners are also kept in this object's own fields, so unbind can
 * detach the listeners after it has nulled the activity's fields. The constructor must run first
 * and unbind at most once, since the first unbind clears the target and a second one throws.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;

/**
 * Holds one binding session: it is created against a live activity and its view tree, and it is
 * released through the Unbinder contract.
 */
public class GoodGiftActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses null here to mark the
     * bindings as already cleared.
     */
    public GoodGiftActivity target;

    /**
     * Each viewXxx field keeps a view that received a click listener, so unbind can still reach
     * that exact view after the activity's own field for it is nulled.
     */
    public View viewTvGet;
    public View viewRlUpPic;
    public View viewIvFriend;
    public View viewVMore;
    public View viewRlFriend;
    public View viewIvNoFriend;
    public View viewIv50;
    public View viewStvLackCount;
    public View viewStvProgressBg;
    public View viewStvProgress;
    public View viewTvProgress;
    public View viewTvWhatNum;
    public View viewStvSecondFailTip;
    public View viewRlData;
    public View viewRlSecondSucces;
    public View viewRlFirstSucces;
    public View viewStvFirstFailTip;
    public View viewRlFirstFail;
    public View viewRlCententA;
    public View viewStvPaoBgLeft;
    public View viewStvPaoBgRight;
    public View viewStvExplain;
    public View viewStvCenterBg;
    public View viewStvFirstInto;
    public View viewStvUpNext;
    public View viewStvUpNext1;
    public View viewStvFinishTip;
    public View viewStvFinishGet;
    public View viewLlSecondFail;
    public View viewIvFirstOrSecond;
    public View viewIvWxShare;
    public View viewIvUpPic;
    public View viewStvCantUp;
    /**
     * The only reference to the stv_first_give view: the activity has no field for it, and it is
     * bound solely so its clicks reach onViewClicked.
     */
    public View viewStvFirstGive;

    /**
     * Must run on the main thread because it touches views; source is the tree searched for every
     * id, and each lookup is required, so a missing id or a view of the wrong class throws here
     * rather than leaving a null field for later.
     */
    @UiThread
    public GoodGiftActivity_ViewBinding(final GoodGiftActivity target, View source) {
        this.target = target;

        // Reused for every lookup that needs both a field and a listener, so the same instance is
        // cast into the field and also receives the listener.
        View view;
        // findRequiredViewAsType does the lookup and the class check together for views that only
        // need a field; the quoted text is used only to build the error message on failure.
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // Looked up without a type first because this view needs two things, a typed field and a
        // listener; the description names both so a failure shows which binding required the view.
        view = Utils.findRequiredView(source, R.id.tv_get, "field 'mTvGet' and method 'onViewClicked'");
        // castView checks the found view against TextView and throws with the field description if
        // the layout holds a different class.
        target.mTvGet = Utils.castView(view, R.id.tv_get, "field 'mTvGet'", TextView.class);
        // Kept so unbind can remove the listener even after target.mTvGet has been set to null.
        viewTvGet = view;
        // The debouncing listener from the binding library ignores a click that arrives too soon
        // after one it has just handled, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same handler with the clicked view,
                // so the handler is the only place that can tell the sources apart, by the view's
                // id.
                target.onViewClicked(v);
            }
        });
        // The title and share containers are bound as fields only, so they have no viewXxx field
        // and unbind only nulls them on the activity.
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mRlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'mRlShare'", RelativeLayout.class);
        // The rl_up_pic container and the iv_up_pic image bound further down both route clicks to
        // the same handler, each under its own id.
        view = Utils.findRequiredView(source, R.id.rl_up_pic, "field 'mRlUpPic' and method 'onViewClicked'");
        target.mRlUpPic = Utils.castView(view, R.id.rl_up_pic, "field 'mRlUpPic'", RelativeLayout.class);
        viewRlUpPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The friend image, the v_more view and the rl_friend container all get listeners; the
        // rv_friend list between them is bound as a field only.
        view = Utils.findRequiredView(source, R.id.iv_friend, "field 'mIvFriend' and method 'onViewClicked'");
        target.mIvFriend = Utils.castView(view, R.id.iv_friend, "field 'mIvFriend'", ImageView.class);
        viewIvFriend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_more, "field 'mVMore' and method 'onViewClicked'");
        // mVMore is declared as a plain View on the activity, so the found view is assigned
        // without a cast.
        target.mVMore = view;
        viewVMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a field only: no listener is set on the list itself, so unbind has nothing to
        // detach for it.
        target.mRvFriend = Utils.findRequiredViewAsType(source, R.id.rv_friend, "field 'mRvFriend'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_friend, "field 'mRlFriend' and method 'onViewClicked'");
        target.mRlFriend = Utils.castView(view, R.id.rl_friend, "field 'mRlFriend'", RelativeLayout.class);
        viewRlFriend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_no_friend, "field 'mIvNoFriend' and method 'onViewClicked'");
        target.mIvNoFriend = Utils.castView(view, R.id.iv_no_friend, "field 'mIvNoFriend'", ImageView.class);
        viewIvNoFriend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern as the views above: the lookup, the ImageView cast, the field kept for
        // unbind, and a listener that forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_50, "field 'mIv50' and method 'onViewClicked'");
        target.mIv50 = Utils.castView(view, R.id.iv_50, "field 'mIv50'", ImageView.class);
        viewIv50 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_lack_count, "field 'mStvLackCount' and method 'onViewClicked'");
        target.mStvLackCount = Utils.castView(view, R.id.stv_lack_count, "field 'mStvLackCount'", SuperTextView.class);
        viewStvLackCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The progress background, the progress bar and the progress text each get their own
        // listener, so a tap on any of the three reaches the handler under a different id.
        view = Utils.findRequiredView(source, R.id.stv_progress_bg, "field 'mStvProgressBg' and method 'onViewClicked'");
        target.mStvProgressBg = Utils.castView(view, R.id.stv_progress_bg, "field 'mStvProgressBg'", SuperTextView.class);
        viewStvProgressBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_progress, "field 'mStvProgress' and method 'onViewClicked'");
        target.mStvProgress = Utils.castView(view, R.id.stv_progress, "field 'mStvProgress'", SuperTextView.class);
        viewStvProgress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_progress, "field 'mTvProgress' and method 'onViewClicked'");
        target.mTvProgress = Utils.castView(view, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        viewTvProgress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_what_num, "field 'mTvWhatNum' and method 'onViewClicked'");
        target.mTvWhatNum = Utils.castView(view, R.id.tv_what_num, "field 'mTvWhatNum'", TextView.class);
        viewTvWhatNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_second_fail_tip, "field 'mStvSecondFailTip' and method 'onViewClicked'");
        target.mStvSecondFailTip = Utils.castView(view, R.id.stv_second_fail_tip, "field 'mStvSecondFailTip'", SuperTextView.class);
        viewStvSecondFailTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The id prefix is rl_, but the cast requires a RecyclerView; the class check uses the
        // real view in the layout, so the field type and the layout must stay in step.
        view = Utils.findRequiredView(source, R.id.rl_data, "field 'mRlData' and method 'onViewClicked'");
        target.mRlData = Utils.castView(view, R.id.rl_data, "field 'mRlData'", RecyclerView.class);
        viewRlData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Cast to LinearLayout despite the rl_ prefix; the same class check applies, so changing
        // the layout's container type breaks binding at construction.
        view = Utils.findRequiredView(source, R.id.rl_second_succes, "field 'mRlSecondSucces' and method 'onViewClicked'");
        target.mRlSecondSucces = Utils.castView(view, R.id.rl_second_succes, "field 'mRlSecondSucces'", LinearLayout.class);
        viewRlSecondSucces = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_first_succes, "field 'mRlFirstSucces' and method 'onViewClicked'");
        target.mRlFirstSucces = Utils.castView(view, R.id.rl_first_succes, "field 'mRlFirstSucces'", RelativeLayout.class);
        viewRlFirstSucces = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_first_fail_tip, "field 'mStvFirstFailTip' and method 'onViewClicked'");
        target.mStvFirstFailTip = Utils.castView(view, R.id.stv_first_fail_tip, "field 'mStvFirstFailTip'", SuperTextView.class);
        viewStvFirstFailTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_first_fail, "field 'mRlFirstFail' and method 'onViewClicked'");
        target.mRlFirstFail = Utils.castView(view, R.id.rl_first_fail, "field 'mRlFirstFail'", RelativeLayout.class);
        viewRlFirstFail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_centent_a, "field 'mRlCententA' and method 'onViewClicked'");
        target.mRlCententA = Utils.castView(view, R.id.rl_centent_a, "field 'mRlCententA'", RelativeLayout.class);
        viewRlCententA = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The left and right pao background views bind the same way; the handler can separate them
        // only by id.
        view = Utils.findRequiredView(source, R.id.stv_pao_bg_left, "field 'mStvPaoBgLeft' and method 'onViewClicked'");
        target.mStvPaoBgLeft = Utils.castView(view, R.id.stv_pao_bg_left, "field 'mStvPaoBgLeft'", SuperTextView.class);
        viewStvPaoBgLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_pao_bg_right, "field 'mStvPaoBgRight' and method 'onViewClicked'");
        target.mStvPaoBgRight = Utils.castView(view, R.id.stv_pao_bg_right, "field 'mStvPaoBgRight'", SuperTextView.class);
        viewStvPaoBgRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_explain, "field 'mStvExplain' and method 'onViewClicked'");
        target.mStvExplain = Utils.castView(view, R.id.stv_explain, "field 'mStvExplain'", SuperTextView.class);
        viewStvExplain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_center_bg, "field 'mStvCenterBg' and method 'onViewClicked'");
        target.mStvCenterBg = Utils.castView(view, R.id.stv_center_bg, "field 'mStvCenterBg'", SuperTextView.class);
        viewStvCenterBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_first_into, "field 'mStvFirstInto' and method 'onViewClicked'");
        target.mStvFirstInto = Utils.castView(view, R.id.stv_first_into, "field 'mStvFirstInto'", SuperTextView.class);
        viewStvFirstInto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_up_next, "field 'mStvUpNext' and method 'onViewClicked'");
        target.mStvUpNext = Utils.castView(view, R.id.stv_up_next, "field 'mStvUpNext'", SuperTextView.class);
        viewStvUpNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both jiesuan views are field-only and sit between two clickable views; they have no
        // viewXxx entry.
        target.mStvJiesuan = Utils.findRequiredViewAsType(source, R.id.stv_jiesuan, "field 'mStvJiesuan'", SuperTextView.class);
        target.mTvJiesuan = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan, "field 'mTvJiesuan'", TextView.class);
        // stv_up_next1 is a separate view from stv_up_next and has its own listener and its own
        // unbind entry.
        view = Utils.findRequiredView(source, R.id.stv_up_next1, "field 'mStvUpNext1' and method 'onViewClicked'");
        target.mStvUpNext1 = Utils.castView(view, R.id.stv_up_next1, "field 'mStvUpNext1'", SuperTextView.class);
        viewStvUpNext1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mTvFuyan is bound as a field only, with no listener.
        target.mTvFuyan = Utils.findRequiredViewAsType(source, R.id.tv_fuyan, "field 'mTvFuyan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.stv_finish_tip, "field 'mStvFinishTip' and method 'onViewClicked'");
        target.mStvFinishTip = Utils.castView(view, R.id.stv_finish_tip, "field 'mStvFinishTip'", SuperTextView.class);
        viewStvFinishTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_finish_get, "field 'mStvFinishGet' and method 'onViewClicked'");
        target.mStvFinishGet = Utils.castView(view, R.id.stv_finish_get, "field 'mStvFinishGet'", SuperTextView.class);
        viewStvFinishGet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_second_fail, "field 'mLlSecondFail' and method 'onViewClicked'");
        target.mLlSecondFail = Utils.castView(view, R.id.ll_second_fail, "field 'mLlSecondFail'", LinearLayout.class);
        viewLlSecondFail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_first_or_second, "field 'mIvFirstOrSecond' and method 'onViewClicked'");
        target.mIvFirstOrSecond = Utils.castView(view, R.id.iv_first_or_second, "field 'mIvFirstOrSecond'", ImageView.class);
        viewIvFirstOrSecond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wx_share, "field 'mIvWxShare' and method 'onViewClicked'");
        target.mIvWxShare = Utils.castView(view, R.id.iv_wx_share, "field 'mIvWxShare'", ImageView.class);
        viewIvWxShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_up_pic, "field 'mIvUpPic' and method 'onViewClicked'");
        target.mIvUpPic = Utils.castView(view, R.id.iv_up_pic, "field 'mIvUpPic'", ImageView.class);
        viewIvUpPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_cant_up, "field 'mStvCantUp' and method 'onViewClicked'");
        target.mStvCantUp = Utils.castView(view, R.id.stv_cant_up, "field 'mStvCantUp'", SuperTextView.class);
        viewStvCantUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description names only the method because no activity field receives this view;
        // losing viewStvFirstGive would leave its listener with nothing to clear it.
        view = Utils.findRequiredView(source, R.id.stv_first_give, "method 'onViewClicked'");
        viewStvFirstGive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared so the lines below can still reach the
        // activity.
        GoodGiftActivity target = this.target;
        // A second unbind ends here with IllegalStateException, because the first call set
        // this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other steps, so if anything below throws, a retry still reports the
        // bindings as cleared instead of running halfway again.
        this.target = null;

        // Nulling the activity's fields drops its references to the old view tree; after unbind
        // these fields are null, and the activity must not read them.
        target.mIvIcon = null;
        target.mTvTitle = null;
        target.mTvGet = null;
        target.mRlTitle = null;
        target.mRlShare = null;
        target.mRlUpPic = null;
        target.mIvFriend = null;
        target.mVMore = null;
        target.mRvFriend = null;
        target.mRlFriend = null;
        target.mIvNoFriend = null;
        target.mIv50 = null;
        target.mStvLackCount = null;
        target.mStvProgressBg = null;
        target.mStvProgress = null;
        target.mTvProgress = null;
        target.mTvWhatNum = null;
        target.mStvSecondFailTip = null;
        target.mRlData = null;
        target.mRlSecondSucces = null;
        target.mRlFirstSucces = null;
        target.mStvFirstFailTip = null;
        target.mRlFirstFail = null;
        target.mRlCententA = null;
        target.mStvPaoBgLeft = null;
        target.mStvPaoBgRight = null;
        target.mStvExplain = null;
        target.mStvCenterBg = null;
        target.mStvFirstInto = null;
        target.mStvUpNext = null;
        target.mStvJiesuan = null;
        target.mTvJiesuan = null;
        target.mStvUpNext1 = null;
        target.mTvFuyan = null;
        target.mStvFinishTip = null;
        target.mStvFinishGet = null;
        target.mLlSecondFail = null;
        target.mIvFirstOrSecond = null;
        target.mIvWxShare = null;
        target.mIvUpPic = null;
        target.mStvCantUp = null;

        // Each anonymous listener captured target, so clearing it removes the view tree's path
        // back to the activity; the matching field is then nulled to release the view itself.
        viewTvGet.setOnClickListener(null);
        viewTvGet = null;
        viewRlUpPic.setOnClickListener(null);
        viewRlUpPic = null;
        viewIvFriend.setOnClickListener(null);
        viewIvFriend = null;
        viewVMore.setOnClickListener(null);
        viewVMore = null;
        viewRlFriend.setOnClickListener(null);
        viewRlFriend = null;
        viewIvNoFriend.setOnClickListener(null);
        viewIvNoFriend = null;
        viewIv50.setOnClickListener(null);
        viewIv50 = null;
        viewStvLackCount.setOnClickListener(null);
        viewStvLackCount = null;
        viewStvProgressBg.setOnClickListener(null);
        viewStvProgressBg = null;
        viewStvProgress.setOnClickListener(null);
        viewStvProgress = null;
        viewTvProgress.setOnClickListener(null);
        viewTvProgress = null;
        viewTvWhatNum.setOnClickListener(null);
        viewTvWhatNum = null;
        viewStvSecondFailTip.setOnClickListener(null);
        viewStvSecondFailTip = null;
        viewRlData.setOnClickListener(null);
        viewRlData = null;
        viewRlSecondSucces.setOnClickListener(null);
        viewRlSecondSucces = null;
        viewRlFirstSucces.setOnClickListener(null);
        viewRlFirstSucces = null;
        viewStvFirstFailTip.setOnClickListener(null);
        viewStvFirstFailTip = null;
        viewRlFirstFail.setOnClickListener(null);
        viewRlFirstFail = null;
        viewRlCententA.setOnClickListener(null);
        viewRlCententA = null;
        viewStvPaoBgLeft.setOnClickListener(null);
        viewStvPaoBgLeft = null;
        viewStvPaoBgRight.setOnClickListener(null);
        viewStvPaoBgRight = null;
        viewStvExplain.setOnClickListener(null);
        viewStvExplain = null;
        viewStvCenterBg.setOnClickListener(null);
        viewStvCenterBg = null;
        viewStvFirstInto.setOnClickListener(null);
        viewStvFirstInto = null;
        viewStvUpNext.setOnClickListener(null);
        viewStvUpNext = null;
        viewStvUpNext1.setOnClickListener(null);
        viewStvUpNext1 = null;
        viewStvFinishTip.setOnClickListener(null);
        viewStvFinishTip = null;
        viewStvFinishGet.setOnClickListener(null);
        viewStvFinishGet = null;
        viewLlSecondFail.setOnClickListener(null);
        viewLlSecondFail = null;
        viewIvFirstOrSecond.setOnClickListener(null);
        viewIvFirstOrSecond = null;
        viewIvWxShare.setOnClickListener(null);
        viewIvWxShare = null;
        viewIvUpPic.setOnClickListener(null);
        viewIvUpPic = null;
        viewStvCantUp.setOnClickListener(null);
        viewStvCantUp = null;
        // This view is reachable only through this field, so this is the one place where its
        // listener is removed.
        viewStvFirstGive.setOnClickListener(null);
        viewStvFirstGive = null;
    }
}
