/*
 * Shows a centred dialog that closes on an outside touch. It displays a share picture and the
 * remaining share count for one course, and shares a web page when the picture is tapped. The
 * constructor calls init, which sets the layout and binds the views. It then calls loadShareImage,
 * which starts an asynchronous Glide image load and also fires the share-info HTTP request. The
 * two callbacks fill mIvShow, mTvNumber, lessonBean and shareBitmap. onViewClicked then reads
 * lessonBean to decide whether to share or only close. An optional ResultListener is called after
 * a share has been sent.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.MessageHelper;
import app.util.WeChatShare;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.NewLessonBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.util.ContextUtils;

public class CourseShareDialog extends Dialog {
    /**
     * mIvShow and mTvNumber are filled by ButterKnife.bind in init.
     */
    public ImageView mIvShow;
    public TextView mTvNumber;
    /**
     * Stays null until the share-info request succeeds; onViewClicked treats null as nothing to
     * share.
     */
    public NewLessonBean lessonBean;
    /**
     * Thumbnail for the share. It is set when the request succeeds, or decoded on the click if it
     * is still null then.
     */
    public Bitmap shareBitmap;
    public Context context;
    public ResultListener resultListener;
    public int courseId;
    public String courseName;

    public CourseShareDialog(int courseId, @NonNull Context context,String courseName) {
        super(context, R.style.dialog);
        this.context = context;
        this.courseId = courseId;
        this.courseName=courseName;
        init();
    }

    public void init() {
        // The content must be set before binding, because bind looks up views inside this layout.
        setContentView(R.layout.dialog_course_share);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(true);
        // Binding comes before loadShareImage, because both asynchronous callbacks write into the
        // bound views.
        ButterKnife.bind(this);

        loadShareImage();
    }

    public final void loadShareImage() {
        // Loading with the application context ties the request to the app's lifecycle, not to
        // this dialog.
        Glide.with(ContextUtils.getAppContext())
                .load(R.mipmap.ic_qianneng_wx_share)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {

                        // The cast assumes the loaded resource arrives as a BitmapDrawable.
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        Bitmap bitmap = bitmapDrawable.getBitmap();
                        if (bitmap != null) {
                            if (mIvShow != null) {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvShow.getLayoutParams();
                                // Width is the screen width minus 120 px, and height keeps the
                                // bitmap's aspect ratio. For example, a 1080 screen gives width
                                // 960, and a 600x800 bitmap gives 960*800/600 = 1280. Multiplying
                                // before dividing avoids integer truncation.
                                layoutParams.width = BaseApplication.screenWidth - 120;
                                layoutParams.height = layoutParams.width * bitmap.getHeight() / bitmap.getWidth();
                                mIvShow.setLayoutParams(layoutParams);
                                mIvShow.setImageBitmap(bitmap);
                            }
                        }
                    }
                });

        // The request starts right after the image load begins, not after it finishes; the two
        // complete independently.
        requestShareInfo();
    }

    /**
     * 获取分享数据
     */
    public final void requestShareInfo() {
        // Tagging with this dialog lets the request be cancelled by tag.
        OkGo.<LzyResponse<NewLessonBean>>get("https://m.mathapp.example/xmkp-math-thinking/api/courseShare/getShareInfo?courseId=" + courseId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<NewLessonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<NewLessonBean>> response) {
                        if (response.body() != null && response.body().data != null) {
                            // The first two characters and the last four are coloured. For a count
                            // of 3 the text is 8 characters long, spans cover 0–2 and 4–8, and the
                            // count and the character after it keep the default colour.
                            String numberText = "仅剩" + response.body().data.getCount() + "次分享机会";
                            SpannableString notificationSpanText = new SpannableString(numberText);
                            notificationSpanText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9f7e")),
                                    0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            notificationSpanText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9f7e")),
                                    numberText.length() - 4, numberText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mTvNumber.setText(notificationSpanText);

                            lessonBean = response.body().data;
                            // The launcher icon is decoded as the share thumbnail once data
                            // arrives.
                            shareBitmap = BitmapFactory.decodeResource(ContextUtils.getAppContext().getResources(), R.mipmap.ic_launcher);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<NewLessonBean>> response) {
                        // On error lessonBean stays null, so tapping the picture only closes the
                        // dialog.
                        super.onError(response);
                    }
                });
    }

    /**
     * Called by the binding for clicks on the picture. Only R.id.iv_show is handled; other ids do
     * nothing.
     */
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_show:
                // With no data yet, or after a failed request, the dialog closes without sharing.
                if (lessonBean == null) {
                    dismiss();
                    return;
                }
                if (shareBitmap == null) {
                    shareBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                }
                // The title includes courseName, and the same text is used as the share
                // description.
                String Title = "【奇奇学思维】送你节免费学习<"+courseName+">一起看吖，对思维能力培养很好";
                String Content =Title;
                MessageHelper.showMessage(context,"course_share_dialog");
                // The courseId is appended to the shared link, and the bitmap is passed as its
                // thumbnail.
                WeChatShare.shareWebpage(context,
                        1,
                        "https://m.mathapp.example/xmkp-math-thinking/event/#/share" + courseId,
                        Title,
                        Content,
                        shareBitmap);
                // The listener is called as soon as the share call returns, not when a share is
                // confirmed.
                if (resultListener != null) {
                    resultListener.result();

                }
                dismiss();
        }
    }

    /**
     * 分享结果监听回调
     */

    public interface ResultListener {
        public void result();
    }

    /**
     * Returns this, so the call can be chained onto the constructor.
     */
    public CourseShareDialog setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }


}
