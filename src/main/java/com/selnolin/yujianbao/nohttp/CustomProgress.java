package com.selnolin.yujianbao.nohttp;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.selnolin.yujianbao.R;

/**
 * Loading dialog. The title shows in the layout's TextView "message", also when it is set before
 * setContentView.
 */
public class CustomProgress extends Dialog {
    private CharSequence title;
    private TextView message;

    public CustomProgress(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        this.title = title;
        if (message != null) {
            message.setText(title);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        message = findViewById(R.id.message);
        if (message != null) {
            message.setText(title);
        }
    }
}
