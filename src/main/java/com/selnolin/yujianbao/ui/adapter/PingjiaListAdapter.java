/*
 * Binds review rows: star rating, avatar, nickname, date, text and a row of up to three
 * thumbnails. Each thumbnail opens ImagePagerActivity with the full URL list and its own slot
 * index (0, 1 or 2) as the starting page. The thumbnail row is hidden when the image list is null
 * or empty; otherwise one to three slots are shown to match the list size.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.ui.bean.PingjiaListBean;
import com.selnolin.yujianbao.ui.view.RatingBar;
import com.selnolin.yujianbao.ui.view.yulanpic.ImagePagerActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.LinkedList;
import java.util.List;

/**
 * 评价列表适配器
 */
public class PingjiaListAdapter extends CommonAdapter<PingjiaListBean.DataBean> {
    private Context mContext;

    public PingjiaListAdapter(Context context, int layoutId, List<PingjiaListBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, PingjiaListBean.DataBean bean, int position) {

        RatingBar star = holder.getView(R.id.pingjia_ratingbar);
        star.setStar(bean.getPj_count());

        ImageView headImg = holder.getView(R.id.pingjia_img_head);
        // Loads HttpIP.ImgUrl as given, with nothing taken from the bean, so each row's avatar
        // comes from the same address; touxiang2_2x is shown if the load fails.
        Glide.with(mContext).load(HttpIP.ImgUrl).centerCrop().error(R.mipmap.touxiang2_2x).into(headImg);

        holder.setText(R.id.pingjia_tv_nickname, bean.getU_nick());
        holder.setText(R.id.pingjia_tv_date, bean.getDate());
        holder.setText(R.id.pingjia_content, bean.getInfo());

        //图片一行
        LinearLayout pics = holder.getView(R.id.pingjia_item_ll);

        ImageView pic1 = holder.getView(R.id.pingjia_iv1);
        ImageView pic2 = holder.getView(R.id.pingjia_iv2);
        ImageView pic3 = holder.getView(R.id.pingjia_iv3);

        // Declared final so the click listeners below can read it; each listener reads the list
        // when clicked, not when bound.
        final List<String> imageUrls = bean.getImgs();

        // A null list hides the row and returns early, leaving the slots' visibility and listeners
        // as the row's previous binding set them; an empty list hides the row and falls through to
        // the size checks, which hide every slot.
        if (imageUrls == null) {
            pics.setVisibility(View.GONE);
            return;
        }else if (imageUrls.size()<1){
            pics.setVisibility(View.GONE);
        } else {
            pics.setVisibility(View.VISIBLE);
        }

        // Each click copies the list into an array, then through a LinkedList into a second array
        // holding the same URLs in the same order, and passes it as image_urls with image_index 0
        // so the pager starts on the first image.
        pic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //图片浏览
                String[] urls = (String[]) imageUrls.toArray(new String[imageUrls.size()]);
                List<String> returnData = new LinkedList<String>();
                for(String url : urls){
                    //url为分享图片的真实地址
                    returnData.add(url);
                }

                String[] s_urls = (String[]) returnData.toArray(new String[returnData.size()]);
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls",s_urls);
                intent.putExtra("image_index",0);
                mContext.startActivity(intent);

            }
        });

        // Same as the first slot, but the pager starts at index 1.
        pic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //图片浏览
                String[] urls = (String[]) imageUrls.toArray(new String[imageUrls.size()]);
                List<String> returnData = new LinkedList<String>();
                for(String url : urls) {
                    //url为分享图片的真实地址
                    returnData.add(url);
                }
                String[] s_urls = (String[]) returnData.toArray(new String[returnData.size()]);
                Intent intent=new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls",s_urls);
                intent.putExtra("image_index",1);
                mContext.startActivity(intent);

            }
        });

        // Same again, starting the pager at index 2, the third URL.
        pic3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //图片浏览
                String[] urls = (String[]) imageUrls.toArray(new String[imageUrls.size()]);
                List<String> returnData = new LinkedList<String>();
                for(String url : urls){
                    //url为分享图片的真实地址
                    returnData.add(url);
                }
                String[] s_urls = (String[]) returnData.toArray(new String[returnData.size()]);
                Intent intent=new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls",s_urls);
                intent.putExtra("image_index",2);
                mContext.startActivity(intent);

            }
        });

        // Example: two URLs show pic1 and pic2 and hide pic3. A list of four or more URLs matches
        // no branch and hides all three slots while the row itself stays visible.
        if (imageUrls.size() == 1) {
            pic1.setVisibility(View.VISIBLE);
            pic2.setVisibility(View.GONE);
            pic3.setVisibility(View.GONE);

            // pro_2x is shown in place of any thumbnail that fails to load.
            Glide.with(mContext).load(imageUrls.get(0)).centerCrop().error(R.mipmap.pro_2x).into(pic1);
        } else if (imageUrls.size() == 2) {
            pic1.setVisibility(View.VISIBLE);
            pic2.setVisibility(View.VISIBLE);
            pic3.setVisibility(View.GONE);

            Glide.with(mContext).load(imageUrls.get(0)).centerCrop().error(R.mipmap.pro_2x).into(pic1);
            Glide.with(mContext).load(imageUrls.get(1)).centerCrop().error(R.mipmap.pro_2x).into(pic2);

        } else if (imageUrls.size() == 3) {
            pic1.setVisibility(View.VISIBLE);
            pic2.setVisibility(View.VISIBLE);
            pic3.setVisibility(View.VISIBLE);

            Glide.with(mContext).load(imageUrls.get(0)).centerCrop().error(R.mipmap.pro_2x).into(pic1);
            Glide.with(mContext).load(imageUrls.get(1)).centerCrop().error(R.mipmap.pro_2x).into(pic2);
            Glide.with(mContext).load(imageUrls.get(2)).centerCrop().error(R.mipmap.pro_2x).into(pic3);

        } else {
            pic1.setVisibility(View.GONE);
            pic2.setVisibility(View.GONE);
            pic3.setVisibility(View.GONE);
        }


    }
}
