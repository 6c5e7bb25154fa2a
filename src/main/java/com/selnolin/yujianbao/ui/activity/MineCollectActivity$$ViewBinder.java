/*
 * Looks up the tab strip and the pager of the collections screen, stores them in the activity's
 * two fields, and nulls both on unbind. bind builds an InnerUnbinder that does both lookups in its
 * constructor. The returned Unbinder is what later clears the fields. Calling unbind twice throws,
 * because target has already been cleared.
 */
package com.selnolin.yujianbao.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.view.NoScrollViewPager;

public class MineCollectActivity$$ViewBinder<T extends MineCollectActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MineCollectActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.collectTabLayout = finder.findRequiredViewAsType(source, R.id.collect_tab_layout, "field 'collectTabLayout'", XTabLayout.class);
      // The pager is bound as NoScrollViewPager, so the layout must declare that class at this id
      // or the required lookup fails.
      target.vpCollectPager = finder.findRequiredViewAsType(source, R.id.vp_collect_pager, "field 'vpCollectPager'", NoScrollViewPager.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so the repeat is rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.collectTabLayout = null;
      target.vpCollectPager = null;

      this.target = null;
    }
  }
}
