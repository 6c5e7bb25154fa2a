/*
 * Lists the products of one order in an AdapterView. Each row shows the image, title, unit price
 * and quantity of the bean at that position. getCount returns zero for a null list, so an empty
 * order shows no rows; getItem and getView index the list directly. Glide loads each image
 * asynchronously from a base URL plus the product's logo path and shows a placeholder if loading
 * fails.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.ui.bean.BusinessOrderBean;

import java.util.List;

public class BusinessOrderProductAdapter extends BaseAdapter {

    /**
     * May be null; only getCount checks for that.
     */
    private List<BusinessOrderBean.DataBean.ProListBean> proListBeanList;
    private LayoutInflater inflater;
    private Context context;

    public BusinessOrderProductAdapter(Activity context, List<BusinessOrderBean.DataBean.ProListBean> proListBeanList) {
        super();
        this.proListBeanList = proListBeanList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return proListBeanList == null ? 0 : proListBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return proListBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's place in the list, not a
        // particular product.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Inflates a new row on every call; the passed convertView is not reused.
        convertView = inflater.inflate(R.layout.mine_order_product_item, null);
        ImageView imgView = (ImageView) convertView.findViewById(R.id.mine_order_product_item_img);
        TextView nameView = (TextView) convertView.findViewById(R.id.mine_order_product_item_name);
        TextView priceView = (TextView) convertView.findViewById(R.id.mine_order_product_item_price);
        TextView countView = (TextView) convertView.findViewById(R.id.mine_order_product_item_count);

        // The URL is HttpIP.ImgUrl followed by the product's relative logo path. centerCrop fills
        // the view, and pro_2x appears if the load fails.
        Glide.with(context).load(HttpIP.ImgUrl + proListBeanList.get(position).getP_logo()).centerCrop().error(R.mipmap.pro_2x).into(imgView);

        nameView.setText(proListBeanList.get(position).getP_title());

        // Prefixing an empty string turns the value into text. If the value were an int, passing
        // it alone would make setText read it as a string resource id.
        priceView.setText("" + proListBeanList.get(position).getOP_Price());

        // The quantity gets an "x" prefix, so a count of 3 shows as "x3".
        countView.setText("x" + proListBeanList.get(position).getOP_count());

        return convertView;
    }
}
