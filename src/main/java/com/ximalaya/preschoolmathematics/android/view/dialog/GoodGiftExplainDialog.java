/*
 * Shows the gift activity rules in a centred, full-width dialog whose body is a fixed rule text
 * with some headings bolded and enlarged. The constructor calls initView, which inflates the
 * layout, adjusts the window, binds views through the companion GoodGiftExplainDialog_ViewBinding
 * and then fills the text via initContentText. Binding must run first because initContentText
 * writes to mTvContent. Tapping outside the dialog or on the close image dismisses it.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import risk.verify.ScreenUtils;

import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;

/**
 * 好礼活动规则说明弹窗
 */
public class GoodGiftExplainDialog extends Dialog {

    public Context context;

    public SuperTextView mStvSee;
    public TextView mTvContent;

    public GoodGiftExplainDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initView();
    }


    public void initView(){

        setContentView(R.layout.dialog_good_gift_explain);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Applies the edited attributes so the dialog takes the full screen width with no
        // horizontal offset.
        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        // Lets the TextView scroll its long rule text when the layout caps its height.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        initContentText();
    }

    /**
     * 富文本初始化
     */
    public final void initContentText() {

        // The span offsets below are character indices into this exact string, so editing any line
        // before a span shifts it and the style lands on the wrong words.
        String str = "一、分享任务相关：\n" +
                "谁能参与？\n" +
                "购买了小熊玩算术月度内容或系统内容的用户可参与；\n" +
                "如何参与？\n" +
                "点击“分享海报”生成专属海报→分享到朋友圈（设置为公开）→2小时后上传朋友圈截图→截图审核通过领取奖品\n" +
                "除首次分享外，后续任务均有时间限制\n" +
                "关于审核：\n" +
                "截图需按照上传时提示图片指引进行提交。\n" +
                "审核通过则分享次数+1，审核未通过可重新上传。\n" +
                "您可以关注公众号“小熊玩算术”接收审核结果。\n" +
                "二、推荐购买相关：\n" +
                "推荐规则：\n" +
                "通过海报二维码进入小程序并登录的好友，在3个月内购买，您可以获得以下礼品：\n" +
                "好友购月度内容得50元京东卡；\n" +
                "好友购年度内容得200元京东卡；\n" +
                "其他说明：\n" +
                "月度内容用户推荐的好友如购买了年度内容，需升级为年度内容用户才可获得200元京东卡奖励；\n" +
                "年度内容用户成功推荐好友购月度内容与年度内容的相应礼品均可领取；";

        SpannableString spannableStr = new SpannableString(str);
        // 设置字体大小，第二个参数为true表示大小的单位为dip
        spannableStr.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(context,5), true), 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Offsets 0 to 9 cover the nine characters of the first heading '一、分享任务相关：', which leaves
        // the newline at index 9 unstyled.
        spannableStr.setSpan(new StyleSpan(Typeface.BOLD), 0, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // 190 to 199 is the second heading '二、推荐购买相关：', sized and bolded like the first; 200 to
        // 205 below is the '推荐规则：' line right after its newline.
        spannableStr.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(context, 5), true), 190, 199, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(new StyleSpan(Typeface.BOLD), 190, 199, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(new StyleSpan(Typeface.BOLD), 277, 282, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(new StyleSpan(Typeface.BOLD), 200, 205, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(new StyleSpan(Typeface.BOLD), 117, 122, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // 10 to 15 is '谁能参与？', which starts right after the first heading and its newline.
        spannableStr.setSpan(new StyleSpan(Typeface.BOLD), 10, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // 41 to 46 is '如何参与？': it starts after the 6 characters of line two and the 25 characters
        // of line three, newlines included (10 + 6 + 25 = 41).
        spannableStr.setSpan(new StyleSpan(Typeface.BOLD), 41, 46, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvContent.setText(spannableStr);


    }

    /**
     * Reached only through the close image's click listener, which the binding sets up.
     */
    public void onViewClicked() {
        dismiss();
    }

}
