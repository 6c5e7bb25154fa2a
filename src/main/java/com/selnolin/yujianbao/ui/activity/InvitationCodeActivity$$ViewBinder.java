/*
 * Connects the invitation screen's QR image and four share buttons to the activity, and routes
 * every button's clicks to its single onViewClicked method. The constructor looks up each required
 * view and stores each button both in the target's field and in a private field of its own. It
 * then attaches a debouncing click listener to each button. unbind clears the target's fields and
 * detaches each stored listener, so the constructor and unbind must be kept in step whenever a
 * button is added or removed.
 */
package com.selnolin.yujianbao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

public class InvitationCodeActivity$$ViewBinder<T extends InvitationCodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InvitationCodeActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener from this exact view even after the target's field
     * has been nulled.
     */
    private View qqView;

    private View kongjianView;

    private View weixinView;

    private View pengyouquanView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;
      View view;
      target.invitionCode = finder.findRequiredViewAsType(source, R.id.invition_code, "field 'invitionCode'", ImageView.class);
      // The description string names both the field and the click method. It appears in the
      // exception thrown when the id is missing from the layout.
      view = finder.findRequiredView(source, R.id.invition_qq, "field 'invitionQq' and method 'onViewClicked'");
      // castView checks that the found view is a LinearLayout before it is stored.
      target.invitionQq = finder.<LinearLayout>castView(view, R.id.invition_qq, "field 'invitionQq'");
      qqView = view;
      // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
      // fast double tap starts one share instead of two.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All four listeners call the same method; onViewClicked tells the buttons apart by view
          // id.
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.invition_kongjian, "field 'invitionKongjian' and method 'onViewClicked'");
      target.invitionKongjian = finder.<LinearLayout>castView(view, R.id.invition_kongjian, "field 'invitionKongjian'");
      kongjianView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.invition_weixin, "field 'invitionWeixin' and method 'onViewClicked'");
      target.invitionWeixin = finder.<LinearLayout>castView(view, R.id.invition_weixin, "field 'invitionWeixin'");
      weixinView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.invition_pengyouquan, "field 'invitionPengyouquan' and method 'onViewClicked'");
      target.invitionPengyouquan = finder.<LinearLayout>castView(view, R.id.invition_pengyouquan, "field 'invitionPengyouquan'");
      pengyouquanView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Throws on a second unbind, because target is set to null only at the very end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.invitionCode = null;
      target.invitionQq = null;
      target.invitionKongjian = null;
      target.invitionWeixin = null;
      target.invitionPengyouquan = null;

      // Detaching the listeners stops them from calling into an activity whose fields have already
      // been cleared.
      qqView.setOnClickListener(null);
      qqView = null;
      kongjianView.setOnClickListener(null);
      kongjianView = null;
      weixinView.setOnClickListener(null);
      weixinView = null;
      pengyouquanView.setOnClickListener(null);
      pengyouquanView = null;

      target = null;
    }
  }
}
