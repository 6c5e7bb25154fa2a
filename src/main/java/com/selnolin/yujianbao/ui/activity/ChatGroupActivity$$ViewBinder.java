/*
 * Binds three views of ChatGroupActivity to its fields and later clears them. bind hands the work
 * to InnerUnbinder, whose constructor finds each view by id in source. unbind nulls the same three
 * fields.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;

public class ChatGroupActivity$$ViewBinder<T extends ChatGroupActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChatGroupActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
      // text names the field in that error.
      target.chatGroupRecy = finder.findRequiredViewAsType(source, R.id.chat_group_recy, "field 'chatGroupRecy'", RecyclerView.class);
      target.chatGroupRefreshLayout = finder.findRequiredViewAsType(source, R.id.chat_group_refresh_layout, "field 'chatGroupRefreshLayout'", TwinklingRefreshLayout.class);
      target.llWushuju = finder.findRequiredViewAsType(source, R.id.ll_null, "field 'llWushuju'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of the first unbind, so a second call throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.chatGroupRecy = null;
      target.chatGroupRefreshLayout = null;
      target.llWushuju = null;

      this.target = null;
    }
  }
}
