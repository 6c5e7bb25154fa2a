/*
 * Binds nothing from its items, so each row shows its layout exactly as inflated whatever the
 * data.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;

import com.selnolin.yujianbao.ui.bean.MineOrderBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MineOrderContentAdapter extends CommonAdapter<MineOrderBean.DataBean> {

    private Context mContext;

    public MineOrderContentAdapter(Context context, int layoutId, List<MineOrderBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    /**
     * Leaves every view in the row untouched for any item and position.
     */
    @Override
    protected void convert(ViewHolder holder, final MineOrderBean.DataBean item, int position) {

    }
}
