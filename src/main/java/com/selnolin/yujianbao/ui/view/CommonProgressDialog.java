package com.selnolin.yujianbao.ui.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The download progress dialog of the update check.
 */
public class CommonProgressDialog extends ProgressDialog {

    public CommonProgressDialog(Context context) {
        super(context);
    }
}
