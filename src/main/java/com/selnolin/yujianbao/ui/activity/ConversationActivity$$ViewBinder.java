/*
 * Binds the two views that ConversationActivity uses to ButterKnife. bind creates an
 * InnerUnbinder, whose constructor finds group_view and root_view in source and stores them on the
 * target. unbind clears both fields and drops the target reference.
 */
package com.selnolin.yujianbao.ui.activity;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

public class ConversationActivity$$ViewBinder<T extends ConversationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ConversationActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      target.groupView = finder.findRequiredView(source, R.id.group_view, "field 'groupView'");
      target.rootView = finder.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    }

    @Override public void unbind() {
      // A second unbind finds target already null and throws, so each binding can be cleared once
      // only.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.groupView = null;
      target.rootView = null;
      target = null;
    }
  }
}
