/*
 * Binds a list of plain strings, placing each one unchanged into the logistics_name text view of
 * its row.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;

import com.selnolin.yujianbao.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class LogisticsListAdapter extends CommonAdapter<String> {

    private Context mContext;

    public LogisticsListAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, String bean, int position) {
        // The string itself is the row's only data, so what the list holds is exactly what each
        // row displays.
        holder.setText(R.id.logistics_name, bean);
    }
}
