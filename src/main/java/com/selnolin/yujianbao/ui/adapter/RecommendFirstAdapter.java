/*
 * Lists first-level recommended users from RebateIncomFirstBean records. Each row shows the
 * nickname, the date, the points value from getOneJifen and a round avatar. The rows have no click
 * handling.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.RebateIncomFirstBean;
import com.selnolin.yujianbao.ui.view.CircleImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RecommendFirstAdapter extends CommonAdapter<RebateIncomFirstBean.DataBean> {

    private Context mContext;

    public RecommendFirstAdapter(Context context, int layoutId, List<RebateIncomFirstBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, RebateIncomFirstBean.DataBean item, int position) {
        holder.setText(R.id.recommend_first_name, item.getUNick());
        holder.setText(R.id.recommend_first_date, item.getUdate());
        holder.setText(R.id.recommend_first_count, item.getOneJifen());

        CircleImageView imageView = holder.getView(R.id.recommend_first_pic);
        // The avatar is center-cropped into the circular view, and touxiang2_2x is shown if
        // loading fails.
        Glide.with(mContext).load(item.getUlogo()).centerCrop().error(R.mipmap.touxiang2_2x).into(imageView);
    }
}
