/*
 * Lists photo recognition results, showing each result's creation date, recognition type,
 * confidence percentage and photo in one row.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.RecognitionResultBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RecognitionListAdapter extends CommonAdapter<RecognitionResultBean.DataBean.PhotoRecognitionResultBean> {

    private Context mContext;

    public RecognitionListAdapter(Context context, int layoutId, List<RecognitionResultBean.DataBean.PhotoRecognitionResultBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, RecognitionResultBean.DataBean.PhotoRecognitionResultBean item, int id) {
        holder.setText(R.id.tv_time, item.getCreateDate());
        holder.setText(R.id.tv_name, item.getRecognitiontype());
        // The value is appended unformatted, so 87 shows as 87%.
        holder.setText(R.id.tv_persent, item.getRecognitionValue() + "%");

        ImageView imageView = holder.getView(R.id.iv);
        // The photo is loaded with Glide and center-cropped to fill the view. If the load fails,
        // the null_2x image is shown instead.
        Glide.with(mContext).load(item.getPhotoRecognitionPath()).centerCrop().error(R.mipmap.null_2x).into(imageView);
    }
}
