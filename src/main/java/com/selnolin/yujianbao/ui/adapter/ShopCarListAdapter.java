/*
 * Binds shopping cart entries to rows with a selection icon, product name, two-decimal price,
 * quantity, product image and a delete button. The adapter changes no data itself. Each tap on the
 * selection icon, the minus or plus icon, or delete passes the row's position to the single
 * onSwipeListener. The caller then updates the checked flag, count or list and rebinds. If
 * setonSwipeListener has not been called, all taps are ignored.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.ShopCarListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class ShopCarListAdapter extends CommonAdapter<ShopCarListBean.DataBean.CarBean> {

    private Context mContext;

    public ShopCarListAdapter(Context context, int layoutId, List<ShopCarListBean.DataBean.CarBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(final ViewHolder holder, ShopCarListBean.DataBean.CarBean item, final int position) {

        ImageView imageView = holder.getView(R.id.shopcar_list_item_checked);
        // Both icons are set explicitly so that a recycled row never keeps the previous item's
        // selected look. The icon always reflects getChecked as of the last bind.
        if (item.getChecked()) {
            imageView.setImageResource(R.mipmap.yixuan_2x);
        } else {
            imageView.setImageResource(R.mipmap.weixuan_2x);
        }

        DecimalFormat format = new DecimalFormat("0.00");
        holder.setText(R.id.shopcar_list_item_product_name, item.getProduct_name());
        // The price always shows two decimals with no grouping, so 9.9 shows as 9.90.
        holder.setText(R.id.shopcar_list_item_product_price, format.format(item.getProduct_NewPrice()));
        // Appending an empty string turns the count into text, so 3 shows as 3.
        holder.setText(R.id.shopcar_list_item_product_number, item.getCar_Count() + "");

        ImageView imageView11 = holder.getView(R.id.shopcar_list_item_product_pic);
        // If the product image fails to load, zixun_2x is shown instead.
        Glide.with(mContext).load(item.getProduct_logo()).error(R.mipmap.zixun_2x).centerCrop().into(imageView11);

        Button btnDelete = holder.getView(R.id.btnDelete);

        ImageView imageView1 = holder.getView(R.id.shopcar_list_item_product_jian);
        ImageView imageView2 = holder.getView(R.id.shopcar_list_item_product_jia);


        // Tapping the selection icon only reports the position. The image changes only after the
        // caller flips the item's checked flag and the row is bound again.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null)
                    mOnSwipeListener.onCheck(position);
            }
        });
        // The minus tap sets no lower limit here, so any minimum quantity has to be kept by the
        // listener.
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null)
                    mOnSwipeListener.onJian(position);
            }
        });
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null)
                    mOnSwipeListener.onAdd(position);
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null)
                    mOnSwipeListener.onDel(position);
            }
        });
    }

    private onSwipeListener mOnSwipeListener;

    /**
     * Every method receives the position captured when the row was last bound. That position
     * indexes the adapter's data list as it stood at that bind.
     */
    public interface onSwipeListener {
        void onCheck(int pos);

        void onDel(int pos);

        void onAdd(int pos);

        void onJian(int pos);
    }

    public void setonSwipeListener(onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }
}
