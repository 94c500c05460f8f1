/*
 * Shows the same parent check as a dialog: two different random digits from 1 to 9 appear as
 * Chinese numerals, and the user must tap the matching tiles, in order, on a 3-by-3 icon grid. A
 * correct pair calls the registered OnResultListener and closes the dialog. A wrong pair shakes,
 * then clears, and a new pair is drawn. The dialog owns its MediaPlayer, releases it on dismiss,
 * and picks a tablet or phone layout through ClickUtils.isPad.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.parent;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.util.ClickUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.ParentAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;

import java.util.Arrays;
import java.util.List;

public class ParentVerticalDialog extends Dialog {

    public ConstraintLayout mClBg;
    public ImageView mIvBg;
    public ImageView mIvFinish;
    public TextView mTvTitle;
    public TextView mTvBigNumber;
    public SuperTextView mStvSmallNumber;
    public RecyclerView mRvData;
    /**
     * Used for the layout choice, sounds, the animation, the adapter and the grid manager.
     */
    public Context context;

    public ParentVerticalDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        // Java runs field initializers such as icons before the constructor body, so they are set
        // by the time setupView runs.
        setupView();
    }

    public List<Integer> icons = Arrays.asList(R.mipmap.ic_parent_hor_dialog_1, R.mipmap.ic_parent_hor_dialog_2, R.mipmap.ic_parent_hor_dialog_3, R.mipmap.ic_parent_hor_dialog_4,
            R.mipmap.ic_parent_hor_dialog_5, R.mipmap.ic_parent_hor_dialog_6, R.mipmap.ic_parent_hor_dialog_7, R.mipmap.ic_parent_hor_dialog_8, R.mipmap.ic_parent_hor_dialog_9);

    public ParentAdapter adapter;

    @Override
    public void dismiss() {
        super.dismiss();
        // Also reached on an outside tap, since canceling a dialog dismisses it.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                dismiss();
                break;
            case R.id.iv_arrow:
                mStvSmallNumber.setText("");
                break;
        }
    }

    /**
     * At most one player exists; playSound replaces it and dismiss releases it.
     */
    public MediaPlayer mediaPlayer;

    public void playSound(int soundFileId) {
        // The previous player is stopped and released before a new one is created, so sounds never
        // overlap.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = MediaPlayer.create(context, soundFileId);
        mediaPlayer.start(); // 开始播放
    }

    public void setupView() {

        setContentView(ClickUtils.isPad(context)?R.layout.dialog_parent_vertical_pad:R.layout.dialog_parent_vertical);
        //让dialog铺满全屏
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = win.getAttributes();  //获取窗口属性
        // The window is stretched to the full screen width and centered by gravity.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;    //设置窗口宽度为充满全屏
        onWindowAttributesChanged(lp);


        setCanceledOnTouchOutside(true);//点击外部区域是否消失
        // ButterKnife.bind on a Dialog searches the window's decor view, so it must follow
        // setContentView; initViews then uses the bound fields.
        ButterKnife.bind(this);//初始化ButterKnife
        initViews();
    }

    public Animation shakeAnimation;
    public int clickCount;

    public final void initViews() {

        playSound(R.raw.a468);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mClBg.getLayoutParams();
        // Width is a share of the screen width, smaller on tablets: a phone 1080 wide gives 1080 *
        // 326 / 372 = 946, and a tablet 1536 wide gives 1536 * 326 / 472 = 1060.
        lp.width = ClickUtils.isPad(context) ? BaseApplication.getScreenWidth() * 326 / 472 : BaseApplication.getScreenWidth() * 326 / 372;
        mClBg.setLayoutParams(lp);

        adapter = new ParentAdapter(context, icons);
        mRvData.setLayoutManager(new GridLayoutManager(context, 3));
        mRvData.setAdapter(adapter);

        setupShakeAnimation(); // 初始化抖动动画
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A single digit is one character; a longer text means a wrong pair is still
                // shaking, so taps are ignored until the animation clears it.
                if (!"".equals(mStvSmallNumber.getText().toString()) && (mStvSmallNumber.getText().toString().length() > 1)) {
                    return;
                }
                if (ClickUtils.isFastClick(200L)) {
                    return;
                }
                // After five wrong pairs, the next accepted tap calls dismiss, which also releases
                // the player, and this tap is still handled below.
                if (clickCount > 4) {
                    dismiss();
                }
                if (mStvSmallNumber.getText().toString().length() > 3) {
                    return;
                }
                // First tap, e.g. position 4 shows "5" and stores 5; checking waits for the second
                // tap.
                if ("".equals(mStvSmallNumber.getText().toString())) {
                    mStvSmallNumber.setText("" + (position + 1));
                    selectedFirst = position + 1; // 记录第一次选择的数字
                } else {
                    // With firstNumber 5 and secondNumber 2, tapping 5 then 2 succeeds, while any
                    // other pair goes to the wrong-pair branch.
                    if (firstNumber == selectedFirst && (position + 1) == secondNumber) {
                        // result() is called without a null check, so setOnResultListener must be
                        // called before the user can finish a correct pair.
                        resultListener.result();
                        dismiss();
                    } else {
                        // The wrong pair, e.g. "5   8", is shown with a stroke and a pink fill,
                        // then shaken, and clickCount goes up.
                        mStvSmallNumber.setText(mStvSmallNumber.getText().toString() + "   " + (position + 1));//选中
                        mStvSmallNumber.setStrokeWidth(3f);
                        mStvSmallNumber.setSolid(Color.parseColor("#ffeeee"));

                        mStvSmallNumber.startAnimation(shakeAnimation); // 播放抖动动画
                        clickCount++;
                    }
                }
            }
        });
        // Draws the first pair once the grid and the listeners are in place.
        randomizeNumbers(); // 初次随机数
    }

    public final void setupShakeAnimation() {
        // 加载抖动动画
        shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
        shakeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restores the default look and clears the entry so taps are accepted again, then
                // draws a fresh pair.
                mStvSmallNumber.setStrokeWidth(0f);
                mStvSmallNumber.setSolid(Color.parseColor("#f1eed1"));
                mStvSmallNumber.setText("");
                randomizeNumbers();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public int firstNumber;
    public int secondNumber;
    public String[] numerals = new String[]{"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};


    public final void randomizeNumbers() {
        // 随机范围从1到9
        firstNumber = (int) (Math.random() * 9) + 1;
        secondNumber = (int) (Math.random() * 9) + 1;
        // 确保第二个数字与第一个不同
        if (firstNumber == secondNumber) {
            if (firstNumber == 9) {
                secondNumber--;
            } else {
                secondNumber++;
            }
        }
        // Indices stay in 1 to 9, so each maps to a digit's Chinese numeral.
        mTvBigNumber.setText(numerals[firstNumber] + "      " + numerals[secondNumber]);
    }

    public int selectedFirst;

    public OnResultListener resultListener;

    /**
     * Returns this so it can be chained after the constructor.
     */
    public ParentVerticalDialog setOnResultListener(OnResultListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    /**
     * Callback that runs only when the correct pair was entered, before the dialog closes.
     */
    public interface OnResultListener {
        public void result();
    }
}
