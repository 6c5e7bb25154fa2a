/*
 * Binds article rows from RecognitionDetailBeans.PhotoArticlesBean entries: title, summary, read
 * count and a cover image loaded by Glide.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.RecognitionDetailBeans;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HealthKnowlegeListAdapter extends CommonAdapter<RecognitionDetailBeans.PhotoArticlesBean> {

    private Context mContext;

    public HealthKnowlegeListAdapter(Context context, int layoutId, List<RecognitionDetailBeans.PhotoArticlesBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, RecognitionDetailBeans.PhotoArticlesBean bean, int position) {
        holder.setText(R.id.tv_title, bean.getA_title());
        holder.setText(R.id.tv_content, bean.getA_info());
        // A read count of 120 appears as "浏览量：120次" (views: 120 times).
        holder.setText(R.id.tv_query_times, "浏览量：" + bean.getA_read_count() + "次");
        ImageView imageView = (ImageView) holder.getView(R.id.iv);
        // Glide loads into the reused ImageView asynchronously and shows null_2x if the load
        // fails.
        Glide.with(mContext)
                .load(bean.getA_logo())
                .centerCrop()
                .error(R.mipmap.null_2x)
                .into(imageView);

    }
}
