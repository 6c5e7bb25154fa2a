/*
 * Shows each image URL string of a post detail as a center-cropped picture loaded by Glide, with
 * pic_2x shown if loading fails.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CircleFriendDetailPicAdapter extends CommonAdapter<String> {
    private Context mContext;

    public CircleFriendDetailPicAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, String bean, final int position) {

        ImageView pic = holder.getView(R.id.circle_detail_pic_item);
        // The bean is the URL itself and is passed to Glide unchanged.
        Glide.with(mContext).load(bean).centerCrop().error(R.mipmap.pic_2x).into(pic);
    }
}
