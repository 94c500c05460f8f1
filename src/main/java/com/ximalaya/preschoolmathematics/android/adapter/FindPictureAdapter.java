/*
 * Binds MyStudyBean entries into a card layout. The card background is sized from the screen
 * width, the name and combined course are filled in, the head badge shows only on the first row,
 * and title colour, corner badge and head image are chosen by courseId.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import risk.verify.ScreenUtils;
import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.IndexNewBean;

import java.util.List;

public class FindPictureAdapter extends BaseQuickAdapter<IndexNewBean.MyStudyBeanX.MyStudyBean, BaseViewHolder> {
    public Context context;

    public FindPictureAdapter(Context context, List<IndexNewBean.MyStudyBeanX.MyStudyBean> data) {
        super(R.layout.fragment_find_qin, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, IndexNewBean.MyStudyBeanX.MyStudyBean item) {
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.stv_bg).getLayoutParams();
        // Width is the screen width minus 40 dp, and height keeps a 335:170 ratio. On a 1080 px
        // screen at density 3, 40 dp is 120 px, so the width is 960 and the height is 960*170/335
        // = 487 after integer division.
        relativeLayoutParams.width = BaseApplication.getScreenWidth() - ScreenUtils.dp2px(context, 40);
        // Multiplying before dividing keeps integer precision. Dividing first would give 170/335 =
        // 0 and a zero height.
        relativeLayoutParams.height = relativeLayoutParams.width * 170 / 335;
        helper.getView(R.id.stv_bg).setLayoutParams(relativeLayoutParams);

        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_shiyong, item.getCombinedCourse());

        TextView tv_title = helper.getView(R.id.tv_title);

        SuperTextView stv_head = helper.getView(R.id.stv_head);
        // Both visibility states are set explicitly so recycled cards never carry over the badge.
        stv_head.setVisibility(helper.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE);

        // Ids 1 and 8, and 2 and 9, share styling. An id with no case leaves colour and images as
        // the recycled view had them.
        switch (item.getCourseId()) {
            case 1:
            case 8:
                tv_title.setTextColor(Color.parseColor("#53d5f9"));
                ImageLoader.load(R.mipmap.ic_r_l34, (ImageView) helper.getView(R.id.iv_right_top));
                ImageLoader.load(R.mipmap.ic_1111, (ImageView) helper.getView(R.id.riv_head));
                // For ids 1, 8, 2, 9 and 3, the title set from getName above is replaced by a
                // fixed label. The 100-and-up ids keep the name.
                helper.setText(R.id.tv_title, "潜能+思维");
                break;
            case 2:
            case 9:
                tv_title.setTextColor(Color.parseColor("#fbc158"));
                ImageLoader.load(R.mipmap.ic_r_l23, (ImageView) helper.getView(R.id.iv_right_top));
                ImageLoader.load(R.mipmap.ic_1112, (ImageView) helper.getView(R.id.riv_head));
                helper.setText(R.id.tv_title, "潜能+思维");
                break;
            case 3:
                tv_title.setTextColor(Color.parseColor("#7dcf66"));
                ImageLoader.load(R.mipmap.ic_r_l1, (ImageView) helper.getView(R.id.iv_right_top));
                ImageLoader.load(R.mipmap.ic_1113, (ImageView) helper.getView(R.id.riv_head));
                helper.setText(R.id.tv_title, "潜能");
                break;

            case 101:
                tv_title.setTextColor(Color.parseColor("#f8cc35"));
                ImageLoader.load(R.mipmap.ic_zuoyou_111, (ImageView) helper.getView(R.id.iv_right_top));
                ImageLoader.load(R.mipmap.ic_1117, (ImageView) helper.getView(R.id.riv_head));
                break;

            case 102:
                tv_title.setTextColor(Color.parseColor("#96dc48"));
                ImageLoader.load(R.mipmap.ic_zuoyou_111, (ImageView) helper.getView(R.id.iv_right_top));
                ImageLoader.load(R.mipmap.ic_1118, (ImageView) helper.getView(R.id.riv_head));
                break;

            case 201:
                tv_title.setTextColor(Color.parseColor("#8eb9ff"));
                ImageLoader.load(R.mipmap.ic_zhuanxiang, (ImageView) helper.getView(R.id.iv_right_top));
                ImageLoader.load(R.mipmap.ic_1115, (ImageView) helper.getView(R.id.riv_head));
                break;

            case 301:
                tv_title.setTextColor(Color.parseColor("#60df98"));
                ImageLoader.load(R.mipmap.ic_zhuanxiang, (ImageView) helper.getView(R.id.iv_right_top));
                ImageLoader.load(R.mipmap.ic_1114, (ImageView) helper.getView(R.id.riv_head));
                break;
            case 401:
                tv_title.setTextColor(Color.parseColor("#b1d824"));
                ImageLoader.load(R.mipmap.ic_zhuanxiang, (ImageView) helper.getView(R.id.iv_right_top));
                ImageLoader.load(R.mipmap.ic_1116, (ImageView) helper.getView(R.id.riv_head));
                break;
        }
    }
}
