/*
 * Fills one grid cell per table-game detail item and picks its look from the item's study and pay
 * status. Items without an image are hidden, which turns the blank padding items the fragment
 * appends into empty cells. A click on the share icon is forwarded to the fragment's item-child
 * listener.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.table.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ObjectUtils;
import app.util.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.TableGameListBean;

import java.util.List;

public class TableGameAdapter
        extends BaseQuickAdapter<TableGameListBean.TableGameBean.TableDetailListBean, BaseViewHolder> {

    /**
     * Needed to load the scale animation for the current item.
     */
    public Context context;

    public TableGameAdapter(Context context, List<TableGameListBean.TableGameBean.TableDetailListBean> detailLst) {
        super(R.layout.item_table_game,detailLst);
        this.context = context;

    }

    @Override
    public void convert(BaseViewHolder viewHolder, TableGameListBean.TableGameBean.TableDetailListBean detailList) {
        // A blank image marks a padding item, and the else branch hides the whole cell.
        if(ObjectUtils.isNotEmpty(detailList.getTableGameDetailImg())){
            viewHolder.setVisible(R.id.rl_item,true);
            viewHolder.setText(R.id.tv_name,detailList.getTableGameDetailName());
            ImageLoader.load(detailList.getTableGameDetailImg(),viewHolder.getView(R.id.iv_content_img));
            SuperTextView stvBg = viewHolder.getView(R.id.stv_bg);
            SuperTextView stvBlack = viewHolder.getView(R.id.stv_black);
            // Status 2 is the item in progress. It pulses with the scale animation, shows both
            // shadows, gets its own background and share icon, and hides the lock layer.
            if(detailList.getStudyStatus() == 2){ // 当前学习
                RelativeLayout rlItem = viewHolder.getView(R.id.rl_item);
                ScaleAnimation scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(
                        context, R.anim.table_game_anim_scale);
                rlItem.startAnimation(scaleAnimation);
                viewHolder.setVisible(R.id.iv_left_shadow,true);
                viewHolder.setVisible(R.id.iv_right_shadow,true);

                stvBg.setSolid(Color.parseColor("#a366ff"));
                viewHolder.setVisible(R.id.rl_lock,false);
                ImageLoader.load(R.mipmap.ic_purple_bg_share,(ImageView) viewHolder.getView(R.id.iv_share));
            }else if(detailList.getStudyStatus() == 1){ //已学习
                viewHolder.setVisible(R.id.iv_left_shadow,false);
                viewHolder.setVisible(R.id.iv_right_shadow,false);

                stvBg.setSolid(Color.parseColor("#f8c067"));
                viewHolder.setVisible(R.id.rl_lock,false);
                ImageLoader.load(R.mipmap.ic_yellow_bg_share,(ImageView) viewHolder.getView(R.id.iv_share));
            }else if(detailList.getStudyStatus() == 0){ //未学习
                viewHolder.setVisible(R.id.iv_left_shadow,false);
                viewHolder.setVisible(R.id.iv_right_shadow,false);
                stvBg.setSolid(Color.parseColor("#f8c067"));
                viewHolder.setVisible(R.id.rl_lock,true);
                // The fragment copies the game-level pay status onto every item, so 1 here means
                // the whole game is paid and no lock icon shows.
                if(detailList.getPayStatus() == 1){
                    viewHolder.setVisible(R.id.iv_lock,false);
                }else{
                    // When unpaid, the first two cells stay free. For example, an unpaid item at
                    // position 3 shows the lock, and one at position 1 does not.
                    if(viewHolder.getLayoutPosition() == 0 || viewHolder.getLayoutPosition() == 1) {
                        viewHolder.setVisible(R.id.iv_lock, false);
                    }else{
                        viewHolder.setVisible(R.id.iv_lock,true);
                    }
                }
                ImageLoader.load(R.mipmap.ic_yellow_bg_share,(ImageView) viewHolder.getView(R.id.iv_share));
            }
            // Routes taps on the share icon to the OnItemChildClickListener set by the fragment.
            viewHolder.addOnClickListener(R.id.iv_share);
        }else{
            viewHolder.setVisible(R.id.rl_item,false);
        }
        // Runs after the branches, so the share icon is visible only on items that have an image.
        viewHolder.setVisible(R.id.iv_share,ObjectUtils.isNotEmpty(detailList.getTableGameDetailImg()));
    }
}
