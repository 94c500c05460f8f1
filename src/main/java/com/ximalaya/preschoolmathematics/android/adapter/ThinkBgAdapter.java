/*
 * Shows a list of drawable resource ids as background images, each one sized from the screen
 * width.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;

import java.util.List;

public class ThinkBgAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public ThinkBgAdapter(Context context, List<Integer> data) {
        super(R.layout.item_think_bg_list, data);
    }


    @Override
    public void convert(BaseViewHolder helper, Integer integer) {
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        // The cast requires iv_bg's parent in item_think_bg_list to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv_bg.getLayoutParams();
        // Width is 382/750 of the screen width, multiplied before dividing so integer division
        // loses less. A 1080-pixel screen gives 1080*382/750 = 550.
        lp.width = BaseApplication.screenWidth * 382 / 750;
        lp.height = BaseApplication.screenWidth;
        iv_bg.setLayoutParams(lp);
        ImageLoader.load(integer, iv_bg);
    }
}
