/*
 * Binds charity article rows: title, date, labelled read and like counts, and a thumbnail loaded
 * by Glide with zixun_2x shown if loading fails.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.ArticleItemBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 公益
 */
public class CommonwealListAdapter extends CommonAdapter<ArticleItemBean.DataBean.ArtileBean> {
    private Context mContext;

    public CommonwealListAdapter(Context context, int layoutId, List<ArticleItemBean.DataBean.ArtileBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, ArticleItemBean.DataBean.ArtileBean bean, final int position) {

        holder.setText(R.id.commonweal_list_item_name, bean.getA_title());
        holder.setText(R.id.commonweal_list_item_date, bean.getA_date());
        // The counts are concatenated after their labels, so 120 reads shows "阅读120" and 8 likes
        // shows "赞8".
        holder.setText(R.id.commonweal_list_item_read, "阅读" + bean.getA_read_count());
        holder.setText(R.id.commonweal_list_item_zan, "赞" + bean.getA_zan_count());
        ImageView logo = holder.getView(R.id.commonweal_list_item_logo);
        Glide.with(mContext).load(bean.getA_logo()).centerCrop().error(R.mipmap.zixun_2x).into(logo);
    }

}
