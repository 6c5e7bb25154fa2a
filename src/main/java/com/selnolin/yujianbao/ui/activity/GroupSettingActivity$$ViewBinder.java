/*
 * Connects the group settings screen's layout to its activity. bind creates an InnerUnbinder,
 * whose constructor looks up five required views by id and stores each one in the matching
 * activity field. It also gives the leave-group button a debouncing click listener that calls
 * onViewClicked. unbind undoes all of this exactly once, nulling the fields and detaching the
 * listener.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;

public class GroupSettingActivity$$ViewBinder<T extends GroupSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GroupSettingActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the button view so that unbind can still remove its click listener after the
     * activity's field has been nulled.
     */
    private View view2131296699;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.groupDetailRecy = finder.findRequiredViewAsType(source, R.id.group_detail_recy, "field 'groupDetailRecy'", RecyclerView.class);
      target.groupDetailCount = finder.findRequiredViewAsType(source, R.id.group_detail_count, "field 'groupDetailCount'", TextView.class);
      target.groupDetailOff = finder.findRequiredViewAsType(source, R.id.group_detail_off, "field 'groupDetailOff'", CheckBox.class);
      View view;
      view = finder.findRequiredView(source, R.id.group_detail_btn, "field 'groupDetailBtn' and method 'onViewClicked'");
      target.groupDetailBtn = finder.castView(view, R.id.group_detail_btn, "field 'groupDetailBtn'");
      view2131296699 = view;
      // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
      // been dispatched and the next frame has run, so a quick double tap opens only one dialog.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.groupDetailRefreshLayout = finder.findRequiredViewAsType(source, R.id.group_detail_refresh_layout, "field 'groupDetailRefreshLayout'", TwinklingRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind fails this check, because the end of this method clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.groupDetailRecy = null;
      target.groupDetailCount = null;
      target.groupDetailOff = null;
      target.groupDetailBtn = null;
      target.groupDetailRefreshLayout = null;

      view2131296699.setOnClickListener(null);
      view2131296699 = null;

      this.target = null;
    }
  }
}
