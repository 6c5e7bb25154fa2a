/*
 * Binds rows of claimable coupons from each DataBean: price, minimum spend, name and validity
 * period. The claim button's text and background show whether the coupon is already claimed.
 * Clicks on the rules view and on the claim button go to the listener stored by
 * setClickButtonListener, with the bound row position. With no listener set, clicks are ignored.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.CouponsTakeListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class CouponsTakeListAdapter extends CommonAdapter<CouponsTakeListBean.DataBean> {

    private Context mContext;
    private onClickButtonListener monClickButtonListener;

    public CouponsTakeListAdapter(Context context, int layoutId, List<CouponsTakeListBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, CouponsTakeListBean.DataBean bean, final int position) {
        // Two fixed decimals, so a price of 12.5 is shown as "12.50".
        DecimalFormat df = new DecimalFormat("0.00");
        holder.setText(R.id.coupons_take_list_item_price, df.format(bean.getPrice()));
        holder.setText(R.id.coupons_take_list_item_many, "满" + df.format(bean.getManprice()) + "元可用");
        holder.setText(R.id.coupons_take_list_item_name, bean.getName());
        holder.setText(R.id.coupons_take_list_item_qixian, "使用期限" + bean.getStart()+"至"+bean.getEnd());

        holder.getView(R.id.coupons_take_item_guize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (monClickButtonListener != null) {
                    monClickButtonListener.onGuize(position);
                }
            }
        });

        TextView uesed = (TextView) holder.getView(R.id.coupons_take_item_uesed);
        // Only a ling value of exactly 1 counts as claimed, shown as "已领取" (claimed) with the
        // yiling background. A value of 0 or any other value shows "立即领取" (claim now) with the
        // button image. Both branches set the text and the background, because a recycled row view
        // keeps whatever the previous row set.
        if (bean.getLing() == 1) {
            uesed.setText("已领取");
            uesed.setBackgroundResource(R.mipmap.yiling);
        } else {
            uesed.setText("立即领取");
            uesed.setBackgroundResource(R.mipmap.anniu2_2x);
        }
        // The click is wired whatever the claim state, so onXuan also receives clicks on rows that
        // are already claimed. Deciding what to do with them is left to the listener.
        holder.getView(R.id.coupons_take_item_uesed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (monClickButtonListener != null) {
                    monClickButtonListener.onXuan(position);
                }
            }
        });

    }

    public void setClickButtonListener(onClickButtonListener monClickButtonListener) {
        this.monClickButtonListener = monClickButtonListener;
    }

    /**
     * Callback shared by both coupon adapters. onGuize handles the rules view and onXuan the
     * action button, and each receives the position captured at bind time.
     */
    public interface onClickButtonListener {
        void onGuize(int position);

        void onXuan(int position);
    }
}
