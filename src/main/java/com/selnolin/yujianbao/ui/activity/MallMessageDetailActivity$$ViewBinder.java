/*
 * Looks up the three views of the message detail screen by id, stores them in the activity's
 * fields, and clears those fields again on unbind. bind only builds an InnerUnbinder, whose
 * constructor does all the lookups at once. The caller keeps the returned Unbinder so the fields
 * can be nulled later. A second unbind throws, because the stored target is already gone.
 */
package com.selnolin.yujianbao.ui.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

public class MallMessageDetailActivity$$ViewBinder<T extends MallMessageDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MallMessageDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a missing id or a view of another class fails here instead of
      // leaving a null field for the activity to trip over later.
      target.mallMessageDetailWeb = finder.findRequiredViewAsType(source, R.id.mall_message_detail_web, "field 'mallMessageDetailWeb'", WebView.class);
      target.mallMessageDetailTitle = finder.findRequiredViewAsType(source, R.id.mall_message_detail_title, "field 'mallMessageDetailTitle'", TextView.class);
      target.mallMessageDetailDate = finder.findRequiredViewAsType(source, R.id.mall_message_detail_date, "field 'mallMessageDetailDate'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target doubles as the "still bound" flag; it is nulled at the end of unbind, so any later
      // call is rejected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mallMessageDetailWeb = null;
      target.mallMessageDetailTitle = null;
      target.mallMessageDetailDate = null;

      this.target = null;
    }
  }
}
