/*
 * Binds discounted product rows. A countdown runs to each item's end time. The title, yuan price,
 * stock count and logo image come from the DataBean. Glide loads the image asynchronously and
 * shows pro_2x if the load fails.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.DiscountProductListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class DiscountProductListAdapter extends CommonAdapter<DiscountProductListBean.DataBean> {

    private Context mContext;

    public DiscountProductListAdapter(Context context, int layoutId, List<DiscountProductListBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, DiscountProductListBean.DataBean bean, int position) {
        CountdownView mCountdownView = (CountdownView) holder.getView(R.id.discount_pro_countdown_view);
        // Both times are in seconds from the bean, and the value is multiplied by 1000 for
        // CountdownView's millisecond start. For example, an end time of 1000 and a now time of
        // 940 give 60 s, started as 60000 ms. Because nowtime is fixed in the bean, rebinding a
        // row starts from the same duration again.
        long time = bean.getNowtime();
        mCountdownView.start((bean.getQ_endtime() - time) * 1000);

        holder.setText(R.id.discount_pro_item_name, bean.getQ_title());
        DecimalFormat df = new DecimalFormat("0.00");
        holder.setText(R.id.discount_pro_item_price, "￥" + df.format(bean.getQ_price()));
        // Appending "" turns the count into a String for setText.
        holder.setText(R.id.discount_pro_item_count, bean.getQ_count() + "");

        ImageView imageView = (ImageView) holder.getView(R.id.discount_pro_item_pic);
        Glide.with(mContext)
                .load(bean.getQ_logo())
                .centerCrop()
                .error(R.mipmap.pro_2x)
                .into(imageView);
    }
}
