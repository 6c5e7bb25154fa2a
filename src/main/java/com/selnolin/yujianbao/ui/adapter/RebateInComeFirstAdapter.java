/*
 * Binds each first-level rebate income record to a row showing the nickname, the amount in yuan
 * and a round avatar. Each row's button passes its bound position to the one listener set through
 * setClickButtonListener. If no listener has been set, clicks do nothing.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.RebateIncomFirstBean;
import com.selnolin.yujianbao.ui.view.CircleImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class RebateInComeFirstAdapter extends CommonAdapter<RebateIncomFirstBean.DataBean> {

    private Context mContext;

    public RebateInComeFirstAdapter(Context context, int layoutId, List<RebateIncomFirstBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, RebateIncomFirstBean.DataBean item, final int position) {
        holder.setText(R.id.rebate_income_name, item.getUNick());
        // The pattern 0.00 always gives exactly two decimals and no grouping, so 3.5 shows as
        // ￥3.50 and 1234 as ￥1234.00.
        holder.setText(R.id.rebate_income_count, "￥" + new DecimalFormat("0.00").format(item.getOneMony()));

        CircleImageView imageView = holder.getView(R.id.rebate_income_pic);
        // Glide shows the touxiang2_2x image if the avatar fails to load.
        Glide.with(mContext)
                .load(item.getUlogo())
                .centerCrop()
                .error(R.mipmap.touxiang2_2x)
                .into(imageView);

        // A new listener is attached on every bind, so a recycled row reports the position of the
        // item it now shows rather than its earlier one.
        holder.getView(R.id.rebate_income_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monClickButtonListener != null)
                    monClickButtonListener.onXuan(position);
            }
        });
    }

    /**
     * This stays null until setClickButtonListener is called, and the null check in the click
     * handler covers that case.
     */
    private onClickButtonListener monClickButtonListener;

    /**
     * 设置监听
     *
     * @param monClickButtonListener
     */
    public void setClickButtonListener(onClickButtonListener monClickButtonListener) {
        this.monClickButtonListener = monClickButtonListener;
    }

    public interface onClickButtonListener {
        void onXuan(int position);
    }
}
