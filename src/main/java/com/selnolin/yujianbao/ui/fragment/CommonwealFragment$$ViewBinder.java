/*
 * Binds the four required views of CommonwealFragment's layout, namely the tab bar, the list, the
 * refresh layout and the empty-state layout, to its fields through Butter Knife's ViewBinder
 * contract. bind creates an InnerUnbinder whose constructor performs the lookups. unbind nulls the
 * same fields and throws if it runs again. No listeners are attached here; the fragment wires its
 * own.
 */
package com.selnolin.yujianbao.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;

public class CommonwealFragment$$ViewBinder<T extends CommonwealFragment> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CommonwealFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.connonwealTabLayout = finder.findRequiredViewAsType(source, R.id.connonweal_tab_layout, "field 'connonwealTabLayout'", XTabLayout.class);
      // findRequiredViewAsType fails with the description string if the id is missing or the view
      // has a different type.
      target.connonwealRecy = finder.findRequiredViewAsType(source, R.id.connonweal_recy, "field 'connonwealRecy'", RecyclerView.class);
      target.connonwealRefreshLayout = finder.findRequiredViewAsType(source, R.id.connonweal_refresh_layout, "field 'connonwealRefreshLayout'", TwinklingRefreshLayout.class);
      // The llWushuju field is bound to the view with id ll_null.
      target.llWushuju = finder.findRequiredViewAsType(source, R.id.ll_null, "field 'llWushuju'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target is cleared at the end of unbind, so a repeated call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.connonwealTabLayout = null;
      target.connonwealRecy = null;
      target.connonwealRefreshLayout = null;
      target.llWushuju = null;

      this.target = null;
    }
  }
}
