/*
 * Looks up the empty-state panel, the address list and the refresh layout of
 * ReceiveAddressActivity in the given source and stores them in its fields. The returned Unbinder
 * sets those fields back to null. Binding must run before the activity touches these views, and
 * unbind can run only once.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;

public class ReceiveAddressActivity$$ViewBinder<T extends ReceiveAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ReceiveAddressActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a layout missing any of these ids fails at bind time instead
      // of leaving a field null.
      target.receiveLlNull = finder.findRequiredViewAsType(source, R.id.receive_ll_null, "field 'receiveLlNull'", LinearLayout.class);
      target.receiveRecy = finder.findRequiredViewAsType(source, R.id.receive_recy, "field 'receiveRecy'", RecyclerView.class);
      target.receiveRefreshLayout = finder.findRequiredViewAsType(source, R.id.receive_refresh_layout, "field 'receiveRefreshLayout'", TwinklingRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.receiveLlNull = null;
      target.receiveRecy = null;
      target.receiveRefreshLayout = null;

      this.target = null;
    }
  }
}
