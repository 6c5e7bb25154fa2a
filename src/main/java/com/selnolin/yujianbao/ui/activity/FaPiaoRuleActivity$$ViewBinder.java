/*
 * Binds the FaPiaoRuleActivity's web_rule WebView to its webRule field and clears the field again
 * in unbind. It installs no listeners, so it keeps only the target. The target is nulled on the
 * first unbind, which makes a second call throw.
 */
package com.selnolin.yujianbao.ui.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

public class FaPiaoRuleActivity$$ViewBinder<T extends com.selnolin.yujianbao.ui.activity.FaPiaoRuleActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.selnolin.yujianbao.ui.activity.FaPiaoRuleActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Lookup fails here if the layout has no web_rule view.
      target.webRule = finder.findRequiredViewAsType(source, R.id.web_rule, "field 'webRule'", WebView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.webRule = null;

      this.target = null;
    }
  }
}
