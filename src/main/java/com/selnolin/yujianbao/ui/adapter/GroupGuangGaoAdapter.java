/*
 * Binds promotion rows from QgListBean entries: name, title, yuan price and logo. q_type then
 * picks the button text and whether the stock count or the countdown is visible. The countdown is
 * started for every row before that choice, so it runs even where it is hidden.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.ConversationGroupBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class GroupGuangGaoAdapter extends CommonAdapter<ConversationGroupBean.DataBean.QgListBean> {

    private Context mContext;

    public GroupGuangGaoAdapter(Context context, int layoutId, List<ConversationGroupBean.DataBean.QgListBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, ConversationGroupBean.DataBean.QgListBean bean, int position) {
        holder.setText(R.id.group_hot_tile, bean.getQ_Name());
        holder.setText(R.id.group_hot_name, bean.getQ_title());

        DecimalFormat df = new DecimalFormat("0.00");
        // The price gets a "￥" prefix and two decimals, so 9.9 is shown as "￥9.90".
        holder.setText(R.id.group_hot_price, "￥" + df.format(bean.getQ_price()));

        ImageView imageView = (ImageView) holder.getView(R.id.group_hot_pic);
        Glide.with(mContext)
                .load(bean.getQ_logo())
                .centerCrop()
                .error(R.mipmap.pro_2x)
                .into(imageView);

        CountdownView mCountdownView = (CountdownView) holder.getView(R.id.group_hot_countdown_view);
        LinearLayout qCount = (LinearLayout) holder.getView(R.id.group_hot_countdown_ll);
        TextView count = (TextView) holder.getView(R.id.group_hot_countdown_count);

        TextView botton = (TextView) holder.getView(R.id.group_hot_btn);

        long time = bean.getNowtime();
        // End minus now is in seconds, and multiplying by 1000 gives the milliseconds
        // CountdownView expects. For example, 3600 s left starts the countdown at 3600000 ms.
        mCountdownView.start((bean.getQ_endtime() - time) * 1000);

        // Type 1 shows the stock-count layout and hides the countdown. Type 2 and every other
        // value show the countdown and hide the count, and differ only in the button text. Each
        // branch sets both visibilities, because recycled row views keep the previous row's state.
        if (bean.getQ_type() == 1) {
            botton.setText("限量优惠抢");
            mCountdownView.setVisibility(View.GONE);
            qCount.setVisibility(View.VISIBLE);
            count.setText(bean.getQ_count() + "");
        } else if (bean.getQ_type() == 2) {
            botton.setText("限量免费抢");
            mCountdownView.setVisibility(View.VISIBLE);
            qCount.setVisibility(View.GONE);
        } else {
            botton.setText("推广特惠抢");
            mCountdownView.setVisibility(View.VISIBLE);
            qCount.setVisibility(View.GONE);
        }
    }
}
