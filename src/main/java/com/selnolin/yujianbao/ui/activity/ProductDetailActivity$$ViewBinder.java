/*
 * Binds the views of a ProductDetailActivity layout into the activity's fields and sends clicks on
 * twelve of them to its single onViewClicked method. bind hands all the work to an InnerUnbinder,
 * whose constructor looks up each view by resource id through the Finder against the given source.
 * It assigns each view to the matching target field, and for clickable views it also attaches a
 * listener. The unbinder keeps its own reference to every clickable view so that unbind can detach
 * those listeners after the activity's fields have been cleared. unbind works once per bind, and a
 * second call throws.
 */
package com.selnolin.yujianbao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.view.ImageCycleView;

/**
 * Butter Knife binder for ProductDetailActivity; the type bound lets it also serve subclasses,
 * whose inherited fields get filled the same way.
 */
public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned unbinder is the only handle for undoing this binding, so the caller must keep
    // it until teardown.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target plus one private reference per click-bound view; its lifetime runs from
   * construction to the single unbind call.
   */
  protected static class InnerUnbinder<T extends ProductDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses null here as its already-unbound
     * marker.
     */
    protected T target;

    /**
     * Each of these twelve fields keeps a click-bound view so unbind can remove its listener even
     * though the matching target field is nulled first.
     */
    private View view2131297141;

    private View view2131297140;

    private View view2131297147;

    private View view2131297138;

    private View view2131297150;

    private View view2131297151;

    private View view2131297176;

    private View view2131297144;

    private View view2131297161;

    private View view2131297152;

    private View view2131297136;

    private View view2131297137;

    /**
     * Fills every annotated field of the target in layout-lookup order; any required view that is
     * absent or of the wrong type makes the lookup throw with the quoted field description, so
     * binding stops partway.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each click-bound view so that the same instance can be cast into the field,
      // remembered here and given a listener.
      View view;
      target.productBannerView = finder.findRequiredViewAsType(source, R.id.product_banner_view, "field 'productBannerView'", ImageCycleView.class);
      target.productDetailTitle = finder.findRequiredViewAsType(source, R.id.product_detail_title, "field 'productDetailTitle'", TextView.class);
      target.productDetailPrice = finder.findRequiredViewAsType(source, R.id.product_detail_price, "field 'productDetailPrice'", TextView.class);
      // Click-bound views are fetched untyped first and then cast, because the same lookup serves
      // both the field and the click binding; the message names both so a failure points at
      // either.
      view = finder.findRequiredView(source, R.id.product_detail_jian, "field 'productDetailJian' and method 'onViewClicked'");
      target.productDetailJian = finder.castView(view, R.id.product_detail_jian, "field 'productDetailJian'");
      // Saved before the listener is attached so unbind can reach this view regardless of what
      // happens to target.productDetailJian later.
      view2131297141 = view;
      // DebouncingOnClickListener ignores a click that arrives before the previous handled click
      // has been re-enabled by its posted callback, so a fast double tap runs doClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          // Every listener forwards to the same target method; onViewClicked tells the twelve
          // sources apart by view id.
          target.onViewClicked(view);
        }
      });
      target.productDetailNumber = finder.findRequiredViewAsType(source, R.id.product_detail_number, "field 'productDetailNumber'", TextView.class);
      view = finder.findRequiredView(source, R.id.product_detail_jia, "field 'productDetailJia' and method 'onViewClicked'");
      target.productDetailJia = finder.castView(view, R.id.product_detail_jia, "field 'productDetailJia'");
      view2131297140 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.product_detail_pl, "field 'productDetailPl' and method 'onViewClicked'");
      target.productDetailPl = finder.castView(view, R.id.product_detail_pl, "field 'productDetailPl'");
      view2131297147 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.productDetailPlCount = finder.findRequiredViewAsType(source, R.id.product_detail_pl_count, "field 'productDetailPlCount'", TextView.class);
      view = finder.findRequiredView(source, R.id.product_detail_cellect, "field 'productDetailCellect' and method 'onViewClicked'");
      target.productDetailCellect = finder.castView(view, R.id.product_detail_cellect, "field 'productDetailCellect'");
      view2131297138 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.productDetailCellectCount = finder.findRequiredViewAsType(source, R.id.product_detail_cellect_count, "field 'productDetailCellectCount'", TextView.class);
      target.productDetailYunfei = finder.findRequiredViewAsType(source, R.id.product_detail_yunfei, "field 'productDetailYunfei'", TextView.class);
      view = finder.findRequiredView(source, R.id.product_detail_rb_1, "field 'productDetailRb1' and method 'onViewClicked'");
      target.productDetailRb1 = finder.castView(view, R.id.product_detail_rb_1, "field 'productDetailRb1'");
      view2131297150 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.product_detail_rb_2, "field 'productDetailRb2' and method 'onViewClicked'");
      target.productDetailRb2 = finder.castView(view, R.id.product_detail_rb_2, "field 'productDetailRb2'");
      view2131297151 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      // Plain field bindings like this one only assign the view; no listener is attached and
      // nothing is remembered for unbind.
      target.productListRg = finder.findRequiredViewAsType(source, R.id.product_list_rg, "field 'productListRg'", RadioGroup.class);
      target.productDetailWeb = finder.findRequiredViewAsType(source, R.id.product_detail_web, "field 'productDetailWeb'", WebView.class);
      target.productDetailPingjia = finder.findRequiredViewAsType(source, R.id.product_detail_pingjia, "field 'productDetailPingjia'", RecyclerView.class);
      target.productDetailPingjiaNull = finder.findRequiredViewAsType(source, R.id.product_detail_pingjia_null, "field 'productDetailPingjiaNull'", TextView.class);
      view = finder.findRequiredView(source, R.id.product_pinglun_ll, "field 'productPinglunLl' and method 'onViewClicked'");
      target.productPinglunLl = finder.castView(view, R.id.product_pinglun_ll, "field 'productPinglunLl'");
      view2131297176 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.product_detail_pingjia_gengduo, "field 'productDetailPingjiaGengduo' and method 'onViewClicked'");
      target.productDetailPingjiaGengduo = finder.castView(view, R.id.product_detail_pingjia_gengduo, "field 'productDetailPingjiaGengduo'");
      view2131297144 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.productDetailPingjiaList = finder.findRequiredViewAsType(source, R.id.product_detail_pingjia_list, "field 'productDetailPingjiaList'", LinearLayout.class);
      target.productDetailSv = finder.findRequiredViewAsType(source, R.id.product_detail_sv, "field 'productDetailSv'", ScrollView.class);
      // The refresh layout is bound here but configured by the activity itself after binding.
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
      view = finder.findRequiredView(source, R.id.product_detail_zixun, "field 'productDetailZixun' and method 'onViewClicked'");
      target.productDetailZixun = finder.castView(view, R.id.product_detail_zixun, "field 'productDetailZixun'");
      view2131297161 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      target.productDetailShopcarCount = finder.findRequiredViewAsType(source, R.id.product_detail_shopcar_count, "field 'productDetailShopcarCount'", TextView.class);
      target.storeDetailShopcar = finder.findRequiredViewAsType(source, R.id.store_detail_shopcar, "field 'storeDetailShopcar'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.product_detail_shopcar, "field 'productDetailShopcar' and method 'onViewClicked'");
      target.productDetailShopcar = finder.castView(view, R.id.product_detail_shopcar, "field 'productDetailShopcar'");
      view2131297152 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      view = finder.findRequiredView(source, R.id.product_detail_addcar, "field 'productDetailAddcar' and method 'onViewClicked'");
      target.productDetailAddcar = finder.castView(view, R.id.product_detail_addcar, "field 'productDetailAddcar'");
      view2131297136 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      // Last of the twelve click-bound views; the constructor ends with every annotated field of
      // the target set to a non-null view.
      view = finder.findRequiredView(source, R.id.product_detail_buy, "field 'productDetailBuy' and method 'onViewClicked'");
      target.productDetailBuy = finder.castView(view, R.id.product_detail_buy, "field 'productDetailBuy'");
      view2131297137 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    }

    /**
     * Releases the activity's view references and the listeners that point back into it; it must
     * run only once per binding.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind, or one after the target was cleared, fails fast here before touching any
      // field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clears all twenty-eight bound fields so the activity no longer holds the view tree through
      // them.
      target.productBannerView = null;
      target.productDetailTitle = null;
      target.productDetailPrice = null;
      target.productDetailJian = null;
      target.productDetailNumber = null;
      target.productDetailJia = null;
      target.productDetailPl = null;
      target.productDetailPlCount = null;
      target.productDetailCellect = null;
      target.productDetailCellectCount = null;
      target.productDetailYunfei = null;
      target.productDetailRb1 = null;
      target.productDetailRb2 = null;
      target.productListRg = null;
      target.productDetailWeb = null;
      target.productDetailPingjia = null;
      target.productDetailPingjiaNull = null;
      target.productPinglunLl = null;
      target.productDetailPingjiaGengduo = null;
      target.productDetailPingjiaList = null;
      target.productDetailSv = null;
      target.refreshLayout = null;
      target.productDetailZixun = null;
      target.productDetailShopcarCount = null;
      target.storeDetailShopcar = null;
      target.productDetailShopcar = null;
      target.productDetailAddcar = null;
      target.productDetailBuy = null;

      // Each listener is removed from the view stored in the unbinder, not from the target field,
      // which is already null at this point.
      view2131297141.setOnClickListener(null);
      view2131297141 = null;
      view2131297140.setOnClickListener(null);
      view2131297140 = null;
      view2131297147.setOnClickListener(null);
      view2131297147 = null;
      view2131297138.setOnClickListener(null);
      view2131297138 = null;
      view2131297150.setOnClickListener(null);
      view2131297150 = null;
      view2131297151.setOnClickListener(null);
      view2131297151 = null;
      view2131297176.setOnClickListener(null);
      view2131297176 = null;
      view2131297144.setOnClickListener(null);
      view2131297144 = null;
      view2131297161.setOnClickListener(null);
      view2131297161 = null;
      view2131297152.setOnClickListener(null);
      view2131297152 = null;
      view2131297136.setOnClickListener(null);
      view2131297136 = null;
      view2131297137.setOnClickListener(null);
      view2131297137 = null;

      // Marks this unbinder as spent, which is what makes the check at the top reject a repeated
      // call.
      this.target = null;
    }
  }
}
