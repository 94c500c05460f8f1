/*
 * Binds each BannerBean to the banner library's image holder. onBindView crops the image to fill
 * the slide, loads getImg() through ImageLoader, and adds a click handler that passes the position
 * and the bean on. The listener is read at click time, so a listener set after binding still gets
 * taps; with none set, taps are ignored.
 */
package com.ximalaya.preschoolmathematics.android.banner;

import android.view.View;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.ximalaya.preschoolmathematics.android.bean.BannerDataBean;

import java.util.List;

import app.util.image.ImageLoader;

/**
 * Banner carousel of the Find page: shows each banner's image and reports taps with the banner.
 */
public class BannerAdapter extends BannerImageAdapter<BannerDataBean.BannerBean> {
    public BannerItemClickListener itemClickListener;

    public BannerAdapter(List<BannerDataBean.BannerBean> datas) {
        super(datas);
    }

    public void setOnItemClickListener(BannerItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindView(BannerImageHolder holder, final BannerDataBean.BannerBean data, final int position, int size) {
        // CENTER_CROP fills the slide without distortion and cuts off the overflow on the longer
        // side.
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(data.getImg(), holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, data);
                }
            }
        });
    }

    public interface BannerItemClickListener {
        void onItemClick(int position, BannerDataBean.BannerBean bean);
    }
}
