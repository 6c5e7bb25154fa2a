/*
 * Binds HomeFragment's annotated view fields and its click handler to views looked up in a source,
 * and later clears them again. The bind method does no lookups itself; the InnerUnbinder
 * constructor finds and casts each view and attaches the listeners. The returned unbinder is what
 * the fragment keeps and calls once when its view is torn down.
 */
package com.selnolin.yujianbao.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookup work happens in the InnerUnbinder constructor, so a bad id fails here, during
    // bind.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach this view's click listener after the target's own fields are
     * nulled.
     */
    private View view2131296762;

    private View view2131296759;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string is what the error message names if the id is absent from the
      // source.
      view = finder.findRequiredView(source, R.id.home_search, "field 'homeSearch' and method 'onViewClicked'");
      target.homeSearch = finder.castView(view, R.id.home_search, "field 'homeSearch'");
      view2131296762 = view;
      // Both clickable views route to the same onViewClicked, which tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.home_message, "field 'homeMessage' and method 'onViewClicked'");
      target.homeMessage = finder.castView(view, R.id.home_message, "field 'homeMessage'");
      view2131296759 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      // These four views get no click handler, so lookup and cast happen in one step.
      target.messageNumber = finder.findRequiredViewAsType(source, R.id.message_number, "field 'messageNumber'", TextView.class);
      target.layXiaoxi = finder.findRequiredViewAsType(source, R.id.lay_xiaoxi, "field 'layXiaoxi'", LinearLayout.class);
      target.homeProRecy = finder.findRequiredViewAsType(source, R.id.home_pro_recy, "field 'homeProRecy'", RecyclerView.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.homeSearch = null;
      target.homeMessage = null;
      target.messageNumber = null;
      target.layXiaoxi = null;
      target.homeProRecy = null;
      target.refreshLayout = null;

      // Removing the listeners drops their captured reference to target.
      view2131296762.setOnClickListener(null);
      view2131296762 = null;
      view2131296759.setOnClickListener(null);
      view2131296759 = null;

      this.target = null;
    }
  }
}
