/*
 * Builds the same product rows as the order detail adapter, plus an evaluation button driven by
 * the states string passed to the constructor. Only when states is "3" is the button shown.
 * Products with is_ping 1 show "已评价" on a Third background. Every other product shows "去评价" on
 * red_1 and opens EvaluateActivity with the product's OP_id under the key PRODUCT_Id. Any other
 * states value hides the button, and the one states value applies to every row.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.activity.EvaluateActivity;
import com.selnolin.yujianbao.ui.bean.MineOrderBean;

import java.text.DecimalFormat;
import java.util.List;

public class MineOrderProductAdapter extends BaseAdapter {


    private Context context;
    private LayoutInflater inflater;
    /**
     * A single order status shared by all rows. It is compared with equals, so it must be non-null
     * or getView throws a NullPointerException.
     */
    private String states;
    private List<MineOrderBean.DataBean.ProListBean> proListBeanList;


    public MineOrderProductAdapter(Activity context, List<MineOrderBean.DataBean.ProListBean> proListBeanList, String states) {
        this.proListBeanList = proListBeanList;
        this.context = context;
        this.states = states;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are inflated fresh on each call, so the click listener exists only on rows built
        // for unevaluated products while states is "3".
        View view = inflater.inflate(R.layout.mine_order_product_item, null);

        ImageView img = (ImageView) view.findViewById(R.id.mine_order_product_item_img);
        TextView pro_name = (TextView) view.findViewById(R.id.mine_order_product_item_name);
        TextView pro_price = (TextView) view.findViewById(R.id.mine_order_product_item_price);
        TextView pro_count = (TextView) view.findViewById(R.id.mine_order_product_item_count);
        TextView pingjia = (TextView) view.findViewById(R.id.mine_order_product_item_pj);

        Glide.with(context)
                .load(proListBeanList.get(position).getP_logo())
                .centerCrop()
                .error(R.mipmap.pro_2x)
                .into(img);
        pro_name.setText(proListBeanList.get(position).getP_title());
        pro_price.setText(new DecimalFormat("0.00").format(proListBeanList.get(position).getOP_Price()));
        pro_count.setText("x" + proListBeanList.get(position).getOP_count());

        // A literal string comparison, so "3" must match exactly; " 3" or "03" hide the button.
        if (states.equals("3")) {
            pingjia.setVisibility(View.VISIBLE);
            // Only an is_ping of exactly 1 counts as evaluated. Any other value, such as 0, gives
            // the "去评价" button.
            if (proListBeanList.get(position).getIs_ping()==1) {
                pingjia.setText("已评价");
                pingjia.setBackgroundColor(context.getResources().getColor(R.color.Third));
            } else {
//                进去评价
                pingjia.setText("去评价");
                pingjia.setBackgroundColor(context.getResources().getColor(R.color.red_1));
                pingjia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, EvaluateActivity.class);
                        // Uses the position captured when the row was built and reads the
                        // product's OP_id from the list at tap time.
                        intent.putExtra("PRODUCT_Id",proListBeanList.get(position).getOP_id());
                        context.startActivity(intent);
                    }
                });
            }
        } else pingjia.setVisibility(View.GONE);

        return view;
    }
}
