/*
 * Binds the address-entry screen's views to the activity's fields and sends clicks on the region
 * text and the submit button to the activity's single onViewClicked handler. bind hands back an
 * InnerUnbinder whose constructor does every lookup at once. The unbinder keeps the two clickable
 * views so that unbind can detach their listeners before it clears each bound field.
 */
package com.selnolin.yujianbao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

public class CreateAddressActivity$$ViewBinder<T extends CreateAddressActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CreateAddressActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the region text view after lookup so unbind can remove its click listener; it is cast
     * to TextView for the field.
     */
    private View view2131624045;

    private View view2131624047;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.creatAddressName = finder.findRequiredViewAsType(source, R.id.creat_address_name, "field 'creatAddressName'", EditText.class);
      target.creatAddressPhone = finder.findRequiredViewAsType(source, R.id.creat_address_phone, "field 'creatAddressPhone'", EditText.class);
      view2131624045 = finder.findRequiredView(source, R.id.creat_address_1, "field 'creatAddress1' and method 'onViewClicked'");
      target.creatAddress1 = (TextView) finder.castView(view2131624045, R.id.creat_address_1, "field 'creatAddress1'");
      // ButterKnife's debouncing listener drops a click that arrives while an earlier click is
      // still being dispatched, so a double tap opens the picker only once.
      view2131624045.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.creatAddress2 = finder.findRequiredViewAsType(source, R.id.creat_address_2, "field 'creatAddress2'", EditText.class);
      target.receiverAddMorenIcon = finder.findRequiredViewAsType(source, R.id.receiver_add_moren_icon, "field 'receiverAddMorenIcon'", CheckBox.class);
      // Holds the submit button for the same reason; both listeners call the same handler, which
      // switches on the view id.
      view2131624047 = finder.findRequiredView(source, R.id.btn_new_address, "field 'btnNewAddress' and method 'onViewClicked'");
      target.btnNewAddress = (Button) finder.castView(view2131624047, R.id.btn_new_address, "field 'btnNewAddress'");
      view2131624047.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call throws here, because the first one sets target to null at the end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.creatAddressName = null;
      target.creatAddressPhone = null;
      target.creatAddress1 = null;
      target.creatAddress2 = null;
      target.receiverAddMorenIcon = null;
      target.btnNewAddress = null;

      // Listeners are removed before the view references are dropped, so the views no longer call
      // back into the activity.
      view2131624045.setOnClickListener(null);
      view2131624045 = null;
      view2131624047.setOnClickListener(null);
      view2131624047 = null;

      this.target = null;
    }
  }
}
