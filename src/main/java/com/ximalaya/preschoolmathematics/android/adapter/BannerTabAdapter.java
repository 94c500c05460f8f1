package com.ximalaya.preschoolmathematics.android.adapter;

import android.content.Context;

import risk.verify.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.BannerTabBean;

import java.util.List;

public class BannerTabAdapter extends BaseQuickAdapter<BannerTabBean, BaseViewHolder> {

    public Context context;
    public BannerTabAdapter(Context context, List<BannerTabBean> data) {
        super(R.layout.item_banner_tab, data);
        this.context = context;

    }

    @Override
    public void convert(BaseViewHolder helper, BannerTabBean item) {
        SuperTextView stv_bg = helper.getView(R.id.stv_bg);
        // The first cell rounds its top corners and the last cell (position getSize()-1) rounds
        // its bottom ones, both at 2.5dp; middle cells get square corners. With a single item only
        // the first branch runs, so only the top is rounded.
        if(helper.getLayoutPosition()==0){
            stv_bg.setLeftTopCornerEnable(true);
            stv_bg.setRightTopCornerEnable(true);
            stv_bg.setLeftBottomCornerEnable(false);
            stv_bg.setRightBottomCornerEnable(false);
            stv_bg.setCorner(ScreenUtils.dp2px(context,2.5f));
        }else if(helper.getLayoutPosition()==item.getSize()-1){
            stv_bg.setLeftTopCornerEnable(false);
            stv_bg.setRightTopCornerEnable(false);
            stv_bg.setLeftBottomCornerEnable(true);
            stv_bg.setRightBottomCornerEnable(true);
            stv_bg.setCorner(ScreenUtils.dp2px(context,2.5f));
        }else{
            stv_bg.setLeftTopCornerEnable(false);
            stv_bg.setRightTopCornerEnable(false);
            stv_bg.setLeftBottomCornerEnable(false);
            stv_bg.setRightBottomCornerEnable(false);
            stv_bg.setCorner(0);
        }

        // The white overlay shows only on the cell whose position equals the index stored in the
        // bean.
        helper.setVisible(R.id.stv_white,item.getIndex()==helper.getLayoutPosition()?true:false);


    }


}
