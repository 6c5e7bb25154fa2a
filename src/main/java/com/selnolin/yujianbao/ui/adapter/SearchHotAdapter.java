/*
 * Shows each hot search entry as one row, with the entry's key as its only text.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.SearchHotBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SearchHotAdapter extends CommonAdapter<SearchHotBean.DataBean> {

    private Context mContext;

    public SearchHotAdapter(Context context, int layoutId, List<SearchHotBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, SearchHotBean.DataBean item, int position) {
        // Rows have no click handling of their own, so any selection handling is left to the
        // caller.
        holder.setText(R.id.hot_item, item.getKey());
    }
}
