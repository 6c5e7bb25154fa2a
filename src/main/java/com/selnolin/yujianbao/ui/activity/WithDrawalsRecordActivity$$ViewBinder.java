/*
 * Binds the withdrawal-record screen's four view fields to views found by id in the given source,
 * and releases them again. bind only creates an InnerUnbinder, whose constructor does every lookup
 * at once. The unbinder keeps the target so that unbind can null each field. Because unbind also
 * drops the target, a second unbind call throws.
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

public class WithDrawalsRecordActivity$$ViewBinder<T extends WithDrawalsRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WithDrawalsRecordActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is missing or the view has another type; the
      // quoted text names the field in that error.
      target.withdrawsRecordRb1Recy = finder.findRequiredViewAsType(source, R.id.withdraws_record_rb_1_recy, "field 'withdrawsRecordRb1Recy'", RecyclerView.class);
      target.withdrawsRecordRb1RefreshLayout = finder.findRequiredViewAsType(source, R.id.withdraws_record_rb_1_refresh_layout, "field 'withdrawsRecordRb1RefreshLayout'", TwinklingRefreshLayout.class);
      target.withdrawalsTabLayout = finder.findRequiredViewAsType(source, R.id.withdrawals_tab_layout, "field 'withdrawalsTabLayout'", XTabLayout.class);
      // The field name and the layout id differ here; the field is bound to ll_null.
      target.llWushuju = finder.findRequiredViewAsType(source, R.id.ll_null, "field 'llWushuju'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.withdrawsRecordRb1Recy = null;
      target.withdrawsRecordRb1RefreshLayout = null;
      target.withdrawalsTabLayout = null;
      target.llWushuju = null;

      // Dropping the target is what makes a repeated unbind fail the null check above.
      this.target = null;
    }
  }
}
