/*
 * Binds the seven views of the reply-thread screen into RelpyCircleSecoundActivity's fields and
 * clears them on unbind. bind only builds an InnerUnbinder, whose constructor does every lookup at
 * once and throws if a required id is missing or of the wrong type. No click listeners are
 * attached, so unbinding only nulls fields.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.view.CircleImageView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class RelpyCircleSecoundActivity$$ViewBinder<T extends RelpyCircleSecoundActivity> implements ViewBinder<T> {
  /**
   * Each call returns a new unbinder tied to that call's target.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RelpyCircleSecoundActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup checks that the view exists and casts it to the field's type.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.recRelpy = finder.findRequiredViewAsType(source, R.id.rec_relpy, "field 'recRelpy'", RecyclerView.class);
      target.relpyRefreshLayout = finder.findRequiredViewAsType(source, R.id.relpy_refresh_layout, "field 'relpyRefreshLayout'", TwinklingRefreshLayout.class);
      // The ll_null layout is bound to the field llWushuju, so the field name and id differ.
      target.llWushuju = finder.findRequiredViewAsType(source, R.id.ll_null, "field 'llWushuju'", LinearLayout.class);
      target.relpyDetailPLogo = finder.findRequiredViewAsType(source, R.id.relpy_detail_p_logo, "field 'relpyDetailPLogo'", CircleImageView.class);
      target.relpyDetailPName = finder.findRequiredViewAsType(source, R.id.relpy_detail_p_name, "field 'relpyDetailPName'", TextView.class);
      target.relpyDetailPDate = finder.findRequiredViewAsType(source, R.id.relpy_detail_p_date, "field 'relpyDetailPDate'", TextView.class);
      target.relpyContent = finder.findRequiredViewAsType(source, R.id.relpy_content, "field 'relpyContent'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.recRelpy = null;
      target.relpyRefreshLayout = null;
      target.llWushuju = null;
      target.relpyDetailPLogo = null;
      target.relpyDetailPName = null;
      target.relpyDetailPDate = null;
      target.relpyContent = null;
    }
  }
}
