/*
 * Binds doctor cards from HomeBean's MingYiTangBean list: name, tag text and a center-cropped
 * photo loaded by Glide.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.HomeBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HomeDoctorAdapter extends CommonAdapter<HomeBean.DataBean.MingYiTangBean> {

    private Context mContext;

    public HomeDoctorAdapter(Context context, int layoutId, List<HomeBean.DataBean.MingYiTangBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, HomeBean.DataBean.MingYiTangBean bean, int position) {
        holder.setText(R.id.doctor_name, bean.getZj_name());
        // The tag string is shown exactly as the bean holds it, with no splitting or formatting.
        holder.setText(R.id.doctor_desc, bean.getZj_Tags());

        ImageView imageView = (ImageView) holder.getView(R.id.doctor_pic);
        // Falls back to pic_2x on a failed load, the same image DoctorListAdapter uses.
        Glide.with(mContext)
                .load(bean.getZj_logo())
                .centerCrop()
                .error(R.mipmap.pic_2x)
                .into(imageView);
    }
}
