/*
 * Binds product list rows with the title, a price shown to two decimals, favorite and comment
 * counts, and a cropped product image.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.ProductListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

//商品列表适配器
public class ProductListAdapter extends CommonAdapter<ProductListBean.DataBean> {

    private Context mContext;

    public ProductListAdapter(Context context, int layoutId, List<ProductListBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, ProductListBean.DataBean bean, int position) {

        // The 0.00 pattern always prints two decimals, e.g. 12.5 shows as 12.50 and 3 as 3.00; a
        // new formatter is built on each bind.
        DecimalFormat df = new DecimalFormat("0.00");

        holder.setText(R.id.pro_list_item_name, bean.getP_title());
        holder.setText(R.id.pro_list_item_price, df.format(bean.getP_newPrice()));
        // Each count gets its label as a prefix, e.g. an sc of 8 shows as 收藏8.
        holder.setText(R.id.pro_list_item_sc, "收藏" + bean.getSc());
        holder.setText(R.id.pro_list_item_pl, "评论" + bean.getPlcount());

        ImageView img = holder.getView(R.id.pro_list_item_pic);
        // The logo value is loaded as a full address with no HttpIP.ImgUrl prefix, unlike the
        // offer adapter; pro_2x is shown on failure.
        Glide.with(mContext).load(bean.getP_logo()).centerCrop().error(R.mipmap.pro_2x).into(img);

    }

}
