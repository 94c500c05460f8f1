/*
 * A transparent popup that shows one piece of text above an anchor view, moves it upward while
 * fading it out, and then closes itself. The constructor calls initView, which builds the layout,
 * sizes the window and creates the first AnimationSet. The text setters update the TextView, and
 * setText also resizes the window. setOffsetY and setDuration only record new values and set
 * needsRefresh, so show() rebuilds the animation before its next run. onAnimationEnd posts
 * dismiss() once the animation finishes.
 */
package com.wx.goodview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.widget.like.GoodViewApi;

/**
 * 点赞时向上飘动并淡出的文字弹窗
 */
public class GoodView extends PopupWindow implements GoodViewApi {

	/**
	 * Starts empty, but setText never accepts an empty value, so this default only shows before
	 * the first setText call.
	 */
	public String text = "";
	public int textColor = Color.BLACK;
	public int textSize = 16;// 单位为dp
	public int startY = 0;
	/**
	 * setOffsetY copies its value here, so the text's upward travel equals the extra height
	 * reserved above it.
	 */
	public int moveDistance = 60;// 向上移动的偏移量
	public float startAlpha = 1.0f;
	public float endAlpha = 0.0f;
	public int duration = 800;// ms
	/**
	 * The window height is this value plus the text height, which leaves room for the upward move.
	 * For example, text 20 px high with the default 60 gives a 80 px window.
	 */
	public int offsetY = 60;// 修正y轴的偏移量,像素
	/**
	 * Set by setOffsetY and setDuration, and cleared in show() after the animation is rebuilt with
	 * the new values.
	 */
	public boolean needsRefresh = false;

	public Context context = null;
	public TextView textView = null;
	public AnimationSet animationSet;

	public GoodView(Context context) {
		super(context);
		this.context = context;
		// Creates textView, so it must run before any setter that uses textView.
		initView();
	}

	/**
	 * 设置文本内容
	 */
	public void setText(String text) {
		// TextUtils.isEmpty is true for both null and "", so either value throws.
		if (TextUtils.isEmpty(text)) {
			throw new IllegalArgumentException("text cannot be null.");
		}
		this.text = text;
		textView.setText(text);
		textView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// The width of the text drawn as one line. It sizes the window and is then passed to
		// measureHeight as the maximum width.
		int width = (int) textView.getPaint().measureText(text);
		setWidth(width);

		setHeight(offsetY + measureHeight(textView, width));
	}

	/**
	 * Each call replaces the content view, the TextView and the animation. At this point text is
	 * still the empty default, so the first size covers only the padding-free TextView.
	 */
	public final void initView() {
		RelativeLayout mLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		textView = new TextView(context);
		textView.setIncludeFontPadding(false);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		textView.setTextColor(textColor);
		textView.setText(text);
		textView.setLayoutParams(lp);
		mLayout.addView(textView);

		setContentView(mLayout);
		// UNSPECIFIED specs let the TextView report its natural size with no limit from a parent.
		int wSpec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int hSpec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		textView.measure(wSpec, hSpec);
		setWidth(textView.getMeasuredWidth());
		setHeight(offsetY + textView.getMeasuredHeight());
		// 响应事件必须设置
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// With no focus and no touch handling, taps go to the window underneath while the popup is
		// showing.
		setFocusable(false);
		setTouchable(false);
		setOutsideTouchable(false);
		// 加载动画
		animationSet = createAnimation();
	}

	/**
	 * 设置文字颜色
	 */
	public final void setTextColor(int textColor) {
		// Changes only the colour. It does not resize the window.
		this.textColor = textColor;
		textView.setTextColor(textColor);
	}

	/**
	 * 设置文字尺寸大小
	 * 
	 * @param textSize
	 *            单位dp
	 */
	public final void setTextSize(int textSize) {
		// Does not resize the window. A later setText call measures the text again with the new
		// size.
		this.textSize = textSize;
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
	}

	/**
	 * 计算textview的高度
	 */
	public static int measureHeight(TextView tv, int width) {
		// An AT_MOST width lets text wider than width wrap, and the wrapped lines count toward the
		// returned height.
		tv.measure(
				View.MeasureSpec.makeMeasureSpec(width,
						View.MeasureSpec.AT_MOST),
				View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED));
		return tv.getMeasuredHeight();
	}

	/**
	 * 设置文本内容，文本颜色，文本尺寸
	 */
	public void setTextStyle(String content, int color, int size) {
		setTextColor(color);
		setTextSize(size);
		// Called last so the width and height are measured with the colour and size that were just
		// set.
		setText(content);
	}

	/**
	 * 设置Y轴偏移量
	 */
	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
		moveDistance = offsetY;
		// 更新动画
		needsRefresh = true;
		// Uses the TextView's last measured height, so the new offset is applied without measuring
		// the text again.
		setHeight(offsetY + textView.getMeasuredHeight());
	}


	/**
	 * 点赞动画显示效果，最佳
	 */
	public void show(View parent) {
		// A second show() while visible does nothing, so the running animation is not restarted.
		// Otherwise showAsDropDown places the window below the anchor by default. A y offset of
		// minus the parent height minus the popup height lifts it to sit directly above the
		// parent. The x offset centres it: a parent 200 px wide with a popup 40 px wide gives 80.
		if (isShowing()) {
			return;
		}
		// 此方法与最近坐标进行偏移
		int offset = -parent.getHeight() - getHeight();
		// 设置位置显示
		showAsDropDown(parent, parent.getWidth() / 2 - getWidth() / 2, offset);

		// The existing set holds the old moveDistance and duration, so it is rebuilt when either
		// has changed.
		if (animationSet == null || needsRefresh) {
			animationSet = createAnimation();
			needsRefresh = false;
		}
		// The TextView is animated inside the popup, not the popup window itself.
		textView.startAnimation(animationSet);
	}

	/**
	 * 设置动画持续时间
	 */
	public void setDuration(int duration) {
		// Applies from the next show(), when needsRefresh causes the animation to be rebuilt.
		this.duration = duration;
		needsRefresh = true;
	}

	/**
	 * 动画部分
	 */
	public final AnimationSet createAnimation() {
		// Also stores the new set in the field, and shares one interpolator across its child
		// animations.
		animationSet = new AnimationSet(true);
		// 加入偏移动画
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, startY, -moveDistance);
		// 加入透明动画
		AlphaAnimation alphaAnimation = new AlphaAnimation(startAlpha, endAlpha);
		// Together the children move the text from startY to -moveDistance (60 px up by default)
		// and fade alpha from 1 to 0, both over the duration set below.
		animationSet.addAnimation(translateAnimation);
		animationSet.addAnimation(alphaAnimation);
		// 添加动画
		animationSet.setDuration(duration);
		animationSet.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			/**
			 * 结束消失
			 */
			@Override
			public void onAnimationEnd(Animation animation) {
				// dismiss() is posted to run after this callback returns rather than during it,
				// and only while the popup is still showing.
				if (isShowing()) {
					new Handler().post(new Runnable() {
						@Override
						public void run() {
							dismiss();
						}
					});
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		return animationSet;
	}
}
