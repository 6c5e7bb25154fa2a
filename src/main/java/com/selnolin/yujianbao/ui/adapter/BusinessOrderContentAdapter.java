/*
 * Binds each business order row in a RecyclerView to six action buttons and forwards their taps to
 * one listener that the host sets. convert runs each time a row is bound. It attaches click
 * handlers to the payment-voucher, ship, receive, delete, refuse-return and agree-return views.
 * Each handler passes the row's position. Every handler reads the listener only when tapped, so
 * the host may set it before or after the list appears, and taps do nothing while it is null.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.view.View;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.BusinessOrderBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BusinessOrderContentAdapter extends CommonAdapter<BusinessOrderBean.DataBean> {

    private Context mContext;

    public BusinessOrderContentAdapter(Context context, int layoutId, List<BusinessOrderBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    /**
     * Handlers are attached again on every bind because view holders are recycled across rows.
     * Each handler keeps the final position from the moment this row was bound, so a tap reports
     * that index into the list given to the constructor.
     */
    @Override
    protected void convert(ViewHolder holder, BusinessOrderBean.DataBean bean, final int position) {

        holder.getView(R.id.business_order_item_pz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListenter != null)
                    buttonClickListenter.onPingzhengClick(position);
            }
        });
        holder.getView(R.id.business_order_item_fh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListenter != null)
                    buttonClickListenter.onFahuoClick(position);
            }
        });
        holder.getView(R.id.business_order_item_sh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListenter != null)
                    buttonClickListenter.onShouhuoClick(position);
            }
        });
        holder.getView(R.id.business_order_item_sc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListenter != null)
                    buttonClickListenter.onDeleteClick(position);
            }
        });
        holder.getView(R.id.business_order_item_no_th).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListenter != null)
                    buttonClickListenter.onJujueClick(position);
            }
        });
        holder.getView(R.id.business_order_item_ty_th).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListenter != null)
                    buttonClickListenter.onTongyiClick(position);
            }
        });

    }

    /**
     * One receiver shared by all six buttons in all rows. Setting it again replaces the earlier
     * one for every row, including rows already bound.
     */
    private OnButtonClickListenter buttonClickListenter;

    public void setOnButtonClickListenter(OnButtonClickListenter buttonClickListenter) {
        this.buttonClickListenter = buttonClickListenter;
    }

    /**
     * Every callback gets the index of the tapped row in the adapter's data list, as it was when
     * that row was last bound.
     */
    public interface OnButtonClickListenter {
        //付款凭证
        void onPingzhengClick(int position);

        //确认发货
        void onFahuoClick(int position);

        //确认收货
        void onShouhuoClick(int position);

        //删除
        void onDeleteClick(int position);

        //拒绝退货
        void onJujueClick(int position);

        //同意退货
        void onTongyiClick(int position);
    }

}
