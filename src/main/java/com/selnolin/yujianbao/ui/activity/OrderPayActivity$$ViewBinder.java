/*
 * Binds an OrderPayActivity's views to its fields with ButterKnife's Finder, looking each one up
 * by id in the source, and sends clicks on two of those views to the activity's onViewClicked.
 * bind only creates an InnerUnbinder. That constructor does every lookup and sets up both
 * listeners. Its unbind later clears the fields and listeners. The two clickable views are kept in
 * private fields so their listeners can still be removed after the target's fields are nulled.
 */
package com.selnolin.yujianbao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

public class OrderPayActivity$$ViewBinder<T extends com.selnolin.yujianbao.ui.activity.OrderPayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new OrderPayActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind; a null target marks bindings that are already
   * cleared.
   */
  protected static class InnerUnbinder<T extends com.selnolin.yujianbao.ui.activity.OrderPayActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the pay_way_sign view so unbind can detach its click listener.
     */
    private View view2131297048;

    private View view2131296348;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.orderPayPrice = finder.findRequiredViewAsType(source, R.id.order_pay_price, "field 'orderPayPrice'", TextView.class);
      // findRequiredView fails when the id is absent from the layout; the message names both the
      // field and the method because this one view feeds both.
      view = finder.findRequiredView(source, R.id.pay_way_sign, "field 'pay_way_sign' and method 'onViewClicked'");
      target.pay_way_sign = finder.castView(view, R.id.pay_way_sign, "field 'pay_way_sign'");
      view2131297048 = view;
      // The DebouncingOnClickListener filters rapid repeat clicks before they reach onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.orderPayId = finder.findRequiredViewAsType(source, R.id.order_pay_id, "field 'orderPayId'", TextView.class);
      target.withdrawalsCbZfb = finder.findRequiredViewAsType(source, R.id.withdrawals_cb_zfb, "field 'withdrawalsCbZfb'", CheckBox.class);
      target.withdrawalsCbWx = finder.findRequiredViewAsType(source, R.id.withdrawals_cb_wx, "field 'withdrawalsCbWx'", CheckBox.class);
      target.withdrawalsCbWy = finder.findRequiredViewAsType(source, R.id.withdrawals_cb_wy, "field 'withdrawalsCbWy'", CheckBox.class);
      target.withdrawalsCbZz = finder.findRequiredViewAsType(source, R.id.withdrawals_cb_zz, "field 'withdrawalsCbZz'", CheckBox.class);
      view = finder.findRequiredView(source, R.id.btn_order_pay, "field 'btnOrderPay' and method 'onViewClicked'");
      target.btnOrderPay = finder.castView(view, R.id.btn_order_pay, "field 'btnOrderPay'");
      view2131296348 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind on the same unbinder throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.orderPayPrice = null;
      target.pay_way_sign = null;
      target.orderPayId = null;
      target.withdrawalsCbZfb = null;
      target.withdrawalsCbWx = null;
      target.withdrawalsCbWy = null;
      target.withdrawalsCbZz = null;
      target.btnOrderPay = null;

      // Removing the listeners drops the anonymous listeners, which capture the target, so the
      // views no longer point back at the activity.
      view2131297048.setOnClickListener(null);
      view2131297048 = null;
      view2131296348.setOnClickListener(null);
      view2131296348 = null;

      this.target = null;
    }
  }
}
