package com.selnolin.yujianbao.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.selnolin.yujianbao.R;

/**
 * Progress dialog of the photo recognition. The title shows in the content's TextView "message",
 * whether it is set before or after the content.
 */
public class CustomRecognitionProgress extends Dialog {

    private CharSequence title;
    private boolean hasContent;

    public CustomRecognitionProgress(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        showTitle();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        hasContent = true;
        showTitle();
    }

    private void showTitle() {
        TextView message = hasContent ? (TextView) findViewById(R.id.message) : null;
        if (message != null) {
            message.setText(title);
        }
    }
}
