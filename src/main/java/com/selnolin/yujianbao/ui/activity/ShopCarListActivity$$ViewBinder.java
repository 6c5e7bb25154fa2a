/*
 * Connects the shopping-cart activity to its layout. The inner unbinder's constructor looks up
 * eleven views by resource id and stores them in the activity's package-visible fields. It also
 * attaches click listeners to three of those views, and all three forward to onViewClicked. Those
 * three views are kept in the unbinder so that unbind can detach their listeners, then null every
 * bound field and drop the target.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;

public class ShopCarListActivity$$ViewBinder<T extends com.selnolin.yujianbao.ui.activity.ShopCarListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Binding happens in the constructor, so a missing or mistyped view fails as soon as bind is
    // called rather than on first use; the returned Unbinder is what undoes it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.selnolin.yujianbao.ui.activity.ShopCarListActivity> implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null and checks it on entry, so that
     * null is the already-cleared marker.
     */
    protected T target;

    /**
     * References to the views that received click listeners, held so unbind can remove those
     * listeners later.
     */
    private View view2131297524;

    private View view2131296351;

    private View view2131297511;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws if the id is not found in source or the view is not of the
      // given class; the quoted text names the field in that error message.
      target.shopcarLlEmty = finder.findRequiredViewAsType(source, R.id.shopcar_ll_emty, "field 'shopcarLlEmty'", LinearLayout.class);
      // A view that fills a field and also takes a click is fetched untyped first and then cast,
      // so the same View object can be kept for listener removal.
      view = finder.findRequiredView(source, R.id.btn_shopcar_emty, "field 'btnShopcarEmty' and method 'onViewClicked'");
      target.btnShopcarEmty = (TextView) finder.castView(view, R.id.btn_shopcar_emty, "field 'btnShopcarEmty'");
      view2131296351 = view;
      // The debouncing listener ignores a click that lands while an earlier click is still being
      // dispatched, so a fast double tap reaches onViewClicked once; the clicked view is passed on
      // so the activity can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.shopCarRecy = finder.findRequiredViewAsType(source, R.id.shop_car_recy, "field 'shopCarRecy'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.shopcar_quanxuan_cb, "field 'shopcaRquanxuanCb' and method 'onViewClicked'");
      target.shopcaRquanxuanCb = (CheckBox) finder.castView(view, R.id.shopcar_quanxuan_cb, "field 'shopcaRquanxuanCb'");
      view2131297524 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.shopcarQuanxuanText = finder.findRequiredViewAsType(source, R.id.shopcar_quanxuan_text, "field 'shopcarQuanxuanText'", TextView.class);
      target.shopcarLlPrice = finder.findRequiredViewAsType(source, R.id.shopcar_ll_price, "field 'shopcarLlPrice'", LinearLayout.class);
      target.shopcarPrice = finder.findRequiredViewAsType(source, R.id.shopcar_price, "field 'shopcarPrice'", TextView.class);
      view = finder.findRequiredView(source, R.id.shopcar_jiesuan_btn, "field 'shopcarJiesuanBtn' and method 'onViewClicked'");
      target.shopcarJiesuanBtn = (LinearLayout) finder.castView(view, R.id.shopcar_jiesuan_btn, "field 'shopcarJiesuanBtn'");
      view2131297511 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.shopcarJiesuanCheckType = finder.findRequiredViewAsType(source, R.id.shopcar_jiesuan_check_type, "field 'shopcarJiesuanCheckType'", TextView.class);
      target.shopcarJiesuanCheckCount = finder.findRequiredViewAsType(source, R.id.shopcar_jiesuan_check_count, "field 'shopcarJiesuanCheckCount'", TextView.class);
      target.shopCarRefreshLayout = finder.findRequiredViewAsType(source, R.id.shop_car_refresh_layout, "field 'shopCarRefreshLayout'", TwinklingRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind reaches this check and throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.shopcarLlEmty = null;
      target.btnShopcarEmty = null;
      target.shopCarRecy = null;
      target.shopcaRquanxuanCb = null;
      target.shopcarQuanxuanText = null;
      target.shopcarLlPrice = null;
      target.shopcarPrice = null;
      target.shopcarJiesuanBtn = null;
      target.shopcarJiesuanCheckType = null;
      target.shopcarJiesuanCheckCount = null;
      target.shopCarRefreshLayout = null;

      // Listeners are detached before the references are dropped; otherwise the anonymous
      // listeners, still set on the views, would keep holding target.
      view2131296351.setOnClickListener(null);
      view2131296351 = null;
      view2131297524.setOnClickListener(null);
      view2131297524 = null;
      view2131297511.setOnClickListener(null);
      view2131297511 = null;

      this.target = null;
    }
  }
}
