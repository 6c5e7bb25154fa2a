/*
 * Fills one flash-sale row from its bean and keeps the bean so the adapter can move the countdown
 * later through refreshTime. bindData starts the countdown at the end time minus the server's now
 * time, then chooses the layout by type. Type 1 shows the count block and hides the timer, 2 shows
 * the timer plus a remaining count, and any other type shows the timer alone.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.HomeBean;

import java.text.DecimalFormat;

/**
 * A flash-sale row (home_qianggou_item) of MyTimerAdapter, bound as HomeQiangGouAdapter binds it.
 * Times of the bean are in seconds.
 */
public class MyViewHolder extends RecyclerView.ViewHolder {

    private HomeBean.DataBean.QiangBean bean;
    private final TextView title;
    private final TextView name;
    private final TextView price;
    private final LinearLayout qCount;
    private final TextView button;
    private final CountdownView countdownView;
    private final TextView count;
    private final TextView qcount;
    private final ImageView photo;

    public MyViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.home_hot_1_tile);
        name = (TextView) itemView.findViewById(R.id.home_hot_1_name);
        price = (TextView) itemView.findViewById(R.id.home_hot_1_price);
        qCount = (LinearLayout) itemView.findViewById(R.id.home_hot_1_ll);
        button = (TextView) itemView.findViewById(R.id.home_hot_1_button);
        countdownView = (CountdownView) itemView.findViewById(R.id.cv_countdown_view);
        count = (TextView) itemView.findViewById(R.id.home_hot_1_view);
        qcount = (TextView) itemView.findViewById(R.id.home_hot_1_count);
        photo = (ImageView) itemView.findViewById(R.id.home_hot_1_photo);
    }

    public void bindData(HomeBean.DataBean.QiangBean bean) {
        this.bean = bean;
        title.setText(bean.getQ_Name());
        name.setText(bean.getQ_title());
        // Always two decimals, e.g. 9.5 shows as ￥9.50.
        price.setText("￥" + new DecimalFormat("0.00").format(bean.getQ_price()));
        // Converts seconds to milliseconds, e.g. end 1000 and now 940 give 60000 ms; the long
        // literal makes the multiplication long. The countdown starts for every type, even when
        // type 1 hides the view.
        countdownView.start((bean.getQ_endtime() - bean.getNowtime()) * 1000L);
        if (bean.getQ_type() == 1) {
            button.setText("限量优惠抢");
            countdownView.setVisibility(View.GONE);
            qCount.setVisibility(View.VISIBLE);
            count.setText(bean.getQ_count() + "");
        } else {
            button.setText(bean.getQ_type() == 2 ? "限量免费抢" : "推广特惠抢");
            countdownView.setVisibility(View.VISIBLE);
            qCount.setVisibility(View.GONE);
        }
        if (bean.getQ_type() == 2) {
            qcount.setVisibility(View.VISIBLE);
            qcount.setText("剩余" + bean.getQ_count());
        } else {
            qcount.setVisibility(View.GONE);
        }
        // The bundled image stands in when the logo fails to load.
        Glide.with(itemView.getContext()).load(bean.getQ_logo()).centerCrop().error(R.mipmap.pro_2x).into(photo);
    }

    public HomeBean.DataBean.QiangBean getBean() {
        return bean;
    }

    public void refreshTime(long nowMillis) {
        // Uses the caller's clock in milliseconds instead of the bean's now time. bindData must
        // run first, or bean is null here.
        countdownView.updateShow(bean.getQ_endtime() * 1000L - nowMillis);
    }
}
