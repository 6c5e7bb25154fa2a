/*
 * Binds article rows from ArtileBean entries. A cover image is loaded by Glide, then the title,
 * date string and the labeled read and like counts are set.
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

public class HomeHotArticleAdapter extends CommonAdapter<ArticleItemBean.DataBean.ArtileBean> {

    private Context mContext;

    public HomeHotArticleAdapter(Context context, int layoutId, List<ArticleItemBean.DataBean.ArtileBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, ArticleItemBean.DataBean.ArtileBean bean, int position) {
        ImageView view = (ImageView) holder.getView(R.id.home_hot_article_logo);
        // zixun_2x is shown if the cover image fails to load.
        Glide.with(mContext)
                .load(bean.getA_logo())
                .centerCrop()
                .error(R.mipmap.zixun_2x)
                .into(view);

        // The date is displayed exactly as the bean gives it, with no parsing or formatting here.
        holder.setText(R.id.home_hot_article_title, bean.getA_title());
        holder.setText(R.id.home_hot_article_date, bean.getA_date());
        // Counts follow their labels with no separator, so 35 reads shows as "阅读35" and 8 likes as
        // "赞8".
        holder.setText(R.id.home_hot_article_read, "阅读" + bean.getA_read_count());
        holder.setText(R.id.home_hot_article_zan, "赞" + bean.getA_zan_count());
    }
}
