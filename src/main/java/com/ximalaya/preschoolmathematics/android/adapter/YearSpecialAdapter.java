/*
 * Shows special-course progress cards. For each item, the id picks an icon and a label through two
 * parallel switch tables, the number text shows finished over total, and a marker flags the most
 * recently studied course. Ids missing from the tables fall back to the graphic-reasoning icon and
 * label.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.UserMineBean;

import java.util.List;

public class YearSpecialAdapter extends BaseQuickAdapter<UserMineBean.SpcLessonsWithProcessBean, BaseViewHolder> {

    /**
     * The context is not used; the list is handed to the base adapter as its initial data.
     */
    public YearSpecialAdapter(Context context, List<UserMineBean.SpcLessonsWithProcessBean> data) {
        super(R.layout.item_year_specialt, data);
    }

    @Override
    public void convert(BaseViewHolder helper, UserMineBean.SpcLessonsWithProcessBean item) {
        ImageView giv_first = helper.getView(R.id.iv_first);
        ImageLoader.load(getIconRes(item.getId()),giv_first);
        // A process of 3 with a count of 10 shows "3/10".
        helper.setText(R.id.tv_first_number,""+item.getProcess()+"/"+item.getCount());
        helper.setText(R.id.tv_first,getLabel(item.getId()));
        helper.setVisible(R.id.iv_first_zuijin, item.getIsLastStudy() == 1);
    }

    /**
     * Ids 1 and 8 share one icon, as do 2 and 9. Any unlisted id, 0 included, returns the
     * graphic-reasoning icon.
     */
    public final int getIconRes(int lessonID) {
        switch (lessonID) {
            case 1: //L4-5
            case 8: //L4-5
                return R.mipmap.ic_l4l5;
            case 3: //L1
                return R.mipmap.ic_l1;
            case 9: //L3-4
            case 2: //L3-4
                return R.mipmap.ic_l2l3;
            case 201: //图形推理
                return R.mipmap.ic_year_special_picture;
            case 301: //量的推理
                return R.mipmap.ic_year_special_amount;
            case 401: //看图加减法
                return R.mipmap.ic_year_special_add;
        }
        return R.mipmap.ic_year_special_picture; // 图形推理
    }

    /**
     * Groups ids the same way as getIconRes, so a new id must be added to both switches or it
     * shows the fallback icon and label.
     */
    public final String getLabel(int lessonID) {
        switch (lessonID) {
            case 1: //L4-5
                return "L4-5潜能+思维";
            case 3: //L1
                return "L1潜能";
            case 8: //L4-5
                return "L4-5潜能+思维";
            case 9: //L3-4
            case 2: //L3-4
                return "L3-4潜能+思维";
            case 201: //图形推理
                 return "图形推理";
            case 301: //量的推理
                 return "量的推理";
            case 401: //看图加减法
                 return "看图加减法";
        }
        return "图形推理"; // 图形推理
    }
}
