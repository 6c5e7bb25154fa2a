/*
 * Renders a list of coupon beans into RecyclerView rows through CommonAdapter. Each row shows a
 * price, a spending threshold, a name and a validity period, plus a selected or unselected icon
 * chosen from the bean's isCheck flag. Each row has two click areas, the rule view and the
 * selection container, and both pass the row position to the single listener held in
 * monClickButtonListener, whose onRuel and onXuan the host implements. The adapter keeps no
 * selection state of its own.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.UseredCouponsListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class UseredCouponsListAdapter extends CommonAdapter<UseredCouponsListBean.DataBean> {

    private Context mContext;
    private UseredCouponsListAdapter.onClickButtonListener monClickButtonListener;

    public UseredCouponsListAdapter(Context context, int layoutId, List<UseredCouponsListBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    /**
     * Runs each time CommonAdapter binds a row. It only reads s and writes views, so every visible
     * field is rebuilt from the bean on each rebind.
     */
    @Override
    protected void convert(ViewHolder holder, UseredCouponsListBean.DataBean s, final int position) {


        // Always shows two decimals, so 5 prints as 5.00 and 12.5 as 12.50.
        DecimalFormat df = new DecimalFormat("0.00");
        holder.setText(R.id.coupons_take_list_item_price, df.format(s.getPrice()));
        holder.setText(R.id.coupons_take_list_item_many, "满" + df.format(s.getManprice()) + "元可用");
        holder.setText(R.id.coupons_take_list_item_name, s.getName());
        // Start and end are joined exactly as the bean returns them, with no date parsing or
        // formatting.
        holder.setText(R.id.coupons_take_list_item_qixian, "使用期限" + s.getStart() + "至" + s.getEnd());

        holder.getView(R.id.coupons_take_item_guize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so rows bound before setClickButtonListener
                // still report clicks once it is set. Until then, clicks do nothing.
                if (monClickButtonListener != null) {
                    monClickButtonListener.onRuel(position);
                }
            }
        });

        ImageView mImageView = (ImageView) holder.getView(R.id.coupons_take_item_uesed_iv);
        TextView mTextView = (TextView) holder.getView(R.id.coupons_take_item_uesed);
        // The adapter never flips isCheck itself, so the icon changes only after the caller
        // updates the bean and the row is bound again.
        if (s.isCheck())
            mImageView.setImageResource(R.mipmap.yixuan_2x);
        else
            mImageView.setImageResource(R.mipmap.weixuan_2x);
        holder.getView(R.id.coupons_take_item_uesed_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monClickButtonListener != null)
                    monClickButtonListener.onXuan(position);
            }
        });


    }


    public void setClickButtonListener(UseredCouponsListAdapter.onClickButtonListener listener) {
        monClickButtonListener = listener;
    }

    /**
     * Both callbacks receive the position that was passed to convert when the row was last bound.
     */
    public interface onClickButtonListener {
        void onRuel(int adapterPosition);

        void onXuan(int adapterPosition);
    }
}
