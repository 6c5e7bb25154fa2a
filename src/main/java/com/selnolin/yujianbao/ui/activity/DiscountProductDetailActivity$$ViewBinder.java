/*
 * Binds the discount product detail activity's fields to views from its layout and later clears
 * them. bind creates an InnerUnbinder whose constructor does every lookup at once, and the
 * returned Unbinder is the only way to undo it. The consult view both fills a field and gets a
 * debounced click listener that forwards to the activity's onViewClicked. unbind nulls the fields,
 * detaches that listener and may run only once per binding.
 */
package com.selnolin.yujianbao.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.iwgang.countdownview.CountdownView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.view.ImageCycleView;

/**
 * Returns a new InnerUnbinder each call; each returned object tracks only the bindings it made.
 */
public class DiscountProductDetailActivity$$ViewBinder<T extends DiscountProductDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DiscountProductDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept here so unbind can still remove the click listener after the activity's own field has
     * been nulled.
     */
    private View discountProDetailZixunView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails at bind time if the id is missing or the view has another
      // type; the quoted string names the field in that error.
      target.discountProDetailBannerView = finder.findRequiredViewAsType(source, R.id.discount_pro_detail_banner_view, "field 'discountProDetailBannerView'", ImageCycleView.class);
      target.discountProDetailName = finder.findRequiredViewAsType(source, R.id.discount_pro_detail_name, "field 'discountProDetailName'", TextView.class);
      target.discountProDetailPrice = finder.findRequiredViewAsType(source, R.id.discount_pro_detail_price, "field 'discountProDetailPrice'", TextView.class);
      target.discountProDetailCountdownView = finder.findRequiredViewAsType(source, R.id.discount_pro_detail_countdown_view, "field 'discountProDetailCountdownView'", CountdownView.class);
      target.discountProDetailCount = finder.findRequiredViewAsType(source, R.id.discount_pro_detail_count, "field 'discountProDetailCount'", TextView.class);
      target.discountProDetailYunfei = finder.findRequiredViewAsType(source, R.id.discount_pro_detail_yunfei, "field 'discountProDetailYunfei'", TextView.class);
      target.discountProDetailWv = finder.findRequiredViewAsType(source, R.id.discount_pro_detail_wv, "field 'discountProDetailWv'", WebView.class);
      // Looked up untyped first because the same view is cast into a field and also given the
      // click listener below.
      view = finder.findRequiredView(source, R.id.discount_pro_detail_zixun, "field 'discountProDetailZixun' and method 'onViewClicked'");
      target.discountProDetailZixun = finder.castView(view, R.id.discount_pro_detail_zixun, "field 'discountProDetailZixun'");
      discountProDetailZixunView = view;
      // The debouncing listener filters rapid repeated taps so onViewClicked is not fired twice by
      // one quick double tap.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.discountProDetailBuy = finder.findRequiredViewAsType(source, R.id.discount_pro_detail_buy, "field 'discountProDetailBuy'", TextView.class);
      target.discountProDetailScrollview = finder.findRequiredViewAsType(source, R.id.discount_pro_detail_scrollview, "field 'discountProDetailScrollview'", ScrollView.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag, so a second unbind throws instead of silently running
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.discountProDetailBannerView = null;
      target.discountProDetailName = null;
      target.discountProDetailPrice = null;
      target.discountProDetailCountdownView = null;
      target.discountProDetailCount = null;
      target.discountProDetailYunfei = null;
      target.discountProDetailWv = null;
      target.discountProDetailZixun = null;
      target.discountProDetailBuy = null;
      target.discountProDetailScrollview = null;
      target.refreshLayout = null;

      // Uses the saved reference because target.discountProDetailZixun was already set to null a
      // few lines up.
      discountProDetailZixunView.setOnClickListener(null);
      discountProDetailZixunView = null;

      this.target = null;
    }
  }
}
