/*
 * Binds the two views of a TheoryActivity from its layout by id into the activity's
 * package-private fields, and clears them again on unbind. bind returns an InnerUnbinder that does
 * the lookups in its constructor, so the fields are set as soon as bind returns.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

public class TheoryActivity$$ViewBinder<T extends TheoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TheoryActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails with an error naming the quoted field when the id has no view of the
      // expected type.
      target.theoryWebview = finder.findRequiredViewAsType(source, R.id.theory_webview, "field 'theoryWebview'", WebView.class);
      target.theoryRecy = finder.findRequiredViewAsType(source, R.id.theory_recy, "field 'theoryRecy'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.theoryWebview = null;
      target.theoryRecy = null;

      this.target = null;
    }
  }
}
