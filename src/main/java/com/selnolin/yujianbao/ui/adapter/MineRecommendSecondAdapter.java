/*
 * Binds each second-level referral record into a row through the CommonAdapter base, which
 * inflates the given layout and calls convert once per bound position with that position's bean.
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

/**
 * 我的4 二级推荐人列表
 */
public class MineRecommendSecondAdapter extends CommonAdapter<RebateIncomSecondBean.DataBean> {

    private Context mContext;

    public MineRecommendSecondAdapter(Context context, int layoutId, List<RebateIncomSecondBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, RebateIncomSecondBean.DataBean bean, int position) {

        CircleImageView headImg = holder.getView(R.id.mine_recommend_second_pic);

        // Loads the bean's logo URL cropped to fill the circular view; if the load fails, the
        // touxiang2_2x drawable is shown instead.
        Glide.with(mContext).load(bean.getUlogo()).centerCrop().error(R.mipmap.touxiang2_2x).into(headImg);

        holder.setText(R.id.mine_recommend_second_name,bean.getUNick());
        holder.setText(R.id.mine_recommend_second_date,bean.getUdate());
        // The count is wrapped in fixed text, e.g. a twoCount of 5 shows as 推荐5人.
        holder.setText(R.id.mine_recommend_second_count,"推荐"+bean.getTwoCount()+"人");
    }
}
