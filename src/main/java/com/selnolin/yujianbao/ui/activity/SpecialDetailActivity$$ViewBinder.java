/*
 * Binds seven views of the detail layout into a SpecialDetailActivity: one CircleImageView, four
 * TextViews and two WebViews. bind builds an InnerUnbinder whose constructor looks each view up by
 * id and attaches no listeners. unbind clears the same fields and then the target, so a second
 * call throws.
 */
package com.selnolin.yujianbao.ui.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.view.CircleImageView;

public class SpecialDetailActivity$$ViewBinder<T extends SpecialDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SpecialDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws when a view is missing or has another type, and its message
      // uses the quoted field name.
      target.specialDetailPic = finder.findRequiredViewAsType(source, R.id.special_detail_pic, "field 'specialDetailPic'", CircleImageView.class);
      target.specialDetailName = finder.findRequiredViewAsType(source, R.id.special_detail_name, "field 'specialDetailName'", TextView.class);
      target.specialDetailType = finder.findRequiredViewAsType(source, R.id.special_detail_type, "field 'specialDetailType'", TextView.class);
      target.specialDetailFrom = finder.findRequiredViewAsType(source, R.id.special_detail_from, "field 'specialDetailFrom'", TextView.class);
      target.specialDetailDesc = finder.findRequiredViewAsType(source, R.id.special_detail_desc, "field 'specialDetailDesc'", TextView.class);
      target.specialDetailWeb1 = finder.findRequiredViewAsType(source, R.id.special_detail_web_1, "field 'specialDetailWeb1'", WebView.class);
      target.specialDetailWeb2 = finder.findRequiredViewAsType(source, R.id.special_detail_web_2, "field 'specialDetailWeb2'", WebView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.specialDetailPic = null;
      target.specialDetailName = null;
      target.specialDetailType = null;
      target.specialDetailFrom = null;
      target.specialDetailDesc = null;
      target.specialDetailWeb1 = null;
      target.specialDetailWeb2 = null;

      // Clearing target makes any later unbind throw at the check above.
      this.target = null;
    }
  }
}
