/*
 * Binds missed lessons into cards with a screen-scaled cover, a name, a sequence number and a
 * quarter badge. The badge's icon set is chosen from the application-wide loginRetryLimit value
 * each time a cell is bound.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.ClickUtils;
import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.bean.MissLessonBean;

public class YearListLackAdapter extends BaseQuickAdapter<MissLessonBean.MissLessonsBean.LessonsBean, BaseViewHolder> {

    public YearListLackAdapter() {
        super(R.layout.item_year_list_lack);
    }

    @Override
    public void convert(BaseViewHolder helper, MissLessonBean.MissLessonsBean.LessonsBean item) {
        ImageView riv_img = (ImageView) helper.getView(R.id.riv_img);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) riv_img.getLayoutParams();
        // Uses the same sizing as the quarter list: height is screen width / 2.5 and width keeps
        // 248:140, so a 1080-pixel screen gives 432 by 765.
        layoutParams.height = (int) ((BaseApplication.screenWidth / 2.5));
        layoutParams.width = 248 * layoutParams.height / 140;
        riv_img.setLayoutParams(layoutParams);
        ImageLoader.load(item.getImg(), riv_img);
        helper.setText(R.id.tv_name, item.getName() + "");
        helper.setText(R.id.tv_week, item.getSeq() + "");
        int loginRetryLimit = BaseApplication.loginRetryLimit;
        String qName = item.getqName();
        // A value of 1 selects the type-one icon set and any other value selects the regular set;
        // both look the icon up from the lesson's qName.
        if (loginRetryLimit == 1)
            ImageLoader.load(ClickUtils.getTypeOneQuarterIcon(qName), ((ImageView) helper.getView(R.id.iv_s)));
        else
            ImageLoader.load(ClickUtils.getQuarterIcon(qName), ((ImageView) helper.getView(R.id.iv_s)));
    }
}
