/*
 * Connects MineOrderDetailActivity's view fields and its two button click handlers to the views of
 * an inflated layout, and undoes that link later. bind only creates an InnerUnbinder; its
 * constructor looks up every view at once and assigns it to the matching field on the target. Both
 * buttons route clicks to the same target.onViewClicked method, and the button views are kept in
 * fields so unbind can detach their listeners. unbind must be called at most once per
 * InnerUnbinder: it clears every bound field, both listeners and its own target reference.
 */
package com.selnolin.yujianbao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.view.MyListView;

/**
 * The type bound T lets the binder write the activity's package-private view fields and call
 * onViewClicked directly.
 */
public class MineOrderDetailActivity$$ViewBinder<T extends MineOrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups happen inside the InnerUnbinder constructor, so the returned object exists only
    // once every required view has been found and assigned.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the one target it bound and the two clickable views, which are exactly the state unbind
   * needs to release.
   */
  protected static class InnerUnbinder<T extends MineOrderDetailActivity> implements Unbinder {
    /**
     * Cleared to null by unbind; a null value marks the bindings as already released.
     */
    protected T target;

    /**
     * The first button's view, kept only so unbind can remove its click listener.
     */
    private View view2131296898;

    private View view2131296901;

    /**
     * source is the object the Finder searches, so the same constructor serves whatever Finder and
     * root ButterKnife passes in.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails when the id is absent or the view has a different class; the
      // quoted string names the field in that error.
      target.mineOrderDetailStutaIv = finder.findRequiredViewAsType(source, R.id.mine_order_detail_stuta_iv, "field 'mineOrderDetailStutaIv'", ImageView.class);
      target.mineOrderDetailStutaTitle = finder.findRequiredViewAsType(source, R.id.mine_order_detail_stuta_title, "field 'mineOrderDetailStutaTitle'", TextView.class);
      target.mineOrderDetailName = finder.findRequiredViewAsType(source, R.id.mine_order_detail_name, "field 'mineOrderDetailName'", TextView.class);
      target.mineOrderDetailPhone = finder.findRequiredViewAsType(source, R.id.mine_order_detail_phone, "field 'mineOrderDetailPhone'", TextView.class);
      target.mineOrderDetailAddress = finder.findRequiredViewAsType(source, R.id.mine_order_detail_address, "field 'mineOrderDetailAddress'", TextView.class);
      target.mineOrderDetailProduct = finder.findRequiredViewAsType(source, R.id.mine_order_detail_product, "field 'mineOrderDetailProduct'", MyListView.class);
      target.mineOrderDetailYouhuiquan = finder.findRequiredViewAsType(source, R.id.mine_order_detail_youhuiquan, "field 'mineOrderDetailYouhuiquan'", TextView.class);
      target.mineOrderDetailJifen = finder.findRequiredViewAsType(source, R.id.mine_order_detail_jifen, "field 'mineOrderDetailJifen'", TextView.class);
      target.mineOrderDetailYoufei = finder.findRequiredViewAsType(source, R.id.mine_order_detail_youfei, "field 'mineOrderDetailYoufei'", TextView.class);
      target.mineOrderDetailPrice = finder.findRequiredViewAsType(source, R.id.mine_order_detail_price, "field 'mineOrderDetailPrice'", TextView.class);
      target.mineOrderDetailOrderId = finder.findRequiredViewAsType(source, R.id.mine_order_detail_order_id, "field 'mineOrderDetailOrderId'", TextView.class);
      target.mineOrderDetailOrderConfirmTime = finder.findRequiredViewAsType(source, R.id.mine_order_detail_order_confirm_time, "field 'mineOrderDetailOrderConfirmTime'", TextView.class);
      target.mineOrderDetailOrderPayTime = finder.findRequiredViewAsType(source, R.id.mine_order_detail_order_pay_time, "field 'mineOrderDetailOrderPayTime'", TextView.class);
      target.mineOrderDetailOrderPayTimeLl = finder.findRequiredViewAsType(source, R.id.mine_order_detail_order_pay_time_ll, "field 'mineOrderDetailOrderPayTimeLl'", LinearLayout.class);
      target.mineOrderDetailOrderFahuoTime = finder.findRequiredViewAsType(source, R.id.mine_order_detail_order_fahuo_time, "field 'mineOrderDetailOrderFahuoTime'", TextView.class);
      target.mineOrderDetailOrderFahuoTimeLl = finder.findRequiredViewAsType(source, R.id.mine_order_detail_order_fahuo_time_ll, "field 'mineOrderDetailOrderFahuoTimeLl'", LinearLayout.class);
      target.mineOrderDetailOrderShouhuoTime = finder.findRequiredViewAsType(source, R.id.mine_order_detail_order_shouhuo_time, "field 'mineOrderDetailOrderShouhuoTime'", TextView.class);
      target.mineOrderDetailOrderShouhuoTimeLl = finder.findRequiredViewAsType(source, R.id.mine_order_detail_order_shouhuo_time_ll, "field 'mineOrderDetailOrderShouhuoTimeLl'", LinearLayout.class);
      target.mineOrderDetailOrderWuliu = finder.findRequiredViewAsType(source, R.id.mine_order_detail_order_wuliu, "field 'mineOrderDetailOrderWuliu'", TextView.class);
      target.mineOrderDetailOrderLl = finder.findRequiredViewAsType(source, R.id.mine_order_detail_order_ll, "field 'mineOrderDetailOrderLl'", LinearLayout.class);
      target.mineOrderDetailOrderWuliuNumber = finder.findRequiredViewAsType(source, R.id.mine_order_detail_order_wuliu_number, "field 'mineOrderDetailOrderWuliuNumber'", TextView.class);
      target.mineOrderDetailOrderWuliuNumberLl = finder.findRequiredViewAsType(source, R.id.mine_order_detail_order_wuliu_number_ll, "field 'mineOrderDetailOrderWuliuNumberLl'", LinearLayout.class);
      target.mineOrderDetailOrderPayWay = finder.findRequiredViewAsType(source, R.id.mine_order_detail_order_pay_way, "field 'mineOrderDetailOrderPayWay'", TextView.class);
      target.mineOrderDetailOrderPayWayLl = finder.findRequiredViewAsType(source, R.id.mine_order_detail_order_pay_way_ll, "field 'mineOrderDetailOrderPayWayLl'", LinearLayout.class);
      target.mineOrderDetailDesc = finder.findRequiredViewAsType(source, R.id.mine_order_detail_desc, "field 'mineOrderDetailDesc'", TextView.class);
      target.mineOrderDetaiButtonLl = finder.findRequiredViewAsType(source, R.id.mine_order_detai_button_ll, "field 'mineOrderDetaiButtonLl'", LinearLayout.class);
      // Buttons take two steps: findRequiredView gets a plain View to attach the listener to, then
      // castView converts it for the typed field.
      view = finder.findRequiredView(source, R.id.mine_order_detai_button_1, "field 'mineOrderDetaiButton1' and method 'onViewClicked'");
      target.mineOrderDetaiButton1 = finder.castView(view, R.id.mine_order_detai_button_1, "field 'mineOrderDetaiButton1'");
      // Stored so unbind can reach this exact view after the local variable is reused for the
      // second button.
      view2131296898 = view;
      // DebouncingOnClickListener drops a click that arrives while a previous click is still being
      // handled, which stops a double tap firing onViewClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The listener captures the constructor's target parameter rather than this.target, so
          // it keeps calling the activity until unbind detaches it.
          target.onViewClicked(p0);
        }
      });
      // Same pattern as the first button; onViewClicked tells the two apart by view id.
      view = finder.findRequiredView(source, R.id.mine_order_detail_button_2, "field 'mineOrderDetailButton2' and method 'onViewClicked'");
      target.mineOrderDetailButton2 = finder.castView(view, R.id.mine_order_detail_button_2, "field 'mineOrderDetailButton2'");
      view2131296901 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // These lookups come after the button wiring, but order doesn't matter since each assigns an
      // independent field.
      target.mineOrderDetailFapiao = finder.findRequiredViewAsType(source, R.id.mine_order_detail_fapiao, "field 'mineOrderDetailFapiao'", TextView.class);
      target.mineOrderDetailNumber = finder.findRequiredViewAsType(source, R.id.mine_order_detail_number, "field 'mineOrderDetailNumber'", TextView.class);
      target.mineOrderDetailFapiaoLl = finder.findRequiredViewAsType(source, R.id.mine_order_detail_fapiao_ll, "field 'mineOrderDetailFapiaoLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Copies the field to a local so the null test and the resets use one reference; a second
      // unbind call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every field lets the views and their layout be released while the activity object
      // itself lives on.
      target.mineOrderDetailStutaIv = null;
      target.mineOrderDetailStutaTitle = null;
      target.mineOrderDetailName = null;
      target.mineOrderDetailPhone = null;
      target.mineOrderDetailAddress = null;
      target.mineOrderDetailProduct = null;
      target.mineOrderDetailYouhuiquan = null;
      target.mineOrderDetailJifen = null;
      target.mineOrderDetailYoufei = null;
      target.mineOrderDetailPrice = null;
      target.mineOrderDetailOrderId = null;
      target.mineOrderDetailOrderConfirmTime = null;
      target.mineOrderDetailOrderPayTime = null;
      target.mineOrderDetailOrderPayTimeLl = null;
      target.mineOrderDetailOrderFahuoTime = null;
      target.mineOrderDetailOrderFahuoTimeLl = null;
      target.mineOrderDetailOrderShouhuoTime = null;
      target.mineOrderDetailOrderShouhuoTimeLl = null;
      target.mineOrderDetailOrderWuliu = null;
      target.mineOrderDetailOrderLl = null;
      target.mineOrderDetailOrderWuliuNumber = null;
      target.mineOrderDetailOrderWuliuNumberLl = null;
      target.mineOrderDetailOrderPayWay = null;
      target.mineOrderDetailOrderPayWayLl = null;
      target.mineOrderDetailDesc = null;
      target.mineOrderDetaiButtonLl = null;
      target.mineOrderDetaiButton1 = null;
      target.mineOrderDetailButton2 = null;
      target.mineOrderDetailFapiao = null;
      target.mineOrderDetailNumber = null;
      target.mineOrderDetailFapiaoLl = null;

      // The listeners hold the activity, so removing them breaks that reference from the
      // still-existing views back to the target.
      view2131296898.setOnClickListener(null);
      view2131296898 = null;
      view2131296901.setOnClickListener(null);
      view2131296901 = null;

      // Set last, after every reset succeeds, so a later unbind call hits the
      // IllegalStateException above.
      this.target = null;
    }
  }
}
