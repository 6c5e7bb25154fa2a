/*
 * Looks up the article screen's seven views by resource id, stores them in the activity's fields,
 * and routes clicks on the like container to onViewClicked. unbind undoes both steps. bind only
 * creates an InnerUnbinder: its constructor does every lookup, and the same object holds the
 * target and the clicked view until unbind clears them.
 */
package com.selnolin.yujianbao.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

public class ArticleDetailActivity$$ViewBinder<T extends ArticleDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ArticleDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the clickable view so unbind can remove its listener even after the target's
     * mallGongDetailZan field has been nulled.
     */
    private View view2131296849;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails when the id is missing from the source or the view has
      // another type; the quoted field name goes into that error text.
      target.mallGongDetailTitle = finder.findRequiredViewAsType(source, R.id.mall_gong_detail_title, "field 'mallGongDetailTitle'", TextView.class);
      target.mallGongDetailDate = finder.findRequiredViewAsType(source, R.id.mall_gong_detail_date, "field 'mallGongDetailDate'", TextView.class);
      target.mallGongDetailWeb = finder.findRequiredViewAsType(source, R.id.mall_gong_detail_web, "field 'mallGongDetailWeb'", WebView.class);
      target.mallGongDetailRead = finder.findRequiredViewAsType(source, R.id.mall_gong_detail_read, "field 'mallGongDetailRead'", TextView.class);
      target.mallGongDetailZanIv = finder.findRequiredViewAsType(source, R.id.mall_gong_detail_zan_iv, "field 'mallGongDetailZanIv'", ImageView.class);
      target.mallGongDetailZanCount = finder.findRequiredViewAsType(source, R.id.mall_gong_detail_zan_count, "field 'mallGongDetailZanCount'", TextView.class);
      // The view is fetched once and then cast, because it serves both as the mallGongDetailZan
      // field and as the click source.
      view = finder.findRequiredView(source, R.id.mall_gong_detail_zan, "field 'mallGongDetailZan' and method 'onViewClicked'");
      target.mallGongDetailZan = (LinearLayout) finder.castView(view, R.id.mall_gong_detail_zan, "field 'mallGongDetailZan'");
      view2131296849 = view;
      // DebouncingOnClickListener filters out rapid repeat taps before they reach doClick, so
      // quick double taps send fewer like requests.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws, since target is set to null at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mallGongDetailTitle = null;
      target.mallGongDetailDate = null;
      target.mallGongDetailWeb = null;
      target.mallGongDetailRead = null;
      target.mallGongDetailZanIv = null;
      target.mallGongDetailZanCount = null;
      target.mallGongDetailZan = null;

      // Detaching the listener drops the anonymous class's reference to target, so this view no
      // longer holds the activity.
      view2131296849.setOnClickListener(null);
      view2131296849 = null;

      this.target = null;
    }
  }
}
