/*
 * Attaches fifteen view fields of the shop-profile activity to views found by resource id, and
 * detaches them later. bind passes the target, finder and source to a new InnerUnbinder, whose
 * constructor does every lookup. The Unbinder it returns is the only handle for undoing those
 * assignments. Its unbind nulls each field it set and then drops its own target reference, so one
 * binding can be released only once.
 */
package com.selnolin.yujianbao.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.view.CircleImageView;

public class BusinessInfoActivity$$ViewBinder<T extends BusinessInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // A new unbinder is made on every call, so each bind has its own target reference and can be
    // released on its own.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * target points at the bound activity from construction until unbind, and null afterwards;
   * unbind relies on that null to detect a second release.
   */
  protected static class InnerUnbinder<T extends BusinessInfoActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType both finds the view in source and casts it to the field's type. The
      // quoted field name only labels the failure when a required view is absent or has another
      // type, so an id that is renamed in the layout breaks binding right here.
      target.businessInfoPic = finder.findRequiredViewAsType(source, R.id.business_info_pic, "field 'businessInfoPic'", CircleImageView.class);
      target.businessInfoName = finder.findRequiredViewAsType(source, R.id.business_info_name, "field 'businessInfoName'", TextView.class);
      target.editInfoName = finder.findRequiredViewAsType(source, R.id.edit_info_name, "field 'editInfoName'", LinearLayout.class);
      target.businessInfoUser = finder.findRequiredViewAsType(source, R.id.business_info_user, "field 'businessInfoUser'", TextView.class);
      target.editInfoXingbie = finder.findRequiredViewAsType(source, R.id.edit_info_xingbie, "field 'editInfoXingbie'", LinearLayout.class);
      target.businessInfoPhone = finder.findRequiredViewAsType(source, R.id.business_info_phone, "field 'businessInfoPhone'", TextView.class);
      target.editInfoAddress = finder.findRequiredViewAsType(source, R.id.edit_info_address, "field 'editInfoAddress'", LinearLayout.class);
      target.businessInfoAddress = finder.findRequiredViewAsType(source, R.id.business_info_address, "field 'businessInfoAddress'", TextView.class);
      target.editInfoMima = finder.findRequiredViewAsType(source, R.id.edit_info_mima, "field 'editInfoMima'", LinearLayout.class);
      target.businessInfoNumber = finder.findRequiredViewAsType(source, R.id.business_info_number, "field 'businessInfoNumber'", TextView.class);
      target.businessInfoImg1 = finder.findRequiredViewAsType(source, R.id.business_info_img_1, "field 'businessInfoImg1'", ImageView.class);
      target.businessInfoImg2 = finder.findRequiredViewAsType(source, R.id.business_info_img_2, "field 'businessInfoImg2'", ImageView.class);
      target.businessInfoImg3 = finder.findRequiredViewAsType(source, R.id.business_info_img_3, "field 'businessInfoImg3'", ImageView.class);
      target.businessInfoImg4 = finder.findRequiredViewAsType(source, R.id.business_info_img_4, "field 'businessInfoImg4'", ImageView.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    }

    @Override
    public void unbind() {
      // Copying the field to a local lets every clearing line below use it while this.target is
      // reset at the end.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Only fields assigned in the constructor are cleared, and each one is set to null, so views
      // are not held through the activity after release.
      target.businessInfoPic = null;
      target.businessInfoName = null;
      target.editInfoName = null;
      target.businessInfoUser = null;
      target.editInfoXingbie = null;
      target.businessInfoPhone = null;
      target.editInfoAddress = null;
      target.businessInfoAddress = null;
      target.editInfoMima = null;
      target.businessInfoNumber = null;
      target.businessInfoImg1 = null;
      target.businessInfoImg2 = null;
      target.businessInfoImg3 = null;
      target.businessInfoImg4 = null;
      target.refreshLayout = null;

      // Clearing target last is what makes a repeated unbind hit the IllegalStateException above
      // instead of nulling the fields again.
      this.target = null;
    }
  }
}
