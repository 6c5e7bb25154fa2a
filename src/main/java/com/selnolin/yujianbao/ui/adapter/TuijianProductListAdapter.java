/*
 * Lists recommended products from recognition detail data. Each row shows the product title, the
 * price and a center-cropped image loaded with Glide.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.RecognitionDetailBeans;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TuijianProductListAdapter extends CommonAdapter<RecognitionDetailBeans.ProductsBean> {

    private Context mContext;

    public TuijianProductListAdapter(Context context, int layoutId, List<RecognitionDetailBeans.ProductsBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, RecognitionDetailBeans.ProductsBean item, int id) {
        holder.setText(R.id.tv_title, item.getP_title());
        // The price is concatenated with no number formatting, so it shows exactly as
        // getP_newPrice renders it as text after the ¥ sign.
        holder.setText(R.id.tv_price, "¥" + item.getP_newPrice());

        ImageView imageView = holder.getView(R.id.iv);
        // If the product image fails to load, null_2x is shown instead.
        Glide.with(mContext).load(item.getP_logo()).centerCrop().error(R.mipmap.null_2x).into(imageView);
    }
}
