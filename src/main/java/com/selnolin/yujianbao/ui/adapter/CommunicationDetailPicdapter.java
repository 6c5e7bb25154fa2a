/*
 * Shows a post's images as a vertical list of squares as wide as the screen. Tapping one opens
 * ImagePagerActivity at that image. Each row's click handler passes the full URL array as
 * "image_urls" and the row's index as "image_index", so the pager can page through every image
 * starting from the tapped one. getCount allows a null list, but getView and the click handler
 * read it directly.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.utils.DisplayUtil;
import com.selnolin.yujianbao.ui.view.yulanpic.ImagePagerActivity;

import java.util.LinkedList;
import java.util.List;

public class CommunicationDetailPicdapter extends BaseAdapter {

    private List<String> second;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Takes an Activity because startActivity is later called on this context; starting an
     * activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
     */
    public CommunicationDetailPicdapter(Activity context, List<String> second) {
        super();
        this.second = second;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return second == null ? 0 : second.size();
    }

    @Override
    public Object getItem(int position) {
        return second.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        convertView = inflater.inflate(R.layout.communication_detail_comm_logo_item, null);
        ImageView imgView = (ImageView) convertView.findViewById(R.id.comm_detail_p_sec_logo);
        int height = DisplayUtil.getScreenHeight(context);
        int width = DisplayUtil.getScreenWidth(context);

        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width and height are both set to the screen width, which makes each image square. On a
        // screen 1080 pixels wide, each picture is 1080 by 1080 and centerCrop trims the image to
        // fill it.
        para.width = width;
        para.height = width;
        // Margins are in raw pixels, not dp: 5 px above and 5 px below each image.
        para.setMargins(0, 5, 0, 5);
        imgView.setLayoutParams(para);

        Glide.with(context).load(second.get(position)).centerCrop().error(R.mipmap.banner_2x).into(imgView);
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (second.size() > 0) {
                    // The URLs are copied to an array, then through a LinkedList into a second
                    // array. The result holds the same URLs in the same order.
                    String[] pics = second.toArray(new String[second.size()]);
                    List<String> striList = new LinkedList<String>();
                    for (String str : pics) {
                        striList.add(str);
                    }
                    String[] strings = striList.toArray(new String[striList.size()]);
                    Intent intent = new Intent(context, ImagePagerActivity.class);
                    intent.putExtra("image_urls", strings);
                    // position is the final parameter captured when this row was built, so it
                    // indexes the same array passed above.
                    intent.putExtra("image_index", position);
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

}
