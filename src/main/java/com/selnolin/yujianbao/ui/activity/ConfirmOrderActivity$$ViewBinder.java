/*
 * Binds ConfirmOrderActivity's view fields to the views found in an inflated layout, and sends
 * clicks on seven of those views to the activity's onViewClicked. bind creates an InnerUnbinder,
 * and that object's constructor does every lookup at once, so a missing id makes binding fail
 * right away. The unbinder keeps its own references to the clickable views. This lets unbind
 * remove their listeners after the activity's fields are already null. unbind can run once: it
 * clears target at the end, and a second call throws.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

/**
 * The type bound lets one binder serve ConfirmOrderActivity and any subclass that inherits these
 * fields.
 */
public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The InnerUnbinder constructor does all the work; the returned object is the handle for
    // releasing the views later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * target stays non-null from construction until unbind, and unbind uses that as its "still
   * bound" test.
   */
  protected static class InnerUnbinder<T extends ConfirmOrderActivity> implements Unbinder {
    protected T target;

    /**
     * These seven views duplicate the clickable activity fields so that unbind can still reach
     * them after it has set those fields to null.
     */
    private View proOrderNewAddressClickView;
    private View orderOldAddressClickView;
    private View orderYouhuiQuanClickView;
    private View orderXieyiButtonClickView;
    private View orderUserXieyiClickView;
    private View quedingOrderBtnClickView;
    private View orderFaPiaoLlClickView;

    /**
     * Fills the target's fields strictly in order. An id missing from source, or a view of the
     * wrong class, throws, and the quoted description names the field and method in that error.
     * Fields assigned before the failing lookup keep their values.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.morenAddressMoren = finder.findRequiredViewAsType(source, R.id.moren_address_moren, "field 'morenAddressMoren'", TextView.class);
      target.morenAddressName = finder.findRequiredViewAsType(source, R.id.moren_address_name, "field 'morenAddressName'", TextView.class);
      target.morenAddressPhone = finder.findRequiredViewAsType(source, R.id.moren_address_phone, "field 'morenAddressPhone'", TextView.class);
      target.morenAddressAddress = finder.findRequiredViewAsType(source, R.id.moren_address_address, "field 'morenAddressAddress'", TextView.class);
      // Clickable views are fetched as a plain View first so the same object can be cast into the
      // field and also given a listener. castView checks it against the field's declared type, a
      // LinearLayout here.
      view = finder.findRequiredView(source, R.id.pro_order_new_address, "field 'proOrderNewAddress' and method 'onViewClicked'");
      target.proOrderNewAddress = finder.castView(view, R.id.pro_order_new_address, "field 'proOrderNewAddress'");
      proOrderNewAddressClickView = view;
      // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
      // onViewClicked twice. It passes the clicked view through so onViewClicked can switch on its
      // id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.order_old_address, "field 'orderOldAddress' and method 'onViewClicked'");
      target.orderOldAddress = finder.castView(view, R.id.order_old_address, "field 'orderOldAddress'");
      orderOldAddressClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.orderProductList = finder.findRequiredViewAsType(source, R.id.order_product_list, "field 'orderProductList'", RecyclerView.class);
      target.orderProductPrice = finder.findRequiredViewAsType(source, R.id.order_product_price, "field 'orderProductPrice'", TextView.class);
      target.orderProductYunfei = finder.findRequiredViewAsType(source, R.id.order_product_yunfei, "field 'orderProductYunfei'", TextView.class);
      view = finder.findRequiredView(source, R.id.order_youhui_quan, "field 'orderYouhuiQuan' and method 'onViewClicked'");
      target.orderYouhuiQuan = finder.castView(view, R.id.order_youhui_quan, "field 'orderYouhuiQuan'");
      orderYouhuiQuanClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.proOrderNum = finder.findRequiredViewAsType(source, R.id.pro_order_num, "field 'proOrderNum'", TextView.class);
      target.proOrderAllPrice = finder.findRequiredViewAsType(source, R.id.pro_order_all_price, "field 'proOrderAllPrice'", TextView.class);
      target.orderWuLiu = finder.findRequiredViewAsType(source, R.id.order_wu_liu, "field 'orderWuLiu'", TextView.class);
      // orderXieyiButton is a CheckBox and still toggles on click. onViewClicked has no case for
      // this id, so a click only changes the checked state that goPlaceOrder reads.
      view = finder.findRequiredView(source, R.id.order_xieyi_button, "field 'orderXieyiButton' and method 'onViewClicked'");
      target.orderXieyiButton = finder.castView(view, R.id.order_xieyi_button, "field 'orderXieyiButton'");
      orderXieyiButtonClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // No click listener is attached here; the activity sets its own checked-change listener on
      // this box in initView.
      target.orderJifenButton = finder.findRequiredViewAsType(source, R.id.order_jifen_button, "field 'orderJifenButton'", CheckBox.class);
      view = finder.findRequiredView(source, R.id.order_user_xieyi, "field 'orderUserXieyi' and method 'onViewClicked'");
      target.orderUserXieyi = finder.castView(view, R.id.order_user_xieyi, "field 'orderUserXieyi'");
      orderUserXieyiClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.proOrderInfo = finder.findRequiredViewAsType(source, R.id.pro_order_info, "field 'proOrderInfo'", EditText.class);
      target.proOrderShishouPrice = finder.findRequiredViewAsType(source, R.id.pro_order_shishou_price, "field 'proOrderShishouPrice'", TextView.class);
      view = finder.findRequiredView(source, R.id.queding_order_btn, "field 'quedingOrderBtn' and method 'onViewClicked'");
      target.quedingOrderBtn = finder.castView(view, R.id.queding_order_btn, "field 'quedingOrderBtn'");
      quedingOrderBtnClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.orderProductJifen = finder.findRequiredViewAsType(source, R.id.order_product_jifen, "field 'orderProductJifen'", TextView.class);
      target.orderProductJifenLl = finder.findRequiredViewAsType(source, R.id.order_product_jifen_ll, "field 'orderProductJifenLl'", LinearLayout.class);
      target.orderYouhuiQuanLl = finder.findRequiredViewAsType(source, R.id.order_youhui_quan_ll, "field 'orderYouhuiQuanLl'", LinearLayout.class);
      target.orderFaPiao = finder.findRequiredViewAsType(source, R.id.order_fa_piao, "field 'orderFaPiao'", TextView.class);
      view = finder.findRequiredView(source, R.id.order_fa_piao_ll, "field 'orderFaPiaoLl' and method 'onViewClicked'");
      target.orderFaPiaoLl = finder.castView(view, R.id.order_fa_piao_ll, "field 'orderFaPiaoLl'");
      orderFaPiaoLlClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Clears in three stages: the activity's fields, then the click listeners through the saved
     * views, then target itself, which marks this unbinder as spent.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second call would otherwise reach setOnClickListener on the already-nulled saved views
      // and fail there.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.morenAddressMoren = null;
      target.morenAddressName = null;
      target.morenAddressPhone = null;
      target.morenAddressAddress = null;
      target.proOrderNewAddress = null;
      target.orderOldAddress = null;
      target.orderProductList = null;
      target.orderProductPrice = null;
      target.orderProductYunfei = null;
      target.orderYouhuiQuan = null;
      target.proOrderNum = null;
      target.proOrderAllPrice = null;
      target.orderWuLiu = null;
      target.orderXieyiButton = null;
      target.orderJifenButton = null;
      target.orderUserXieyi = null;
      target.proOrderInfo = null;
      target.proOrderShishouPrice = null;
      target.quedingOrderBtn = null;
      target.orderProductJifen = null;
      target.orderProductJifenLl = null;
      target.orderYouhuiQuanLl = null;
      target.orderFaPiao = null;
      target.orderFaPiaoLl = null;

      // Removing the listeners drops the anonymous listeners' hold on target, so the views no
      // longer keep the activity reachable.
      proOrderNewAddressClickView.setOnClickListener(null);
      proOrderNewAddressClickView = null;
      orderOldAddressClickView.setOnClickListener(null);
      orderOldAddressClickView = null;
      orderYouhuiQuanClickView.setOnClickListener(null);
      orderYouhuiQuanClickView = null;
      orderXieyiButtonClickView.setOnClickListener(null);
      orderXieyiButtonClickView = null;
      orderUserXieyiClickView.setOnClickListener(null);
      orderUserXieyiClickView = null;
      quedingOrderBtnClickView.setOnClickListener(null);
      quedingOrderBtnClickView = null;
      orderFaPiaoLlClickView.setOnClickListener(null);
      orderFaPiaoLlClickView = null;

      this.target = null;
    }
  }
}
