// Stand-in for the AlertView library (com.bigkoo.alertview): a working replacement on android.app.AlertDialog.
// Buttons: cancel = BUTTON_NEGATIVE (position CANCELPOSITION), then the destructive and other items in
// order = BUTTON_POSITIVE (position 0) and BUTTON_NEUTRAL (position 1); the app passes at most two items.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {
    public static final int CANCELPOSITION = -1;

    public enum Style {
        ActionSheet, Alert
    }

    private final AlertDialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener listener) {
        List<String> items = new ArrayList<>();
        if (destructive != null) items.addAll(Arrays.asList(destructive));
        if (others != null) items.addAll(Arrays.asList(others));
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg);
        if (cancel != null) builder.setNegativeButton(cancel, click(listener, CANCELPOSITION));
        if (items.size() > 0) builder.setPositiveButton(items.get(0), click(listener, 0));
        if (items.size() > 1) builder.setNeutralButton(items.get(1), click(listener, 1));
        dialog = builder.create();
    }

    private DialogInterface.OnClickListener click(final OnItemClickListener listener, final int position) {
        return (d, which) -> {
            if (listener != null) listener.onItemClick(this, position);
        };
    }

    public void show() {
        dialog.show();
    }
}
