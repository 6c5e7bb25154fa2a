/*
 * ButterKnife binder for AboutUsActivity: bind looks up the web_about_us view in the source and
 * stores it in the activity's webAboutUs field, and the returned Unbinder later clears that field.
 */
package com.selnolin.yujianbao.ui.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AboutUsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Throws if the view is absent or is not a WebView.
      target.webAboutUs = finder.findRequiredViewAsType(source, R.id.web_about_us, "field 'webAboutUs'", WebView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.webAboutUs = null;

      this.target = null;
    }
  }
}
