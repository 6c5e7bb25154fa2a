/*
 * Fills a referral row with the nickname, date, a "推荐N人" count and a round avatar loaded through
 * Glide. If the avatar fails to load, it falls back to the touxiang2_2x mipmap.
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

public class MineRecommendFirstAdapter extends CommonAdapter<RebateIncomFirstBean.DataBean> {

    private Context mContext;

    public MineRecommendFirstAdapter(Context context, int layoutId, List<RebateIncomFirstBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final RebateIncomFirstBean.DataBean item, int position) {
        holder.setText(R.id.mine_recommend_first_name, item.getUNick());
        holder.setText(R.id.mine_recommend_first_date, item.getUdate());
        // The count sits between fixed text, so a oneCount of 5 shows as "推荐5人".
        holder.setText(R.id.mine_recommend_first_count, "推荐"+item.getOneCount()+"人");

        CircleImageView pic = (CircleImageView) holder.getView(R.id.mine_recommend_first_pic);
        Glide.with(mContext)
                .load(item.getUlogo())
                .centerCrop()
                .error(R.mipmap.touxiang2_2x)
                .into(pic);
    }

}
