/*
 * Binds JifenRuleActivity's required WebView from the inflated layout into its rules field. unbind
 * nulls that field and drops the binder's reference to the activity, so a second unbind throws.
 */
package com.selnolin.yujianbao.ui.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

public class JifenRuleActivity$$ViewBinder<T extends JifenRuleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends JifenRuleActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if R.id.jifen_rules_webview is missing or is not a WebView.
      target.jifenRulesWebview = finder.findRequiredViewAsType(source, R.id.jifen_rules_webview, "field 'jifenRulesWebview'", WebView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Clearing target at the end of unbind is what makes this guard reject a repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.jifenRulesWebview = null;

      this.target = null;
    }
  }
}
