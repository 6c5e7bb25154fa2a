// Stand-in for TwinklingRefreshLayout's LoadingView (com.lcodecore tkrefreshlayout), written from the app's calls.
// A plain text line shown while loading more.
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;

public class LoadingView extends TextView implements IBottomView {

    public LoadingView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("加载中");
    }

    @Override
    public View getView() {
        return this;
    }
}
