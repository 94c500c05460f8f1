/*
 * Binds AiListBean.ListBean entries into a lesson card. It loads the content image and picks a
 * corner badge from annualType and buyType. It then shows a missed-lesson line, sizes two images
 * from the screen width, fills the lesson name and open time, colours stv_gun by annualType, and
 * shows stv_head only on the first row.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import risk.verify.ScreenUtils;
import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.AiListBean;

import java.util.List;

public class FindQuestionAdapter extends BaseQuickAdapter<AiListBean.ListBean, BaseViewHolder> {
    public Context context;

    public FindQuestionAdapter(Context context, List<AiListBean.ListBean> data) {
        super(R.layout.item_find_ai, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, AiListBean.ListBean item) {


        ImageLoader.load(item.getImg(), (ImageView) helper.getView(R.id.iv_content));

        // There are four badge choices: annualType 3 with buyType 1, annualType 3 otherwise, other
        // types with buyType 1, and the rest.
        if (item.getAnnualType() == 3) {
            ImageLoader.load(
                    item.getBuyType() == 1 ? R.mipmap.ic_s1_1a : R.mipmap.ic_ai_s1_s4,
                    (ImageView) helper.getView(R.id.iv_right_top));
        } else {
            ImageLoader.load(
                    item.getBuyType() == 1 ? R.mipmap.ic_fesd1_e4 : R.mipmap.ic_fass1_1,
                    (ImageView) helper.getView(R.id.iv_right_top));
        }

        // Only a positive missCount shows a count; zero or a negative value shows the fixed text.
        if (item.getMissCount() > 0) {
            helper.setText(R.id.tv_que, "共" + item.getMissCount() + "节未学");
        } else {
            helper.setText(R.id.tv_que, "当前无未学");
        }

        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) helper.getView(R.id.iv_img).getLayoutParams();
        // For a 1080 px screen at density 3, 20 dp is 60 px, so the width is 1020 and the height
        // is 1020*580/670 = 882 after integer division.
        layoutParams.width = BaseApplication.getScreenWidth() - ScreenUtils.dp2px(context, 20);
        layoutParams.height = layoutParams.width * 580 / 670;
        helper.getView(R.id.iv_img).setLayoutParams(layoutParams);

        helper.setText(R.id.tv_title, item.getLessonName());
        helper.setText(R.id.tv_date, item.getOpenTime());

        SuperTextView stv_gun = helper.getView(R.id.stv_gun);
        stv_gun.setSolid(Color.parseColor(item.getAnnualType() == 3 ? "#ff5a5a" : "#67a0ff"));

        // iv_content is cast to RoundedImageView here, while the image was loaded into it as a
        // plain ImageView earlier.
        RoundedImageView riv_content = helper.getView(R.id.iv_content);
        RelativeLayout.LayoutParams layoutParams2 =
                (RelativeLayout.LayoutParams) riv_content.getLayoutParams();
        // Width is 84 dp narrower than the screen, with a 291:164 ratio. At 1080 px and density 3
        // this gives 828 by 828*164/291 = 466.
        layoutParams2.width = BaseApplication.getScreenWidth() - ScreenUtils.dp2px(context, 84);
        layoutParams2.height = layoutParams2.width * 164 / 291;
        riv_content.setLayoutParams(layoutParams2);


        SuperTextView stv_head = helper.getView(R.id.stv_head);
        // Both visibility states are set so recycled rows lose the badge unless they are first.
        stv_head.setVisibility(helper.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE);
    }
}
