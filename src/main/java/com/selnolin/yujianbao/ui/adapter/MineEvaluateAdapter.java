/*
 * Fills an evaluation row with a star bar set to the rating, the avatar, nickname, date and text,
 * then up to three thumbnails from the item's image URL list. A null or empty list hides the
 * thumbnail container. With one to three URLs, that many image views are shown and loaded in
 * order; with more than three, the container stays visible but all three views are hidden. Each
 * thumbnail opens ImagePagerActivity with every URL of the item and its own index 0, 1 or 2.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.PingjiaListBean;
import com.selnolin.yujianbao.ui.view.CircleImageView;
import com.selnolin.yujianbao.ui.view.RatingBar;
import com.selnolin.yujianbao.ui.view.yulanpic.ImagePagerActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.LinkedList;
import java.util.List;

public class MineEvaluateAdapter extends CommonAdapter<PingjiaListBean.DataBean> {

    private Context mContext;

    public MineEvaluateAdapter(Context context, int layoutId, List<PingjiaListBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, PingjiaListBean.DataBean item, int pos) {
        RatingBar star = (RatingBar) holder.getView(R.id.mine_evaluate_star_count);
        star.setClickable(false);
        star.setStar(item.getPj_count());

        CircleImageView pic = (CircleImageView) holder.getView(R.id.mine_evaluate_img_head);
        // If the avatar fails to load, the pic_2x mipmap is shown.
        Glide.with(mContext)
                .load(item.getU_logo())
                .centerCrop()
                .error(R.mipmap.pic_2x)
                .into(pic);
        holder.setText(R.id.mine_evaluate_item_name, item.getU_nick());
        holder.setText(R.id.mine_pingjia_tv_date, item.getDate());
        holder.setText(R.id.mine_pingjia_tv_content, item.getInfo());

        LinearLayout pl_logo_ll = holder.getView(R.id.mine_pingjia_item_ll);

        ImageView iv1 = holder.getView(R.id.mine_pingjia_iv1);
        ImageView iv2 = holder.getView(R.id.mine_pingjia_iv2);
        ImageView iv3 = holder.getView(R.id.mine_pingjia_iv3);

        // Declared final so the three click listeners below can use it. They read this same list
        // when tapped, not when bound.
        final List<String> pingLogo = item.getImgs();
        // A null list hides the container and returns before any thumbnail view, listener or image
        // is touched.
        if (pingLogo == null) {
            pl_logo_ll.setVisibility(View.GONE);
            return;
        } else if (pingLogo.size() < 1) {
            pl_logo_ll.setVisibility(View.GONE);
        } else pl_logo_ll.setVisibility(View.VISIBLE);

        //预览图片
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is copied into an array of its size, passed through a LinkedList and
                // back. The result holds the same URLs in the same order, so [a, b] gives {a, b}.
                String[] str = pingLogo.toArray(new String[pingLogo.size()]);
                String[] urls = new String[str.length];

                List<String> list = new LinkedList<>();
                for (int i = 0; i < str.length; i++) {
                    list.add(str[i]);
                }
                urls = list.toArray(new String[urls.length]);

                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", urls);
                // iv1 passes index 0, matching pingLogo.get(0) loaded into it below.
                intent.putExtra("image_index", 0);
                mContext.startActivity(intent);
            }
        });

        //预览图片
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same URL array as the first thumbnail; only the index differs.
                String[] str = pingLogo.toArray(new String[pingLogo.size()]);
                String[] urls = new String[str.length];

                List<String> list = new LinkedList<>();
                for (int i = 0; i < str.length; i++) {
                    list.add(str[i]);
                }
                urls = list.toArray(new String[urls.length]);

                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", urls);
                // iv2 passes index 1, matching pingLogo.get(1), which is loaded into iv2 only when
                // the list has two or three URLs.
                intent.putExtra("image_index", 1);
                mContext.startActivity(intent);
            }
        });

        //预览图片
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] str = pingLogo.toArray(new String[pingLogo.size()]);
                String[] urls = new String[str.length];

                List<String> list = new LinkedList<>();
                for (int i = 0; i < str.length; i++) {
                    list.add(str[i]);
                }
                urls = list.toArray(new String[urls.length]);

                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", urls);
                // iv3 passes index 2, matching pingLogo.get(2), which is loaded only when the list
                // has exactly three URLs.
                intent.putExtra("image_index", 2);
                mContext.startActivity(intent);
            }
        });

        // Every branch sets all three views' visibility because rows are reused. For example, a
        // row that showed three images and now binds one URL hides iv2 and iv3.
        if (pingLogo.size() == 1) {
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.GONE);
            iv3.setVisibility(View.GONE);

            // Failed thumbnail loads show the pro_2x mipmap.
            Glide.with(mContext)
                    .load(pingLogo.get(0))
                    .centerCrop()
                    .error(R.mipmap.pro_2x)
                    .into(iv1);
        } else if (pingLogo.size() == 2) {
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.VISIBLE);
            iv3.setVisibility(View.GONE);

            Glide.with(mContext)
                    .load(pingLogo.get(0))
                    .centerCrop()
                    .error(R.mipmap.pro_2x)
                    .into(iv1);
            Glide.with(mContext)
                    .load(pingLogo.get(1))
                    .centerCrop()
                    .error(R.mipmap.pro_2x)
                    .into(iv2);
        } else if (pingLogo.size() == 3) {
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.VISIBLE);
            iv3.setVisibility(View.VISIBLE);

            Glide.with(mContext)
                    .load(pingLogo.get(0))
                    .centerCrop()
                    .error(R.mipmap.pro_2x)
                    .into(iv1);
            Glide.with(mContext)
                    .load(pingLogo.get(1))
                    .centerCrop()
                    .error(R.mipmap.pro_2x)
                    .into(iv2);
            Glide.with(mContext)
                    .load(pingLogo.get(2))
                    .centerCrop()
                    .error(R.mipmap.pro_2x)
                    .into(iv3);
        } else {
            // Reached for an empty list and for four or more URLs. With four or more, the
            // container is VISIBLE but holds no shown images, since only the first three could be
            // placed.
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            iv3.setVisibility(View.GONE);
        }
    }
}
