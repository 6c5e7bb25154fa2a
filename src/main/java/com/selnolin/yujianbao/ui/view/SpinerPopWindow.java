/*
 * A focusable PopupWindow lists the beans' class names through a plain ArrayAdapter. The listener
 * is the ListView's own item-click callback, so its position indexes both the names and the
 * original bean list.
 */
package com.selnolin.yujianbao.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.TitleTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of article class names; a click goes to the listener with the position.
 */
public class SpinerPopWindow extends PopupWindow {

    public SpinerPopWindow(Context context, List<TitleTypeBean.DataBean.ArtileClassBean> list, AdapterView.OnItemClickListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.view_spiner_pop, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        List<String> names = new ArrayList<>();
        for (TitleTypeBean.DataBean.ArtileClassBean bean : list) {
            // One name per bean in list order, duplicates included.
            names.add(bean.getClass_name());
        }
        ListView listView = (ListView) getContentView().findViewById(R.id.spiner_pop_list);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(listener);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
    }
}
