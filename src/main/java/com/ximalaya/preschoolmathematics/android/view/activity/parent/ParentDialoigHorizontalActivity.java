/*
 * Runs a parent check as a full-screen activity. Two different random digits from 1 to 9 are shown
 * as Chinese numerals, and the user must tap the matching tiles, in order, on a 3-by-3 grid of
 * nine icons. The first tap records a digit. The second tap either ends the activity with result
 * code 2 when both digits match, or shows the wrong pair and shakes it. When the shake ends, the
 * entry is cleared and a new pair is drawn. View fields are assigned by the matching _ViewBinding
 * class, and mediaPlayer and playSound come from the base activity.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.parent;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ClickUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.BarHide;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.ParentAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;

import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class ParentDialoigHorizontalActivity extends BaseNewActivity implements CustomAdapt {

    public ConstraintLayout mClBg;
    public ImageView mIvBg;
    public ImageView mIvFinish;
    public TextView mTvTitle;
    public TextView mTvBigNumber;
    public SuperTextView mStvSmallNumber;
    public RecyclerView mRvData;

    /**
     * Nine tiles in order; the tile at grid position p stands for the digit p + 1.
     */
    public List<Integer> icons = Arrays.asList(R.mipmap.ic_parent_hor_dialog_1, R.mipmap.ic_parent_hor_dialog_2, R.mipmap.ic_parent_hor_dialog_3, R.mipmap.ic_parent_hor_dialog_4,
            R.mipmap.ic_parent_hor_dialog_5, R.mipmap.ic_parent_hor_dialog_6, R.mipmap.ic_parent_hor_dialog_7, R.mipmap.ic_parent_hor_dialog_8, R.mipmap.ic_parent_hor_dialog_9);

    public ParentAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_parent_dialoig_horizontal;
    }


    @Override
    public void finish() {
        super.finish();
        // Passing 0 and 0 right after finish removes the exit transition, so the screen closes at
        // once.
        overridePendingTransition(0, 0);
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // hideBar only records the choice to hide the system bars; init() applies it, so it must
        // come after.
        statusBar.hideBar(BarHide.FLAG_HIDE_BAR);
        statusBar.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and the reset to null let the player be released at most once.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            // Clearing the entry makes the next grid tap count as the first digit again.
            case R.id.iv_arrow:
                mStvSmallNumber.setText("");
                break;
        }
    }

    /**
     * Loaded once in setupShakeAnimation and reused for every wrong pair.
     */
    public Animation shakeAnimation;
    /**
     * Counts wrong pairs; once it reaches 5, the next accepted tap calls finish().
     */
    public int clickCount;

    @Override
    public void initViews() {

        playSound(R.raw.a468);

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mClBg.getLayoutParams();
        // Width follows the screen height in a 607:930 ratio; multiplying first keeps integer
        // division from giving 0, e.g. height 1080 gives 1080 * 607 / 930 = 704.
        lp.width = BaseApplication.getScreenHeight() * 607 / 930;
        mClBg.setLayoutParams(lp);

        adapter = new ParentAdapter(this, icons);
        // Three columns turn the nine icons into a 3-by-3 grid, positions 0 to 8.
        mRvData.setLayoutManager(new GridLayoutManager(this, 3));
        mRvData.setAdapter(adapter);

        // The animation and its end listener must exist before any tap can start it.
        setupShakeAnimation(); // 初始化抖动动画
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A single chosen digit is one character, so a longer entry means a wrong pair is
                // still shown; taps are ignored until the shake ends and clears it.
                if (!"".equals(mStvSmallNumber.getText().toString()) && (mStvSmallNumber.getText().toString().length() > 1)) {
                    return;
                }
                // Taps that ClickUtils.isFastClick reports within its 200 ms window are dropped.
                if (ClickUtils.isFastClick(200L)) {
                    return;
                }
                // finish() is only requested here; the rest of this tap is still handled below.
                if (clickCount > 4) {
                    finish();
                }
                if (mStvSmallNumber.getText().toString().length() > 3) {
                    return;
                }
                // First tap, e.g. position 2 shows "3" and stores 3 as the chosen first digit;
                // nothing is checked yet.
                if ("".equals(mStvSmallNumber.getText().toString())) {
                    mStvSmallNumber.setText("" + (position + 1));
                    selectedFirst = position + 1; // 记录第一次选择的数字
                } else {
                    // Both digits are checked only on the second tap: with firstNumber 3 and
                    // secondNumber 7, tapping 3 then 7 passes, while any other pair fails.
                    if (firstNumber == selectedFirst && (position + 1) == secondNumber) {
                        // Result code 2 tells the caller that the correct pair was entered.
                        setResult(2);
                        finish(); // 结束Activity
                    } else {
                        // A wrong pair such as "3   5" is shown with a stroke and a pink fill
                        // before shaking.
                        mStvSmallNumber.setText(mStvSmallNumber.getText().toString() + "   " + (position + 1));//选中
                        mStvSmallNumber.setStrokeWidth(3f);
                        mStvSmallNumber.setSolid(Color.parseColor("#ffeeee"));
                        mStvSmallNumber.startAnimation(shakeAnimation); // 播放抖动动画
                        clickCount++;
                    }
                }
            }
        });
        // Draws the first pair only after the grid and the listeners are ready.
        randomizeNumbers(); // 初次随机数
    }

    /**
     * Loads the shake animation; its end callback resets the entry so the next attempt starts
     * clean.
     */
    public final void setupShakeAnimation() {
        // 加载抖动动画
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        shakeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restores the normal look and clears the text, which lets taps through again,
                // then draws a new pair so the old one no longer works.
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


    /**
     * Math.random() * 9 lies in [0, 9), so the cast gives 0 to 8 and the +1 gives 1 to 9.
     */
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
        // Both indices lie in 1 to 9, so each lands on a digit's Chinese numeral.
        mTvBigNumber.setText(numerals[firstNumber] + "      " + numerals[secondNumber]);
    }

    /**
     * Digit picked by the first tap of the current attempt.
     */
    public int selectedFirst;

    @Override
    public float getSizeInDp() {
        // AutoSize scales this screen against a design width of 765 dp, because isBaseOnWidth
        // returns true.
        return 765;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
