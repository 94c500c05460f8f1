/*
 * Binds each practice item to a grid cell. An item with no image becomes a placeholder cell with
 * fixed text, an empty title, a hidden rating and a placeholder image. Otherwise the cell shows a
 * rating, the title and an image from a "new" subfolder of the item's image path. Tapping that
 * image shows a message and opens WebHorizontalSmallActivity with the item's url. The cup and new
 * badges follow flags equal to 1.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.config.Constants;

import app.util.EmptyUtils;
import app.util.MessageHelper;
import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.InterestingNewBean;
import com.ximalaya.preschoolmathematics.android.view.activity.web.WebHorizontalSmallActivity;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class InterestingChildAdapter extends BaseQuickAdapter<InterestingNewBean.PracticeListBean, BaseViewHolder> {

    public Context context;

    public InterestingChildAdapter(Context context, List<InterestingNewBean.PracticeListBean> list) {
        super(R.layout.item_interesting_list, list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, InterestingNewBean.PracticeListBean item) {





        MaterialRatingBar rb = helper.getView(R.id.ratbar);
        // Both flags are set on every bind, so a recycled cell drops badges it no longer qualifies
        // for.
        helper.setVisible(R.id.iv_cup, item.getCupFlag() == 1);
        helper.setVisible(R.id.stv_new, item.getNewFlag() == 1);


        // This empty-image case also covers the blank entries InterestNewestAdapter adds to pad
        // short lists.
        if (EmptyUtils.isEmpty(item.getImg())) {


            helper.setVisible(R.id.stv_star, true);
            helper.setText(R.id.stv_star, " ·持续更新中 ·");
            helper.setText(R.id.tv_title, "");
            helper.setVisible(R.id.ratbar, false);
            ImageLoader.load(R.mipmap.ic_interesting_no_updata, (ImageView) helper.getView(R.id.iv_content));
        } else {
            helper.setVisible(R.id.ratbar, true);

            helper.addOnClickListener(R.id.iv_content);


            // The number of stars comes from the item's maximum result.
            rb.setNumStars(item.getMaxResult());

            // Progress is twice the user's best result, so a best result of 2 sets progress 4.
            rb.setProgress(item.getMaxUserResult() * 2);

            // Appending an empty string turns a null title into the text "null" instead of passing
            // null.
            helper.setText(R.id.tv_title, item.getTitle() + "");
            helper.setVisible(R.id.stv_star, true);

            helper.setText(R.id.stv_star, "");


            // 在图片地址的文件名前插入 "/new" 目录
            int i = item.getImg().lastIndexOf("/");


            ImageLoader.load(item.getImg().substring(0, i) + "/new" + item.getImg().substring(i, item.getImg().length()), (ImageView) helper.getView(R.id.iv_content));


            helper.getView(R.id.iv_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The message joins the build's environment type, the row index stamped by
                    // InterestNewestAdapter and this cell's adapter position.
                    MessageHelper.showMessage(context, BaseApplication.envType + "_InterestingChildAdapter_interest_" + item.getPostion() + "_" + helper.getPosition());

                    // The url and a type of 1 travel together inside a Bundle stored under
                    // Constants.BUNDLE_KEY, not as separate extras.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", item.getUrl());
                    bundle.putInt("type", 1);

                    Intent intent = new Intent(mContext, WebHorizontalSmallActivity.class);
                    intent.putExtra(Constants.BUNDLE_KEY, bundle);

                    mContext.startActivity(intent);

                }
            });

        }


    }

}
