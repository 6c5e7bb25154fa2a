/*
 * Binds the edit-address screen's views into the fields of an EditAddressActivity instance and
 * connects clicks on the region field and the save button to the activity's onViewClicked. bind
 * hands all work to an InnerUnbinder, whose constructor looks up and stores each view. The
 * unbinder keeps its own references to the two clickable views, so unbind can remove their
 * listeners after the activity's fields are set to null. unbind works once per binding.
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

public class EditAddressActivity$$ViewBinder<T extends EditAddressActivity> implements ViewBinder<T> {
  /**
   * No lookup happens here; the InnerUnbinder constructor performs every view lookup and listener
   * attachment before this returns.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /** Simplest unbinder, a sublcass may have more if needed */
  protected static class InnerUnbinder<T extends EditAddressActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.editAddress1 so unbind can still reach the view after that field is
     * cleared.
     */
    private View editAddress1View;

    private View btnEditAddressView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.editAddressName = finder.findRequiredViewAsType(source, R.id.edit_address_name, "field 'editAddressName'", EditText.class);
      target.editAddressPhone = finder.findRequiredViewAsType(source, R.id.edit_address_phone, "field 'editAddressPhone'", EditText.class);
      View view;
      // Uses findRequiredView plus castView rather than findRequiredViewAsType because the same
      // view is both stored in the field and given a listener.
      view = finder.findRequiredView(source, R.id.edit_address_1, "field 'editAddress1' and method 'onViewClicked'");
      target.editAddress1 = finder.castView(view, R.id.edit_address_1, "field 'editAddress1'");
      editAddress1View = view;
      // The debouncing listener forwards the clicked view, so the activity's single onViewClicked
      // can tell the two views apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.editAddress2 = finder.findRequiredViewAsType(source, R.id.edit_address_2, "field 'editAddress2'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_edit_address, "field 'btnEditAddress' and method 'onViewClicked'");
      target.btnEditAddress = finder.castView(view, R.id.btn_edit_address, "field 'btnEditAddress'");
      btnEditAddressView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind on the same binding throws, because the last step below nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.editAddressName = null;
      target.editAddressPhone = null;
      target.editAddress1 = null;
      target.editAddress2 = null;
      target.btnEditAddress = null;

      // Listeners are removed through the kept references, since the activity's fields are already
      // null at this point.
      editAddress1View.setOnClickListener(null);
      editAddress1View = null;
      btnEditAddressView.setOnClickListener(null);
      btnEditAddressView = null;

      this.target = null;
    }
  }
}
