/*
 * Binds the activity's layout views to its fields and sends clicks on seven of them to the
 * activity's onViewClicked, and later undoes both. bind does no lookups itself: the InnerUnbinder
 * constructor performs every lookup and listener registration, so the target's fields are filled
 * by the time bind returns. The unbinder keeps the target and each clicked view so unbind can null
 * the fields and detach the listeners. Lookups are the required kind, so a layout lacking one of
 * these ids fails during binding rather than leaving a null field.
 */
package com.selnolin.yujianbao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

/**
 * Typed to OpenStoreAcitvity or a subclass so the constructor can assign the activity's
 * package-private view fields directly.
 */
public class OpenStoreAcitvity$$ViewBinder<T extends OpenStoreAcitvity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The Unbinder returned here is the only handle for releasing the bindings, so the caller must
    // keep it to unbind later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds exactly what unbind needs: the target whose fields it clears, plus one reference per
   * view that got a click listener.
   */
  protected static class InnerUnbinder<T extends OpenStoreAcitvity> implements Unbinder {
    /**
     * Each *ClickView field keeps the same View that received a listener, so unbind can remove
     * that listener without another lookup.
     */
    private View iv1ClickView;

    private View iv2ClickView;

    private View getYzmClickView;

    private View iv3ClickView;

    private View iv4ClickView;

    private View btnClickView;

    private View openStore3BtnClickView;

    /**
     * Set to null at the end of unbind, and that null is how a second unbind call is detected.
     */
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Looks up the id in source and casts it to the given class; the quoted text names the field
      // in the error raised when the view is missing or of another type.
      target.openStoreEtShopname = finder.findRequiredViewAsType(source, R.id.open_store_et_shopname, "field 'openStoreEtShopname'", EditText.class);
      target.openStoreContactName = finder.findRequiredViewAsType(source, R.id.open_store_contact_name, "field 'openStoreContactName'", EditText.class);
      target.openStoreEtTelephone = finder.findRequiredViewAsType(source, R.id.open_store_et_telephone, "field 'openStoreEtTelephone'", TextView.class);
      target.openStoreEtIdentifycode = finder.findRequiredViewAsType(source, R.id.open_store_et_identifycode, "field 'openStoreEtIdentifycode'", EditText.class);
      // Clickable views are fetched as plain Views first and cast separately, so one reference
      // serves the typed field, the stored click view and the listener.
      view = finder.findRequiredView(source, R.id.open_store_get_yzm, "field 'openStoreGetYzm' and method 'onViewClicked'");
      target.openStoreGetYzm = (Button) finder.castView(view, R.id.open_store_get_yzm, "field 'openStoreGetYzm'");
      getYzmClickView = view;
      // ButterKnife's debouncing listener drops a second click that arrives before the first one
      // has been handled, so a double tap on any of these views produces one onViewClicked call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);;
        }
      });
      target.openStoreEtAddress = finder.findRequiredViewAsType(source, R.id.open_store_et_address, "field 'openStoreEtAddress'", EditText.class);
      target.openStoreEtGongshangnum = finder.findRequiredViewAsType(source, R.id.open_store_et_gongshangnum, "field 'openStoreEtGongshangnum'", EditText.class);
      view = finder.findRequiredView(source, R.id.open_store_iv_1, "field 'openStoreIv1' and method 'onViewClicked'");
      target.openStoreIv1 = (ImageView) finder.castView(view, R.id.open_store_iv_1, "field 'openStoreIv1'");
      iv1ClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);;
        }
      });
      view = finder.findRequiredView(source, R.id.open_store_iv_2, "field 'openStoreIv2' and method 'onViewClicked'");
      target.openStoreIv2 = (ImageView) finder.castView(view, R.id.open_store_iv_2, "field 'openStoreIv2'");
      iv2ClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);;
        }
      });
      view = finder.findRequiredView(source, R.id.open_store_iv_3, "field 'openStoreIv3' and method 'onViewClicked'");
      target.openStoreIv3 = (ImageView) finder.castView(view, R.id.open_store_iv_3, "field 'openStoreIv3'");
      iv3ClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);;
        }
      });
      view = finder.findRequiredView(source, R.id.open_store_iv_4, "field 'openStoreIv4' and method 'onViewClicked'");
      target.openStoreIv4 = (ImageView) finder.castView(view, R.id.open_store_iv_4, "field 'openStoreIv4'");
      iv4ClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);;
        }
      });
      view = finder.findRequiredView(source, R.id.open_store_btn, "field 'openStoreBtn' and method 'onViewClicked'");
      target.openStoreBtn = (Button) finder.castView(view, R.id.open_store_btn, "field 'openStoreBtn'");
      btnClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);;
        }
      });
      // The three container panels fetched here are the ones whose visibility the activity
      // switches between.
      target.openStore1 = finder.findRequiredViewAsType(source, R.id.open_store_1, "field 'openStore1'", ScrollView.class);
      target.openStore2 = finder.findRequiredViewAsType(source, R.id.open_store_2, "field 'openStore2'", LinearLayout.class);
      target.tv_back_reason = finder.findRequiredViewAsType(source, R.id.tv_back_reason, "field 'tv_back_reason'", TextView.class);
      view = finder.findRequiredView(source, R.id.open_store_3_btn, "field 'openStore3Btn' and method 'onViewClicked'");
      target.openStore3Btn = (TextView) finder.castView(view, R.id.open_store_3_btn, "field 'openStore3Btn'");
      openStore3BtnClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);;
        }
      });
      target.openStore3 = finder.findRequiredViewAsType(source, R.id.open_store_3, "field 'openStore3'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a double unbind, since the first call has already nulled every stored
      // reference below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields drops the activity's references to the layout's views once the
      // bindings are released.
      target.openStoreEtShopname = null;
      target.openStoreContactName = null;
      target.openStoreEtTelephone = null;
      target.openStoreEtIdentifycode = null;
      target.openStoreGetYzm = null;
      target.openStoreEtAddress = null;
      target.openStoreEtGongshangnum = null;
      target.openStoreIv1 = null;
      target.openStoreIv2 = null;
      target.openStoreIv3 = null;
      target.openStoreIv4 = null;
      target.openStoreBtn = null;
      target.openStore1 = null;
      target.openStore2 = null;
      target.tv_back_reason = null;
      target.openStore3Btn = null;
      target.openStore3 = null;

      // The anonymous listeners capture the target, so they are detached before the view
      // references are dropped; otherwise the views would keep the activity reachable.
      getYzmClickView.setOnClickListener(null);
      getYzmClickView = null;
      iv1ClickView.setOnClickListener(null);
      iv1ClickView = null;
      iv2ClickView.setOnClickListener(null);
      iv2ClickView = null;
      iv3ClickView.setOnClickListener(null);
      iv3ClickView = null;
      iv4ClickView.setOnClickListener(null);
      iv4ClickView = null;
      btnClickView.setOnClickListener(null);
      btnClickView = null;
      openStore3BtnClickView.setOnClickListener(null);
      openStore3BtnClickView = null;

      // Marks this unbinder as used up for the guard at the top of unbind.
      this.target = null;
    }
  }
}
