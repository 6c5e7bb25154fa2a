/*
 * Fills a RecyclerView row for a collected product with its logo, name and price. A tap on
 * collect_item_1_btn goes to an optional listener with the position bound to the row. The stored
 * listener and its setter use MineCollectAircleAdapter.onSwipeListener, so callers pass that type.
 * The onSwipeListener declared inside this class is not used by this class's own code.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.MineCollectProBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class MineCollectProAdapter extends CommonAdapter<MineCollectProBean.DataBean> {

    private Context mContext;

    public MineCollectProAdapter(Context context, int layoutId, List<MineCollectProBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final MineCollectProBean.DataBean item, final int position) {
        holder.getView(R.id.collect_item_1_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onDel(position);
                }
            }
        });
        ImageView pic = (ImageView) holder.getView(R.id.collect_item_1_logo);
        // If the product logo fails to load, the null_2x mipmap is shown instead.
        Glide.with(mContext)
                .load(item.getP_logo())
                .centerCrop()
                .error(R.mipmap.null_2x)
                .into(pic);
        holder.setText(R.id.collect_item_1_name, item.getP_name());
        // The "0.00" pattern always gives two decimals and at least one whole digit. For example,
        // 5 shows as "￥5.00" and 0.5 as "￥0.50".
        holder.setText(R.id.collect_item_1_price, "￥" + new DecimalFormat("0.00").format(item.getP_price()));
    }

    public interface onSwipeListener {
        void onDel(int pos);
    }

    /**
     * Typed as the article adapter's listener, so one listener implementation can serve both
     * adapters.
     */
    private MineCollectAircleAdapter.onSwipeListener mOnSwipeListener;

    public void setonSwipeListener(MineCollectAircleAdapter.onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }
}
