/*
 * Binds product-detail reviews in the same row layout as the review list: star rating, nickname,
 * date, text and up to three thumbnails. Tapping a thumbnail opens ImagePagerActivity with all the
 * review's image URLs, starting at that thumbnail's position. The row of thumbnails is hidden for
 * a null or empty list, and lists longer than three show only the first three. A picture callback
 * can be stored through setOnDelListener.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.ProductDetailBean;
import com.selnolin.yujianbao.ui.view.RatingBar;
import com.selnolin.yujianbao.ui.view.yulanpic.ImagePagerActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.LinkedList;
import java.util.List;

public class ProductDetailPingjiaAdapter  extends CommonAdapter<ProductDetailBean.DataBean.PlListBean> {

    private Context mContext;
    public ProductDetailPingjiaAdapter(Context context, int layoutId, List<ProductDetailBean.DataBean.PlListBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, ProductDetailBean.DataBean.PlListBean bean, int position) {

        RatingBar star = holder.getView(R.id.pingjia_ratingbar);
        // Marks the star view as not clickable before the rating value is applied.
        star.setClickable(false);
        star.setStar(bean.getPj_count());

        ImageView headImg = holder.getView(R.id.pingjia_img_head);

        holder.setText(R.id.pingjia_tv_nickname,bean.getU_nick());
        holder.setText(R.id.pingjia_tv_date,bean.getDate());
        holder.setText(R.id.pingjia_content,bean.getInfo());

        //图片一行
        LinearLayout pics = holder.getView(R.id.pingjia_item_ll);

        final ImageView pic1 = holder.getView(R.id.pingjia_iv1);
        final ImageView pic2 = holder.getView(R.id.pingjia_iv2);
        final ImageView pic3 = holder.getView(R.id.pingjia_iv3);

        // The listeners below read this same list object when clicked.
        final List<String> imageUrls = bean.getImgs();
        // A null list hides the row and returns before any listener is set; an empty list hides
        // the row but keeps going and ends in the final branch, which hides all three slots.
        if (imageUrls==null){
            pics.setVisibility(View.GONE);
            return;
        }else if(imageUrls.size()<1) {
            pics.setVisibility(View.GONE);
        }else{
            pics.setVisibility(View.VISIBLE);
        }

        // On each click the URLs are copied into an array, then through a LinkedList into a second
        // array in the same order, and the pager opens at index 0.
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
                Intent intent=new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls",s_urls);
                intent.putExtra("image_index",0);
                mContext.startActivity(intent);

            }
        });

        // Opens the pager on the second URL, index 1.
        pic2.setOnClickListener(new View.OnClickListener() {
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
                intent.putExtra("image_index",1);
                mContext.startActivity(intent);

            }
        });

        // Opens the pager on the third URL, index 2.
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

        // Slots are filled in list order for one, two or three URLs, and unused slots are hidden.
        // More than three URLs fill the slots with the first three, and an empty list hides all
        // three slots. Failed loads fall back to pro_2x.
        if (imageUrls.size()==1){
            pic1.setVisibility(View.VISIBLE);
            pic2.setVisibility(View.GONE);
            pic3.setVisibility(View.GONE);

            Glide.with(mContext).load(imageUrls.get(0)).centerCrop().error(R.mipmap.pro_2x).into(pic1);
        }else if(imageUrls.size()==2){
            pic1.setVisibility(View.VISIBLE);
            pic2.setVisibility(View.VISIBLE);
            pic3.setVisibility(View.GONE);

            Glide.with(mContext).load(imageUrls.get(0)).centerCrop().error(R.mipmap.pro_2x).into(pic1);
            Glide.with(mContext).load(imageUrls.get(1)).centerCrop().error(R.mipmap.pro_2x).into(pic2);

        }else if(imageUrls.size()>=3){
            pic1.setVisibility(View.VISIBLE);
            pic2.setVisibility(View.VISIBLE);
            pic3.setVisibility(View.VISIBLE);

            Glide.with(mContext).load(imageUrls.get(0)).centerCrop().error(R.mipmap.pro_2x).into(pic1);
            Glide.with(mContext).load(imageUrls.get(1)).centerCrop().error(R.mipmap.pro_2x).into(pic2);
            Glide.with(mContext).load(imageUrls.get(2)).centerCrop().error(R.mipmap.pro_2x).into(pic3);

        }else{
            pic1.setVisibility(View.GONE);
            pic2.setVisibility(View.GONE);
            pic3.setVisibility(View.GONE);
        }


    }

    /**
     * Stores the given callback, replacing any earlier one; passing null clears it.
     */
    public void setOnDelListener(onPicClickListener onPicClickListener){
        this.monPicClickListener = onPicClickListener;
    }
    private onPicClickListener monPicClickListener;

    /**
     * Callback that receives a picture position as pos.
     */
    public interface onPicClickListener{
        void onPicClick(int pos);
    }



}
