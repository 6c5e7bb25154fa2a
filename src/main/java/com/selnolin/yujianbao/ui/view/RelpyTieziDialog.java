/*
 * A title-less dialog built from one layout; it exposes its EditText as a public field, so the
 * caller reads the reply from it after a click.
 */
package com.selnolin.yujianbao.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.selnolin.yujianbao.R;

/**
 * Reply input for a post; the confirm and close buttons go to the listener.
 */
public class RelpyTieziDialog extends Dialog {

    public EditText popup_auction_dialog_info;

    public RelpyTieziDialog(Context context, View.OnClickListener listener) {
        super(context);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_relpy_tiezi);
        popup_auction_dialog_info = (EditText) findViewById(R.id.popup_auction_dialog_info);
        findViewById(R.id.popup_auction_dialog_queding).setOnClickListener(listener);
        findViewById(R.id.popup_auction_dialog_x).setOnClickListener(listener);
    }
}
