/*
 * Binds each ongoing offer row with its title, price and image through the CommonAdapter base,
 * which calls convert once per bound position.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.ui.bean.ProductGroupContentBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

//正在进行的特价/团购适配器
public class ProductGroupContentAdapter extends CommonAdapter<ProductGroupContentBean.DataBean> {

    private Context mContext;

    public ProductGroupContentAdapter(Context context, int layoutId, List<ProductGroupContentBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, ProductGroupContentBean.DataBean bean, int position) {

        holder.setText(R.id.product_group_name, bean.getTitle());
        // Appending an empty string turns the price into the String that setText takes, in its
        // default toString form.
        holder.setText(R.id.product_group_price, bean.getPrice() + "");

        ImageView img = holder.getView(R.id.product_group_img);
        // The image address is HttpIP.ImgUrl with the bean's logo appended, e.g. a logo of a.png
        // is loaded from the base followed by a.png; pro_2x is shown if the load fails.
        Glide.with(mContext).load(HttpIP.ImgUrl+bean.getLogo()).error(R.mipmap.pro_2x).centerCrop().into(img);

    }

}
