// Stand-in for TwinklingRefreshLayout's SinaRefreshView (com.lcodecore tkrefreshlayout), written from the app's calls.
// A plain text line shown while refreshing.
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;

public class SinaRefreshView extends TextView implements IHeaderView {

    public SinaRefreshView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("正在刷新");
    }

    public void setArrowResource(int resId) {
        // no arrow is drawn
    }

    @Override
    public View getView() {
        return this;
    }
}
