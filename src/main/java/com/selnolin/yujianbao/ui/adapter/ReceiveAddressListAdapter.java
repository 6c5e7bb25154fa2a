/*
 * Shows each saved delivery address as a row with its receiver, phone and address text, plus a
 * checkbox that marks the default address. Each row has three controls: the checkbox, edit and
 * delete. Each control passes the row's position to the matching method of the single
 * onSwipeListener. The listener decides what happens next and should refresh the list afterwards.
 * Until setOnSettingListener is called, clicks on these controls are ignored.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.ReceiveAddressBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ReceiveAddressListAdapter extends CommonAdapter<ReceiveAddressBean.DataBean> {

    private Context mContext;

    public ReceiveAddressListAdapter(Context context, int layoutId, List<ReceiveAddressBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, ReceiveAddressBean.DataBean item, final int position) {
        holder.setText(R.id.receiver_item_name, item.getPerson());
        holder.setText(R.id.receiver_item_tel, item.getTel());
        holder.setText(R.id.receiver_item_address, item.getAddress());

        // Both branches set the state explicitly because holders are recycled, which stops a row
        // from keeping the previous item's tick. Only an ismoren value of exactly 1 counts as the
        // default, and any other value shows the box unchecked.
        CheckBox checkBox = holder.getView(R.id.receiver_item_moren_icon);
        if (item.getIsmoren() == 1)
            checkBox.setChecked(true);
        else checkBox.setChecked(false);

        // 设为默认
        holder.getView(R.id.receiver_item_moren_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null)
                    mOnSwipeListener.onMoren(position);
            }
        });

        // 编辑
        holder.getView(R.id.receiver_item_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null)
                    mOnSwipeListener.onEdit(position);
            }
        });

        // 删除
        holder.getView(R.id.receiver_item_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null)
                    mOnSwipeListener.onDele(position);
            }
        });

    }

    private onSwipeListener mOnSwipeListener;

    /**
     * Every callback receives the adapter position that the row had when it was last bound.
     */
    public interface onSwipeListener {
        void onMoren(int pos);

        void onDele(int pos);

        void onEdit(int pos);
    }

    public void setOnSettingListener(onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }
}
