/*
 * Binds friend-circle post rows for display only. Each row shows the author's nickname, the title,
 * the text, the date, and counts of favourites, comments and likes. Glide loads the author's
 * avatar, with pic_2x shown if loading fails. No click handling is attached here.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.CircleFriendListBean;
import com.selnolin.yujianbao.ui.view.CircleImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CircleFriendAdapter extends CommonAdapter<CircleFriendListBean.DataBean> {
    private Context mContext;

    public CircleFriendAdapter(Context context, int layoutId, List<CircleFriendListBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, CircleFriendListBean.DataBean bean, final int position) {

        holder.setText(R.id.circle_friend_item_name, bean.getU_Nick());
        holder.setText(R.id.circle_friend_item_title, bean.getA_title());
        holder.setText(R.id.circle_friend_item_content, bean.getInfo());
        holder.setText(R.id.circle_friend_item_date, bean.getData());

        // Each counter gets a label prefix, so 5 favourites shows "收藏5". The concatenation also
        // stops an int from being read as a resource id.
        holder.setText(R.id.circle_friend_item_sc, "收藏" + bean.getSc_count());
        holder.setText(R.id.circle_friend_item_pl, "评论" + bean.getPl_count());
        holder.setText(R.id.circle_friend_item_zan, "点赞" + bean.getZancount());

        CircleImageView logo = holder.getView(R.id.circle_friend_item_pic);

        // getU_logo is used directly as the image source.
        Glide.with(mContext).load(bean.getU_logo()).centerCrop().error(R.mipmap.pic_2x).into(logo);

    }

}
