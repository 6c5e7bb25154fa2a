/*
 * Renders each second-level reply as a single text line. The replier's name is colored and
 * followed by the reply text.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.RelpySecoundListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RelpyTieziSecoundAdapter extends CommonAdapter<RelpySecoundListBean.DataBean.PinglunBean> {

    private Context mContext;

    public RelpyTieziSecoundAdapter(Context context, int layoutId, List<RelpySecoundListBean.DataBean.PinglunBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, RelpySecoundListBean.DataBean.PinglunBean item, int position) {
        // For example, a name A and a text hi become <font color="#ff6666">A :</font>hi.
        // Html.fromHtml then shows A : in red and hi in the default color, and any markup inside
        // either field is parsed as HTML too.
        String text = "<font color=\"#ff6666\">" + item.getZi_name() + " :</font>" + item.getZi_info();
        TextView textView = holder.getView(R.id.comm_detail_p_sec_name);
        textView.setText(Html.fromHtml(text));
    }
}
