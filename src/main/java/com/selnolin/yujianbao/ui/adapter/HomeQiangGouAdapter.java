/*
 * Binds flash-sale cards from QiangBean entries: name, title and yuan price. q_type then decides
 * the button text, whether the countdown or the count layout shows, and whether a remaining-stock
 * label appears. A countdown to each item's end time starts on every bind. The card image loads
 * through Glide with pro_2x as the fallback.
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
import com.selnolin.yujianbao.ui.bean.HomeBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class HomeQiangGouAdapter extends CommonAdapter<HomeBean.DataBean.QiangBean> {

    private Context mContext;
    private List<HomeBean.DataBean.QiangBean> datas;
    private long lTime;

    public HomeQiangGouAdapter(Context context, int layoutId, List<HomeBean.DataBean.QiangBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
        this.datas=datas;
    }

    @Override
    protected void convert(ViewHolder holder, final HomeBean.DataBean.QiangBean bean, final int position) {
        holder.setText(R.id.home_hot_1_tile, bean.getQ_Name());
        holder.setText(R.id.home_hot_1_name, bean.getQ_title());

        DecimalFormat df = new DecimalFormat("0.00");
        holder.setText(R.id.home_hot_1_price, "￥" + df.format(bean.getQ_price()));

        LinearLayout qCount = (LinearLayout) holder.getView(R.id.home_hot_1_ll);
        TextView botton = (TextView) holder.getView(R.id.home_hot_1_button);
        CountdownView mCountdownView = (CountdownView) holder.getView(R.id.cv_countdown_view);
        TextView count = (TextView) holder.getView(R.id.home_hot_1_view);
        TextView qcount = (TextView) holder.getView(R.id.home_hot_1_count);

        // Gives each countdown a tag built from its position, so row 3 is tagged "time3". Because
        // views are recycled, the tag is set again on every bind.
        mCountdownView.setTag("time" + position);

        long time = bean.getNowtime();
        // (end − now) is in seconds, and multiplying by 1000 gives milliseconds. For example, end
        // 5000 and now 4100 give 900 s, started as 900000 ms. It starts before the type check, so
        // it also runs while hidden for type 1.
        mCountdownView.start((bean.getQ_endtime() - time) * 1000);

        // Same three-way split as GroupGuangGaoAdapter. Type 1 shows the count layout with
        // q_count. Type 2 and any other value show the countdown, and differ only in the button
        // text.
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

        // A separate check for type 2 alone shows the "剩余N" (N remaining) label, so a q_count of 5
        // shows "剩余5". Every other type hides it, so a recycled view never keeps the label from a
        // previous row.
        if (bean.getQ_type() == 2) {
            qcount.setVisibility(View.VISIBLE);
            qcount.setText("剩余" + bean.getQ_count());
        } else {
            qcount.setVisibility(View.GONE);
        }

        ImageView imageView = (ImageView) holder.getView(R.id.home_hot_1_photo);
        Glide.with(mContext)
                .load(bean.getQ_logo())
                .centerCrop()
                .error(R.mipmap.pro_2x)
                .into(imageView);
    }
}
