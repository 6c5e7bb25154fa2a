/*
 * Binds ZhuanXianActivity's point input, three text views and the exchange button by id, and
 * routes button clicks to target.onViewClicked. The constructor does the lookups and attaches a
 * debouncing click listener. It keeps the button view in a field so that unbind can detach that
 * listener after nulling the target's fields. A second unbind throws because the target is already
 * cleared.
 */
package com.selnolin.yujianbao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

public class ZhuanXianActivity$$ViewBinder<T extends ZhuanXianActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ZhuanXianActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the button view only so that unbind can remove its click listener.
     */
    private View view2131296643;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.exchangeEditPrice = finder.findRequiredViewAsType(source, R.id.exchange_edit_price, "field 'exchangeEditPrice'", EditText.class);
      target.exchangeMoneyPrice = finder.findRequiredViewAsType(source, R.id.exchange_money_price, "field 'exchangeMoneyPrice'", TextView.class);
      target.exchangeMoneyMyMoney = finder.findRequiredViewAsType(source, R.id.exchange_money_my_money, "field 'exchangeMoneyMyMoney'", TextView.class);
      target.exchangeMoneyTishi = finder.findRequiredViewAsType(source, R.id.exchange_money_tishi, "field 'exchangeMoneyTishi'", TextView.class);
      // The view is fetched untyped so it can carry the listener, then cast separately for the
      // Button field; both calls fail if the id is missing or has the wrong type.
      view = finder.findRequiredView(source, R.id.exchange_money_buy_btn, "field 'exchangeMoneyBuyBtn' and method 'onViewClicked'");
      target.exchangeMoneyBuyBtn = (Button) finder.castView(view, R.id.exchange_money_buy_btn, "field 'exchangeMoneyBuyBtn'");
      view2131296643 = view;
      // ButterKnife's DebouncingOnClickListener drops repeated clicks that arrive before it
      // re-enables itself on the main thread.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // target is the final constructor parameter, which the listener captures. The clicked
          // view is passed on so that onViewClicked can switch on its id.
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.exchangeEditPrice = null;
      target.exchangeMoneyPrice = null;
      target.exchangeMoneyMyMoney = null;
      target.exchangeMoneyTishi = null;
      target.exchangeMoneyBuyBtn = null;

      // Detaching the listener stops the button from calling into an activity that has been
      // unbound.
      view2131296643.setOnClickListener(null);
      view2131296643 = null;

      this.target = null;
    }
  }
}
