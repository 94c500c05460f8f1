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

public class CourseBgAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {



    public CourseBgAdapter(Context context, List<Integer> teacherInfo) {
        super(R.layout.item_course_bg_list, teacherInfo);

    }

    @Override
    public void convert(BaseViewHolder helper, Integer item) {
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        LinearLayout.LayoutParams ivParams =  (LinearLayout.LayoutParams) iv_bg.getLayoutParams();

        // The width is 195/750 of the screen width using integer division, e.g. 1080 gives 280 px,
        // and the height equals the full screen width. The cast requires the image's parent to be
        // a LinearLayout.
        ivParams.width = BaseApplication.screenWidth*195/750;
        ivParams.height = BaseApplication.screenWidth;
        iv_bg.setLayoutParams(ivParams);
        ImageLoader.load(item,iv_bg);
    }
}
