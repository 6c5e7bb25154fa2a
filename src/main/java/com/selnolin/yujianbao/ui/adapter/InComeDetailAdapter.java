/*
 * Binds income detail rows: each DataBean's money as a two-decimal amount, its date string and its
 * order id.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.InComeDetailBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class InComeDetailAdapter extends CommonAdapter<InComeDetailBean.DataBean> {

    private Context mContext;

    public InComeDetailAdapter(Context context, int layoutId, List<InComeDetailBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, InComeDetailBean.DataBean bean, int position) {
        DecimalFormat df = new DecimalFormat("0.00");
        // A money value of 100 appears as "100.00". No currency sign is added, unlike the "￥"
        // price rows in the other adapters.
        holder.setText(R.id.income_detail_item_price, df.format(bean.getMoney()));
        holder.setText(R.id.income_detail_item_date, bean.getDate());
        holder.setText(R.id.income_detail_item_number, bean.getOid());
    }
}
