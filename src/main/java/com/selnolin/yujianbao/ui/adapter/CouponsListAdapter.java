/*
 * Binds coupon rows. Each DataBean's price and minimum spend are shown with two decimals, next to
 * its name and validity period. Two buttons in each row pass clicks to the listener stored by
 * setClickButtonListener. The listener is optional, and until one is set, clicks do nothing.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.view.View;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.CouponsListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class CouponsListAdapter extends CommonAdapter<CouponsListBean.DataBean> {

    private Context mContext;
    /**
     * Typed as CouponsTakeListAdapter's callback interface, so one listener that implements
     * onGuize and onXuan can serve both this adapter and CouponsTakeListAdapter.
     */
    private CouponsTakeListAdapter.onClickButtonListener monClickButtonListener;

    public CouponsListAdapter(Context context, int layoutId, List<CouponsListBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, CouponsListBean.DataBean bean, final int position) {
        // The pattern "0.00" always gives exactly two decimals and keeps a leading zero, so 5
        // becomes "5.00" and 0.5 becomes "0.50".
        DecimalFormat df = new DecimalFormat("0.00");
        holder.setText(R.id.coupons_list_item_price, df.format(bean.getPrice()));
        // Reads as "usable when spending at least X yuan", where X uses the same two-decimal
        // format as the price.
        holder.setText(R.id.coupons_list_item_many, "满" + df.format(bean.getManprice()) + "元可用");
        holder.setText(R.id.coupons_list_item_name, bean.getName());
        holder.setText(R.id.coupons_list_item_star_end, "使用期限" + bean.getStart() + "至" + bean.getEnd());

        // position is captured when the row is bound, so the listener gets the row index as of
        // that bind. The null check ignores clicks made before setClickButtonListener is called.
        holder.getView(R.id.coupons_list_item_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (monClickButtonListener != null) {
                    monClickButtonListener.onGuize(position);
                }
            }
        });

        holder.getView(R.id.coupons_list_item_shiyong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (monClickButtonListener != null) {
                    monClickButtonListener.onXuan(position);
                }
            }
        });
    }

    public void setClickButtonListener(CouponsTakeListAdapter.onClickButtonListener monClickButtonListener) {
        this.monClickButtonListener = monClickButtonListener;
    }

    public interface onClickButtonListener {
        void onRule(int position);

        void onXuan(int position);
    }
}
