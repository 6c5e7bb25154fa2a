/*
 * Binds doctor rows from each DataBean: name, department with title, hospital and a specialties
 * line with a colored label. A Glide-loaded photo falls back to pic_2x if the load fails.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.DoctorTypeListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DoctorListAdapter extends CommonAdapter<DoctorTypeListBean.DataBean> {

    private Context mContext;

    public DoctorListAdapter(Context context, int layoutId, List<DoctorTypeListBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, DoctorTypeListBean.DataBean bean, int position) {
        holder.setText(R.id.doctor_list_item_name, bean.getZj_name());
        // Department and title are joined by a single space, so department A and title B show as
        // "A B".
        holder.setText(R.id.doctor_list_item_type, bean.getZj_KeShi() + " " + bean.getZj_ZhiCheng());
        holder.setText(R.id.doctor_list_item_from, bean.getZj_hospital());

        TextView desc = (TextView) holder.getView(R.id.doctor_list_item_desc);
        // Only the label "擅长领域：" (areas of expertise) sits inside the #333333 font tag. The
        // specialties text comes after the closing tag, so it keeps the view's own color. It is
        // still parsed by Html.fromHtml, so any markup inside it is interpreted.
        desc.setText(Html.fromHtml("<font color=\"#333333\">" + "擅长领域：" + "</font>" + bean.getZj_Good_At()));

        ImageView imageView = (ImageView) holder.getView(R.id.doctor_list_item_pic);
        Glide.with(mContext)
                .load(bean.getZj_logo())
                .centerCrop()
                .error(R.mipmap.pic_2x)
                .into(imageView);
    }
}
