/*
 * Lists second-level recommended users from RebateIncomSecondBean records. Each row shows the
 * nickname, the date, the points value from getTwoJifen and a round avatar. No click listeners are
 * attached.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.RebateIncomSecondBean;
import com.selnolin.yujianbao.ui.view.CircleImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RecommendSecondAdapter extends CommonAdapter<RebateIncomSecondBean.DataBean> {

    private Context mContext;

    public RecommendSecondAdapter(Context context, int layoutId, List<RebateIncomSecondBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, RebateIncomSecondBean.DataBean item, int position) {
        holder.setText(R.id.recommend_second_name, item.getUNick());
        holder.setText(R.id.recommend_second_date, item.getUdate());
        holder.setText(R.id.recommend_second_count, item.getTwoJifen());

        CircleImageView imageView = holder.getView(R.id.recommend_second_pic);
        // Glide is tied to mContext and falls back to touxiang2_2x when the image cannot be
        // loaded.
        Glide.with(mContext).load(item.getUlogo()).centerCrop().error(R.mipmap.touxiang2_2x).into(imageView);
    }
}
