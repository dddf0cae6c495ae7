/*
 * Connects ProductFragment to its layout: the constructor looks up each required view in source by
 * id, stores it in the matching fragment field, and routes clicks from six views to
 * target.OnClick. unbind reverses this by clearing the fields and click listeners, and may run
 * only once per binding because target is nulled on the first call.
 */
package com.evsavex.yuelai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.view.ScrollWebView;
import com.evsavex.yuelai.view.SlideDetailsLayout;
import com.evsavex.yuelai.view.banner.ImageCycleView;

public class ProductFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null once unbind has run, which is how a second unbind is detected.
   */
  private ProductFragment target;

  /**
   * Click-bound views are kept so unbind can remove their listeners.
   */
  private View fabUpSlideView;

  private View llPullUpView;

  private View backView;

  private View rlAddView;

  private View rlBuynowView;

  private View rlPointView;

  @UiThread
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a layout change fails here instead of later.
    target.wv_productpic = Utils.findRequiredViewAsType(source, R.id.wv_productpic, "field 'wv_productpic'", ScrollWebView.class);
    target.wv_product_des = Utils.findRequiredViewAsType(source, R.id.wv_product_des, "field 'wv_product_des'", ScrollWebView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageCycleView.class);
    target.sv_switch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'sv_switch'", SlideDetailsLayout.class);
    target.sv_goods_info = Utils.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'sv_goods_info'", ScrollView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    // fab_up_slide is both a field and a click source, so it is found once as a plain View and
    // then cast, sharing one lookup.
    view = Utils.findRequiredView(source, R.id.fab_up_slide, "field 'fab_up_slide' and method 'OnClick'");
    target.fab_up_slide = Utils.castView(view, R.id.fab_up_slide, "field 'fab_up_slide'", FloatingActionButton.class);
    fabUpSlideView = view;
    // DebouncingOnClickListener ignores a click that follows another one too soon, so rapid taps
    // do not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.tv_productname = Utils.findRequiredViewAsType(source, R.id.tv_productname, "field 'tv_productname'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
    // From here on views are looked up only for their click listener; the fragment holds no field
    // for them.
    view = Utils.findRequiredView(source, R.id.ll_pull_up, "method 'OnClick'");
    llPullUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add, "method 'OnClick'");
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buynow, "method 'OnClick'");
    rlBuynowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_point, "method 'OnClick'");
    rlPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFragment target = this.target;
    // Calling unbind twice throws rather than silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view hierarchy be collected while the fragment object lives on.
    target.wv_productpic = null;
    target.wv_product_des = null;
    target.banner = null;
    target.sv_switch = null;
    target.sv_goods_info = null;
    target.fl_content = null;
    target.fab_up_slide = null;
    target.tittle = null;
    target.tv_productname = null;
    target.tv_money = null;
    target.tv_store = null;

    // Removing the listeners drops the reference to target that each view held through its
    // anonymous listener.
    fabUpSlideView.setOnClickListener(null);
    fabUpSlideView = null;
    llPullUpView.setOnClickListener(null);
    llPullUpView = null;
    backView.setOnClickListener(null);
    backView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;
    rlBuynowView.setOnClickListener(null);
    rlBuynowView = null;
    rlPointView.setOnClickListener(null);
    rlPointView = null;
  }
}
