/*
 * A ListView-style adapter for an order's product list. Each row shows the product logo, title,
 * price with two decimals and "x" before the quantity. The count is 0 for a null list, so no row
 * is requested then, and each item id is simply its position.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.MineOrderDetailBean;

import java.text.DecimalFormat;
import java.util.List;

public class MineOrderDetailProductAdapter extends BaseAdapter {


    private Context context;
    private LayoutInflater inflater;
    private List<MineOrderDetailBean.DataBean.ProListBean> proListBeanList;


    public MineOrderDetailProductAdapter(Activity context, List<MineOrderDetailBean.DataBean.ProListBean> proListBeanList) {
        this.proListBeanList = proListBeanList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty rather than causing an error in getCount.
        return proListBeanList == null ? 0 : proListBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return proListBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so nothing from an
        // earlier item stays in the returned view.
        View view = inflater.inflate(R.layout.mine_order_detail_product_item, null);

        ImageView img = (ImageView) view.findViewById(R.id.mine_order_product_item_img);
        TextView pro_name = (TextView) view.findViewById(R.id.mine_order_product_item_name);
        TextView pro_price = (TextView) view.findViewById(R.id.mine_order_product_item_price);
        TextView pro_count = (TextView) view.findViewById(R.id.mine_order_product_item_count);

        // If the logo fails to load, the pro_2x mipmap is shown.
        Glide.with(context)
                .load(proListBeanList.get(position).getP_logo())
                .centerCrop()
                .error(R.mipmap.pro_2x)
                .into(img);
        pro_name.setText(proListBeanList.get(position).getP_title());
        // Two fixed decimals, so 12.5 shows as "12.50".
        pro_price.setText(new DecimalFormat("0.00").format(proListBeanList.get(position).getOP_Price()));
        // The quantity follows an "x", so 3 shows as "x3".
        pro_count.setText("x" + proListBeanList.get(position).getOP_count());
        return view;
    }
}
