/*
 * Binds the help center's WebView. The InnerUnbinder constructor finds the required view with id
 * web_help_center and stores it in webHelpCenter, and unbind nulls both that field and its own
 * target.
 */
package com.selnolin.yujianbao.ui.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

public class HelpCenterActivity$$ViewBinder<T extends HelpCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HelpCenterActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.webHelpCenter = finder.findRequiredViewAsType(source, R.id.web_help_center, "field 'webHelpCenter'", WebView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind a second time throws, because the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.webHelpCenter = null;

      this.target = null;
    }
  }
}
