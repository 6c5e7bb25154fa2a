// Stand-in for TwinklingRefreshLayout's IHeaderView (com.lcodecore tkrefreshlayout), written from the app's calls.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();
}
