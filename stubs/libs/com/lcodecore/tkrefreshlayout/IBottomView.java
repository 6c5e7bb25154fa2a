// Stand-in for TwinklingRefreshLayout's IBottomView (com.lcodecore tkrefreshlayout), written from the app's calls.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();
}
