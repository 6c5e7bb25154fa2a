/*
 * Connects the personal-page layout to a PersonalFragment and later disconnects it. bind() builds
 * an InnerUnbinder, and its constructor does all the work at once. It looks up each required view
 * in the source, casts it, and stores it in the fragment's package-private fields. For the 18
 * clickable views it also installs a debounced listener that forwards to the fragment's single
 * onViewClicked(View), which tells them apart by id. The fragment must keep the returned Unbinder
 * and call unbind() exactly once when its view is torn down; a second call throws.
 */
package com.selnolin.yujianbao.ui.fragment;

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
import com.selnolin.yujianbao.ui.view.CircleImageView;

/**
 * Typed on any PersonalFragment subtype so the same binding code can write the fragment's fields
 * through T without casts.
 */
public class PersonalFragment$$ViewBinder<T extends PersonalFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every lookup and listener assignment happens inside the constructor, so when bind returns,
    // every listed field on target is already non-null or an exception has been thrown.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target plus its own reference to every view that received a listener. unbind() needs
   * those references because it clears the target's fields first and must still reach the same
   * views afterwards to remove their listeners.
   */
  protected static class InnerUnbinder<T extends PersonalFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses a null value here to detect a
     * repeated call.
     */
    protected T target;

    /**
     * Each of these View fields mirrors one clickable view. They are stored separately because one
     * view, the recognition entry, has no field on the target at all.
     */
    private View personalInfoLlView;

    private View personalSettingView;

    private View personalWodeJifenView;

    private View personalWodeQianbaoView;

    private View personalOrder1View;

    private View personalOrder2View;

    private View personalOrder3View;

    private View personalOrder4View;

    private View personalOrder5View;

    private View fragmentPersonalYouhuiquanView;

    private View fragmentPersonalGouwucheView;

    private View fragmentPersonalMessageView;

    private View fragmentPersonalTuijianView;

    private View fragmentPersonalYouqingmaView;

    private View fragmentPersonalPingjiaView;

    private View fragmentPersonalGuanzhuView;

    private View fragmentPersonalShoucangView;

    /**
     * Unlike the others, this view is bound only for its click, so this field is its only
     * reference.
     */
    private View fragmentPersonalRecognitionView;

    /**
     * If any id is missing from source, the finder raises an error naming the field or method in
     * the description string. Construction then aborts partway, with earlier fields on target
     * already assigned.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Combines lookup and type check; a view with this id but a different class fails here
      // rather than at first use.
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
      // For views that need both a field and a click handler, the view is looked up once as a
      // plain View, so the same instance can be cast for the field and kept for the listener.
      view = finder.findRequiredView(source, R.id.personal_info_ll, "field 'personalInfoLl' and method 'onViewClicked'");
      // The id and description are passed again so that a failed cast reports which field expected
      // which type.
      target.personalInfoLl = (LinearLayout) finder.castView(view, R.id.personal_info_ll, "field 'personalInfoLl'");
      personalInfoLlView = view;
      // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
      // handled. A fast double tap on any of these views therefore opens one activity rather than
      // two.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All handlers call the same method with the clicked view; the fragment's switch on
          // getId() decides what happens, so adding a view here also needs a matching case there.
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.personal_setting, "field 'personalSetting' and method 'onViewClicked'");
      target.personalSetting = (ImageView) finder.castView(view, R.id.personal_setting, "field 'personalSetting'");
      personalSettingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Display-only views get no listener and no separate View field, so unbind() only has to
      // null them on the target.
      target.personalInfoPic = finder.findRequiredViewAsType(source, R.id.personal_info_pic, "field 'personalInfoPic'", CircleImageView.class);
      target.personalInfoName = finder.findRequiredViewAsType(source, R.id.personal_info_name, "field 'personalInfoName'", TextView.class);
      target.personalInfoPhone = finder.findRequiredViewAsType(source, R.id.personal_info_phone, "field 'personalInfoPhone'", TextView.class);
      target.personalUpdateRenzheng = finder.findRequiredViewAsType(source, R.id.personal_update_renzheng, "field 'personalUpdateRenzheng'", TextView.class);
      target.personalInfoMoney = finder.findRequiredViewAsType(source, R.id.personal_info_money, "field 'personalInfoMoney'", TextView.class);
      view = finder.findRequiredView(source, R.id.personal_wode_jifen, "field 'personalWodeJifen' and method 'onViewClicked'");
      target.personalWodeJifen = (TextView) finder.castView(view, R.id.personal_wode_jifen, "field 'personalWodeJifen'");
      personalWodeJifenView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.personalQuanCount = finder.findRequiredViewAsType(source, R.id.personal_quan_count, "field 'personalQuanCount'", TextView.class);
      view = finder.findRequiredView(source, R.id.personal_wode_qianbao, "field 'personalWodeQianbao' and method 'onViewClicked'");
      target.personalWodeQianbao = (TextView) finder.castView(view, R.id.personal_wode_qianbao, "field 'personalWodeQianbao'");
      personalWodeQianbaoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.personal_order_1, "field 'personalOrder1' and method 'onViewClicked'");
      target.personalOrder1 = (LinearLayout) finder.castView(view, R.id.personal_order_1, "field 'personalOrder1'");
      personalOrder1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.personal_order_2, "field 'personalOrder2' and method 'onViewClicked'");
      target.personalOrder2 = (LinearLayout) finder.castView(view, R.id.personal_order_2, "field 'personalOrder2'");
      personalOrder2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.personal_order_3, "field 'personalOrder3' and method 'onViewClicked'");
      target.personalOrder3 = (LinearLayout) finder.castView(view, R.id.personal_order_3, "field 'personalOrder3'");
      personalOrder3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.personal_order_4, "field 'personalOrder4' and method 'onViewClicked'");
      target.personalOrder4 = (LinearLayout) finder.castView(view, R.id.personal_order_4, "field 'personalOrder4'");
      personalOrder4View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.personal_order_5, "field 'personalOrder5' and method 'onViewClicked'");
      target.personalOrder5 = (LinearLayout) finder.castView(view, R.id.personal_order_5, "field 'personalOrder5'");
      personalOrder5View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_personal_youhuiquan, "field 'fragmentPersonalYouhuiquan' and method 'onViewClicked'");
      target.fragmentPersonalYouhuiquan = (LinearLayout) finder.castView(view, R.id.fragment_personal_youhuiquan, "field 'fragmentPersonalYouhuiquan'");
      fragmentPersonalYouhuiquanView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_personal_gouwuche, "field 'fragmentPersonalGouwuche' and method 'onViewClicked'");
      target.fragmentPersonalGouwuche = (LinearLayout) finder.castView(view, R.id.fragment_personal_gouwuche, "field 'fragmentPersonalGouwuche'");
      fragmentPersonalGouwucheView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_personal_message, "field 'fragmentPersonalMessage' and method 'onViewClicked'");
      target.fragmentPersonalMessage = (LinearLayout) finder.castView(view, R.id.fragment_personal_message, "field 'fragmentPersonalMessage'");
      fragmentPersonalMessageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_personal_tuijian, "field 'fragmentPersonalTuijian' and method 'onViewClicked'");
      target.fragmentPersonalTuijian = (LinearLayout) finder.castView(view, R.id.fragment_personal_tuijian, "field 'fragmentPersonalTuijian'");
      fragmentPersonalTuijianView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_personal_youqingma, "field 'fragmentPersonalYouqingma' and method 'onViewClicked'");
      target.fragmentPersonalYouqingma = (LinearLayout) finder.castView(view, R.id.fragment_personal_youqingma, "field 'fragmentPersonalYouqingma'");
      fragmentPersonalYouqingmaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_personal_pingjia, "field 'fragmentPersonalPingjia' and method 'onViewClicked'");
      target.fragmentPersonalPingjia = (LinearLayout) finder.castView(view, R.id.fragment_personal_pingjia, "field 'fragmentPersonalPingjia'");
      fragmentPersonalPingjiaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_personal_guanzhu, "field 'fragmentPersonalGuanzhu' and method 'onViewClicked'");
      target.fragmentPersonalGuanzhu = (LinearLayout) finder.castView(view, R.id.fragment_personal_guanzhu, "field 'fragmentPersonalGuanzhu'");
      fragmentPersonalGuanzhuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fragment_personal_shoucang, "field 'fragmentPersonalShoucang' and method 'onViewClicked'");
      target.fragmentPersonalShoucang = (LinearLayout) finder.castView(view, R.id.fragment_personal_shoucang, "field 'fragmentPersonalShoucang'");
      fragmentPersonalShoucangView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The five order badges are filled with counts and shown or hidden by the fragment after
      // each data load; they are never clickable.
      target.btnOrderNotice1 = finder.findRequiredViewAsType(source, R.id.btn_order_notice_1, "field 'btnOrderNotice1'", TextView.class);
      target.btnOrderNotice2 = finder.findRequiredViewAsType(source, R.id.btn_order_notice_2, "field 'btnOrderNotice2'", TextView.class);
      target.btnOrderNotice3 = finder.findRequiredViewAsType(source, R.id.btn_order_notice_3, "field 'btnOrderNotice3'", TextView.class);
      target.btnOrderNotice4 = finder.findRequiredViewAsType(source, R.id.btn_order_notice_4, "field 'btnOrderNotice4'", TextView.class);
      target.btnOrderNotice5 = finder.findRequiredViewAsType(source, R.id.btn_order_notice_5, "field 'btnOrderNotice5'", TextView.class);
      // The description mentions only the method, since this id maps to no target field; the view
      // is still required, and a missing id still aborts binding.
      view = finder.findRequiredView(source, R.id.fragment_personal_recognition, "method 'onViewClicked'");
      fragmentPersonalRecognitionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Must be called at most once per bind; the fragment calls it from onDestroyView.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already nulled at the end of the first call and fails fast
      // instead of clearing views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the target's fields first stops the fragment from holding views of a destroyed
      // hierarchy. Any code that reads these fields after this point sees null.
      target.refreshLayout = null;
      target.personalInfoLl = null;
      target.personalSetting = null;
      target.personalInfoPic = null;
      target.personalInfoName = null;
      target.personalInfoPhone = null;
      target.personalUpdateRenzheng = null;
      target.personalInfoMoney = null;
      target.personalWodeJifen = null;
      target.personalQuanCount = null;
      target.personalWodeQianbao = null;
      target.personalOrder1 = null;
      target.personalOrder2 = null;
      target.personalOrder3 = null;
      target.personalOrder4 = null;
      target.personalOrder5 = null;
      target.fragmentPersonalYouhuiquan = null;
      target.fragmentPersonalGouwuche = null;
      target.fragmentPersonalMessage = null;
      target.fragmentPersonalTuijian = null;
      target.fragmentPersonalYouqingma = null;
      target.fragmentPersonalPingjia = null;
      target.fragmentPersonalGuanzhu = null;
      target.fragmentPersonalShoucang = null;
      target.btnOrderNotice1 = null;
      target.btnOrderNotice2 = null;
      target.btnOrderNotice3 = null;
      target.btnOrderNotice4 = null;
      target.btnOrderNotice5 = null;

      // Removing listeners releases the anonymous handlers, each of which captures target, so the
      // view tree no longer holds the fragment alive.
      personalInfoLlView.setOnClickListener(null);
      personalInfoLlView = null;
      personalSettingView.setOnClickListener(null);
      personalSettingView = null;
      personalWodeJifenView.setOnClickListener(null);
      personalWodeJifenView = null;
      personalWodeQianbaoView.setOnClickListener(null);
      personalWodeQianbaoView = null;
      personalOrder1View.setOnClickListener(null);
      personalOrder1View = null;
      personalOrder2View.setOnClickListener(null);
      personalOrder2View = null;
      personalOrder3View.setOnClickListener(null);
      personalOrder3View = null;
      personalOrder4View.setOnClickListener(null);
      personalOrder4View = null;
      personalOrder5View.setOnClickListener(null);
      personalOrder5View = null;
      fragmentPersonalYouhuiquanView.setOnClickListener(null);
      fragmentPersonalYouhuiquanView = null;
      fragmentPersonalGouwucheView.setOnClickListener(null);
      fragmentPersonalGouwucheView = null;
      fragmentPersonalMessageView.setOnClickListener(null);
      fragmentPersonalMessageView = null;
      fragmentPersonalTuijianView.setOnClickListener(null);
      fragmentPersonalTuijianView = null;
      fragmentPersonalYouqingmaView.setOnClickListener(null);
      fragmentPersonalYouqingmaView = null;
      fragmentPersonalPingjiaView.setOnClickListener(null);
      fragmentPersonalPingjiaView = null;
      fragmentPersonalGuanzhuView.setOnClickListener(null);
      fragmentPersonalGuanzhuView = null;
      fragmentPersonalShoucangView.setOnClickListener(null);
      fragmentPersonalShoucangView = null;
      // The recognition view is cleared only here, since it was never assigned to a target field.
      fragmentPersonalRecognitionView.setOnClickListener(null);
      fragmentPersonalRecognitionView = null;

      // Done last, so that this field stays non-null while the steps above run and becomes the
      // marker that the bindings are gone.
      this.target = null;
    }
  }
}
