/*
 * Binds MainActivity's fields to views in its layout and routes clicks on the five tab containers
 * to onViewClicked. bind returns an InnerUnbinder, whose constructor looks up each view by id
 * through the Finder, assigns it to the activity and keeps its own reference to each clickable
 * container. unbind reverses this: it nulls the activity's fields, detaches the click listeners
 * and then clears the target, so a second unbind call throws.
 */
package com.selnolin.yujianbao.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnolin.yujianbao.R;

/**
 * bind does all its work in the InnerUnbinder constructor and returns that object; the caller
 * keeps it to call unbind later.
 */
public class MainActivity$$ViewBinder<T extends com.selnolin.yujianbao.ui.MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.selnolin.yujianbao.ui.MainActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    protected T target;

    /**
     * Kept apart from target.homeFragmentLl1 so unbind can still remove the listener after it has
     * nulled the activity's fields.
     */
    private View homeFragmentLl1View;

    private View homeFragmentLl2View;

    private View homeFragmentLl3View;

    private View homeFragmentLl4View;

    private View homeFragmentLl5View;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each findRequired call fails if the id is missing from source, and the text argument names
      // the field in that failure's message; findRequiredViewAsType also checks the view's class.
      target.mContainer = finder.findRequiredViewAsType(source, R.id.fl_main_fragment, "field 'mContainer'", FrameLayout.class);
      target.homeFragmentIv1 = finder.findRequiredViewAsType(source, R.id.home_fragment_iv_1, "field 'homeFragmentIv1'", ImageView.class);
      target.homeFragmentTv1 = finder.findRequiredViewAsType(source, R.id.home_fragment_tv_1, "field 'homeFragmentTv1'", TextView.class);
      // Looked up as a plain View first, because the same view is both cast into the LinearLayout
      // field and given the click listener.
      view = finder.findRequiredView(source, R.id.home_fragment_ll_1, "field 'homeFragmentLl1' and method 'onViewClicked'");
      target.homeFragmentLl1 = (LinearLayout) finder.castView(view, R.id.home_fragment_ll_1, "field 'homeFragmentLl1'");
      homeFragmentLl1View = view;
      // DebouncingOnClickListener passes clicks to doClick but drops a repeated click that arrives
      // before the previous one is released, so a double tap switches tabs once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // All five containers call the same method; onViewClicked tells them apart by view id.
          target.onViewClicked(v);
        }
      });
      target.homeFragmentIv2 = finder.findRequiredViewAsType(source, R.id.home_fragment_iv_2, "field 'homeFragmentIv2'", ImageView.class);
      target.homeFragmentTv2 = finder.findRequiredViewAsType(source, R.id.home_fragment_tv_2, "field 'homeFragmentTv2'", TextView.class);
      view = finder.findRequiredView(source, R.id.home_fragment_ll_2, "field 'homeFragmentLl2' and method 'onViewClicked'");
      target.homeFragmentLl2 = (LinearLayout) finder.castView(view, R.id.home_fragment_ll_2, "field 'homeFragmentLl2'");
      homeFragmentLl2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.homeFragmentIv3 = finder.findRequiredViewAsType(source, R.id.home_fragment_iv_3, "field 'homeFragmentIv3'", ImageView.class);
      target.homeFragmentTv3 = finder.findRequiredViewAsType(source, R.id.home_fragment_tv_3, "field 'homeFragmentTv3'", TextView.class);
      view = finder.findRequiredView(source, R.id.home_fragment_ll_3, "field 'homeFragmentLl3' and method 'onViewClicked'");
      target.homeFragmentLl3 = (LinearLayout) finder.castView(view, R.id.home_fragment_ll_3, "field 'homeFragmentLl3'");
      homeFragmentLl3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.homeFragmentIv4 = finder.findRequiredViewAsType(source, R.id.home_fragment_iv_4, "field 'homeFragmentIv4'", ImageView.class);
      target.homeFragmentTv4 = finder.findRequiredViewAsType(source, R.id.home_fragment_tv_4, "field 'homeFragmentTv4'", TextView.class);
      view = finder.findRequiredView(source, R.id.home_fragment_ll_4, "field 'homeFragmentLl4' and method 'onViewClicked'");
      target.homeFragmentLl4 = (LinearLayout) finder.castView(view, R.id.home_fragment_ll_4, "field 'homeFragmentLl4'");
      homeFragmentLl4View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.homeFragmentIv5 = finder.findRequiredViewAsType(source, R.id.home_fragment_iv_5, "field 'homeFragmentIv5'", ImageView.class);
      target.homeFragmentTv5 = finder.findRequiredViewAsType(source, R.id.home_fragment_tv_5, "field 'homeFragmentTv5'", TextView.class);
      view = finder.findRequiredView(source, R.id.home_fragment_ll_5, "field 'homeFragmentLl5' and method 'onViewClicked'");
      target.homeFragmentLl5 = (LinearLayout) finder.castView(view, R.id.home_fragment_ll_5, "field 'homeFragmentLl5'");
      homeFragmentLl5View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after an earlier unbind, so calling unbind twice fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Releases the activity's references to every bound view.
      target.mContainer = null;
      target.homeFragmentIv1 = null;
      target.homeFragmentTv1 = null;
      target.homeFragmentLl1 = null;
      target.homeFragmentIv2 = null;
      target.homeFragmentTv2 = null;
      target.homeFragmentLl2 = null;
      target.homeFragmentIv3 = null;
      target.homeFragmentTv3 = null;
      target.homeFragmentLl3 = null;
      target.homeFragmentIv4 = null;
      target.homeFragmentTv4 = null;
      target.homeFragmentLl4 = null;
      target.homeFragmentIv5 = null;
      target.homeFragmentTv5 = null;
      target.homeFragmentLl5 = null;

      // Listeners are removed through the saved views, because the activity fields were just set
      // to null.
      homeFragmentLl1View.setOnClickListener(null);
      homeFragmentLl1View = null;
      homeFragmentLl2View.setOnClickListener(null);
      homeFragmentLl2View = null;
      homeFragmentLl3View.setOnClickListener(null);
      homeFragmentLl3View = null;
      homeFragmentLl4View.setOnClickListener(null);
      homeFragmentLl4View = null;
      homeFragmentLl5View.setOnClickListener(null);
      homeFragmentLl5View = null;

      // Cleared last; this is what makes a later unbind throw.
      this.target = null;
    }
  }
}
