/*
 * Binds each lesson entry to an item_all_lessons row, showing a numbered title and marking the
 * current lesson with two extra views.
 */
package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.GiveLessonListBean;

import java.util.List;

public class AllLessonsAdapter extends BaseQuickAdapter<GiveLessonListBean.ListBean, BaseViewHolder> {



    public AllLessonsAdapter(Context context, List<GiveLessonListBean.ListBean> data) {
        super(R.layout.item_all_lessons, data);

    }



    @Override
    public void convert(BaseViewHolder helper, GiveLessonListBean.ListBean item) {

        // The title is built as "题卡", the sequence number and the title, separated by two spaces
        // each, e.g. seq 3 gives "题卡  3  " followed by the title.
        helper.setText(R.id.tv_title,"题卡  "+item.getSeq()+"  "+item.getTitle());
        // Only getCurrent()==1 shows both marker views; any other value hides them, and both are
        // set in every case so a reused row keeps no old marker.
        if(item.getCurrent()==1){
            helper.setVisible(R.id.riv_item2,true);
            helper.setVisible(R.id.tv_right,true);
        }else{
            helper.setVisible(R.id.riv_item2,false);
            helper.setVisible(R.id.tv_right,false);
        }


    }


}
