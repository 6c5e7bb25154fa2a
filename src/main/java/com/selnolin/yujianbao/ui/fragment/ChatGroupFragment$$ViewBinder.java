/*
 * Binds ChatGroupFragment's inflated layout to its fields with Butter Knife's ViewBinder contract
 * and sends clicks on the two LinearLayouts to the fragment's onViewClicked. bind creates an
 * InnerUnbinder, whose constructor looks up each required view, assigns it and attaches the click
 * listeners. unbind reverses this by clearing the fragment's fields and the listeners. Calls must
 * run as bind, then unbind once; a second unbind throws.
 */
package com.selnolin.yujianbao.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

public class ChatGroupFragment$$ViewBinder<T extends ChatGroupFragment> implements ViewBinder<T> {

  /**
   * The returned unbinder is what the fragment keeps and must release when its view is destroyed.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChatGroupFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the clickable view so that unbind can detach its listener after the fragment's field
     * has been nulled.
     */
    private View fragmentGroupLlView;

    private View fragmentCircleLlView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails with an error built from this description string if the id is
      // absent from the inflated layout.
      view = finder.findRequiredView(source, R.id.fragment_group_ll, "field 'fragmentGroupLl' and method 'onViewClicked'");
      target.fragmentGroupLl = finder.castView(view, R.id.fragment_group_ll, "field 'fragmentGroupLl'");
      fragmentGroupLlView = view;
      // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap starts at most one
      // activity.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_circle_ll, "field 'fragmentCircleLl' and method 'onViewClicked'");
      target.fragmentCircleLl = finder.castView(view, R.id.fragment_circle_ll, "field 'fragmentCircleLl'");
      fragmentCircleLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.rong_container = finder.findRequiredViewAsType(source, R.id.rong_container, "field 'rong_container'", FrameLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a repeated call lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.fragmentGroupLl = null;
      target.fragmentCircleLl = null;
      target.rong_container = null;

      // Removing the listeners drops the views' references to the fragment, whose onViewClicked
      // they call.
      fragmentGroupLlView.setOnClickListener(null);
      fragmentGroupLlView = null;
      fragmentCircleLlView.setOnClickListener(null);
      fragmentCircleLlView = null;

      this.target = null;
    }
  }
}
