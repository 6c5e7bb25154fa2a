package com.selnolin.yujianbao.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.selnolin.yujianbao.R;

/**
 * Asks for the shipping company and tracking number of an order; both buttons go to the listener.
 */
public class CreateOrderIdDialog extends Dialog {

    public EditText name;
    public EditText code;

    public CreateOrderIdDialog(Context context, View.OnClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_create_order_id);
        name = (EditText) findViewById(R.id.dialog_order_name);
        code = (EditText) findViewById(R.id.dialog_order_code);
        findViewById(R.id.tv_back).setOnClickListener(listener);
        findViewById(R.id.tv_ok).setOnClickListener(listener);
    }
}
