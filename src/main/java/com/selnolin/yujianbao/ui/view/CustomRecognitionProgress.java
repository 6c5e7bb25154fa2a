package com.selnolin.yujianbao.ui.view;

import android.content.Context;

import com.selnolin.yujianbao.nohttp.CustomProgress;

/**
 * Progress dialog of the photo recognition: the loading dialog's behaviour, its title shown in the
 * content's TextView "message".
 */
public class CustomRecognitionProgress extends CustomProgress {

    public CustomRecognitionProgress(Context context, int theme) {
        super(context, theme);
    }
}
