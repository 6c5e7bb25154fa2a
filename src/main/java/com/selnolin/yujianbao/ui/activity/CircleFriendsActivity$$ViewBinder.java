/*
 * Wires CircleFriendsActivity's tab bar, list, refresh layout and empty-state panel into its
 * fields. bind returns an InnerUnbinder whose constructor finds each view by id in source and
 * stores it on target. unbind clears those fields and works only once. No listeners are attached,
 * so unbinding only drops the view references.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;

public class CircleFriendsActivity$$ViewBinder<T extends CircleFriendsActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CircleFriendsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.circleFriendTabLayout = finder.findRequiredViewAsType(source, R.id.circle_friend_tab_layout, "field 'circleFriendTabLayout'", XTabLayout.class);
      target.circleFriendRecy = finder.findRequiredViewAsType(source, R.id.circle_friend_recy, "field 'circleFriendRecy'", RecyclerView.class);
      target.circleFriendRefreshLayout = finder.findRequiredViewAsType(source, R.id.circle_friend_refresh_layout, "field 'circleFriendRefreshLayout'", TwinklingRefreshLayout.class);
      // The ll_null view is stored in llWushuju; it is the panel shown when the list is empty.
      target.llWushuju = finder.findRequiredViewAsType(source, R.id.ll_null, "field 'llWushuju'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind fails here because the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.circleFriendTabLayout = null;
      target.circleFriendRecy = null;
      target.circleFriendRefreshLayout = null;
      target.llWushuju = null;

      this.target = null;
    }
  }
}
