/*
 * Binds the payment-success screen's price text and two clickable views onto the activity's
 * fields, and sends clicks on both clickable views to the activity's single onViewClicked handler.
 * bind hands all the work to an InnerUnbinder, whose constructor does every lookup at once and
 * keeps the two clickable views so their listeners can be removed later. Because required lookups
 * are used, the activity's layout must already be set when bind runs. unbind reverses the
 * bindings.
 */
package com.selnolin.yujianbao.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

public class PaySucceedActivity$$ViewBinder<T extends PaySucceedActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The returned unbinder holds the only references to the listener-carrying views, so calling
    // unbind on it is the way to detach them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PaySucceedActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target's field so the listener can still be removed in unbind after the
     * target's fields are nulled.
     */
    private View paySuccesBackView;

    private View paySuccesContinueView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.paySuccesPrice = finder.findRequiredViewAsType(source, R.id.pay_succes_price, "field 'paySuccesPrice'", TextView.class);
      View view;
      // One lookup serves both the field and the click binding; the description string is what a
      // missing-view error reports.
      view = finder.findRequiredView(source, R.id.pay_succes_back, "field 'paySuccesBack' and method 'onViewClicked'");
      target.paySuccesBack = finder.castView(view, R.id.pay_succes_back, "field 'paySuccesBack'");
      paySuccesBackView = view;
      // The debouncing listener drops a repeat click that arrives before the previous one has been
      // dispatched, then calls the activity with the clicked view.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pay_succes_continue, "field 'paySuccesContinue' and method 'onViewClicked'");
      target.paySuccesContinue = finder.castView(view, R.id.pay_succes_continue, "field 'paySuccesContinue'");
      paySuccesContinueView = view;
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
      // A second unbind call throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.paySuccesPrice = null;
      target.paySuccesBack = null;
      target.paySuccesContinue = null;

      // Clearing the listeners stops the views from keeping the activity reachable through the
      // anonymous listeners.
      paySuccesBackView.setOnClickListener(null);
      paySuccesBackView = null;
      paySuccesContinueView.setOnClickListener(null);
      paySuccesContinueView = null;

      this.target = null;
    }
  }
}
