/*
 * Binds doctor rows for a selection list. Each row shows the doctor's name, department with
 * speciality, hospital and avatar, and a checkmark that follows the bean's checked flag. The
 * checked state lives in the beans, so a row shows any change to getChecked only when it is bound
 * again.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.DoctorTypeListBean;
import com.selnolin.yujianbao.ui.view.CircleImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChoiceDoctorAdapter extends CommonAdapter<DoctorTypeListBean.DataBean> {
    private Context mContext;

    public ChoiceDoctorAdapter(Context context, int layoutId, List<DoctorTypeListBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, DoctorTypeListBean.DataBean bean, final int position) {

        holder.setText(R.id.choice_doctor_name, bean.getZj_name());//姓名

        // Department and speciality share one text view, joined by a single space.
        holder.setText(R.id.choice_doctor_type, bean.getZj_KeShi() + " " + bean.getZj_Good_At());//科室

        holder.setText(R.id.choice_doctor_from, bean.getZj_hospital());//所属医院

        ImageView check = holder.getView(R.id.choice_doctor_check);
        // Both branches set an image, so a recycled row never keeps the checkmark of the doctor
        // shown there before.
        if (bean.getChecked()) check.setImageResource(R.mipmap.xuanzhong_2x);
        else check.setImageResource(R.mipmap.weixuan_2x);

        CircleImageView logo = holder.getView(R.id.choice_doctor_pic);

        // getZj_logo is loaded directly; pic_2x shows if loading fails.
        Glide.with(mContext).load(bean.getZj_logo()).centerCrop().error(R.mipmap.pic_2x).into(logo);


    }

    private onCheckedListener mOnCheckedListener;

    public void setonCheckedListener(onCheckedListener monCheckedListener) {
        this.mOnCheckedListener = monCheckedListener;
    }

    public interface onCheckedListener {
        void onCheck(int position);
    }
}
