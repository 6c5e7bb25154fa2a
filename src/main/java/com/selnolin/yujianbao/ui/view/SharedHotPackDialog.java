package com.selnolin.yujianbao.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.selnolin.yujianbao.R;

/**
 * Tells how many red packets the paid order can share; both buttons go to the listener.
 */
public class SharedHotPackDialog extends Dialog {

    public SharedHotPackDialog(int allcount, Context context, View.OnClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_shared_hot_pack);
        ((TextView) findViewById(R.id.dialog_hot_pack_count)).setText("恭喜您获得" + allcount + "个红包，分享给好友一起领取吧");
        findViewById(R.id.tv_back).setOnClickListener(listener);
        findViewById(R.id.tv_ok).setOnClickListener(listener);
    }
}
