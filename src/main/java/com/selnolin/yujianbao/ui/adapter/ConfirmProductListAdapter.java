/*
 * Binds the products on an order confirmation screen. Each row shows the product name, the price
 * formatted to two decimals, the quantity, and an image loaded by Glide with pro_2x shown if
 * loading fails.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.ConfirmOrderInfoBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class ConfirmProductListAdapter extends CommonAdapter<ConfirmOrderInfoBean.ProductBean> {
    private Context mContext;

    public ConfirmProductListAdapter(Context context, int layoutId, List<ConfirmOrderInfoBean.ProductBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, ConfirmOrderInfoBean.ProductBean bean, final int position) {

        // The pattern "0.00" always prints exactly two decimals and at least one digit before the
        // point. For example, 5 becomes "5.00", 0.5 becomes "0.50" and 3.456 becomes "3.46".
        DecimalFormat df = new DecimalFormat("0.00");

        holder.setText(R.id.confirm_product_name, bean.getProductName());
        holder.setText(R.id.confirm_product_price, df.format(bean.getProductPrice()));
        // The empty-string prefix turns the count into text; if it were an int, setText would
        // otherwise read it as a resource id.
        holder.setText(R.id.confirm_product_count, "" + bean.getProductCount());
        ImageView logo = holder.getView(R.id.confirm_product_img);
        Glide.with(mContext).load(bean.getProductLogo()).error(R.mipmap.pro_2x).centerCrop().into(logo);
    }
}
