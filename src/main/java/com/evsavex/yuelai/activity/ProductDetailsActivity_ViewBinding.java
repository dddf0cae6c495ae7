/*
 * Binds the product details screen's views to the activity's fields and sends their clicks to the
 * activity's single OnClick method. The constructor looks up each required view under a root view
 * and assigns it to the matching field. For clickable views it also attaches a debouncing listener
 * that calls target.OnClick with the clicked view, and it keeps that view in one of the view
 * fields. unbind is the counterpart. It nulls the activity's fields, removes every listener it
 * attached and clears its own references, and it may run only once.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.view.ScrollWebView;
import com.evsavex.yuelai.view.SlideDetailsLayout;
import com.evsavex.yuelai.view.banner.ImageCycleView;

/**
 * One instance serves one activity. The activity fields are valid from the end of the constructor
 * until unbind runs.
 */
public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. unbind sets it to null, and that null is the marker
   * that rejects a second unbind.
   */
  private ProductDetailsActivity target;

  /**
   * Each view field below keeps a view that had a click listener attached in the constructor. They
   * exist so that unbind can remove exactly those listeners, including on views that have no field
   * on the activity.
   */
  private View view2131230876;

  private View view2131231286;

  private View view2131231289;

  private View view2131231227;

  private View view2131231220;

  private View view2131231083;

  private View view2131230762;

  private View view2131231190;

  private View view2131231201;

  private View view2131231307;

  private View view2131231219;

  private View view2131231112;

  private View view2131231223;

  /**
   * Uses the decor view of the activity's window as the lookup root, so the search covers the
   * whole window hierarchy. The window must already have its content set, or the lookups fail.
   */
  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. Utils.findRequiredView throws IllegalStateException if an id is
   * absent under source, and the quoted description string becomes part of that error message. The
   * activity is left partly bound when that happens.
   */
  @UiThread
  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a lookup and a listener. Its value is
    // copied into the matching view field before the next lookup overwrites it.
    View view;
    target.wv_productpic = Utils.findRequiredViewAsType(source, R.id.wv_productpic, "field 'wv_productpic'", ScrollWebView.class);
    target.wv_product_des = Utils.findRequiredViewAsType(source, R.id.wv_product_des, "field 'wv_product_des'", ScrollWebView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageCycleView.class);
    target.sv_switch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'sv_switch'", SlideDetailsLayout.class);
    target.sv_goods_info = Utils.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'sv_goods_info'", ScrollView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    // The view is looked up once and used three times: cast into the activity field, kept for
    // unbind, and given the listener. The field and the listener therefore always refer to the
    // same object.
    view = Utils.findRequiredView(source, R.id.fab_up_slide, "field 'fab_up_slide' and method 'OnClick'");
    target.fab_up_slide = Utils.castView(view, R.id.fab_up_slide, "field 'fab_up_slide'", FloatingActionButton.class);
    view2131230876 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the main thread, so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners call the same activity method and pass the clicked view, so the activity
        // has to tell the buttons apart by the view's id.
        target.OnClick(p0);
      }
    });
    target.tv_productname = Utils.findRequiredViewAsType(source, R.id.tv_productname, "field 'tv_productname'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
    target.ll_normal_operation = Utils.findRequiredViewAsType(source, R.id.ll_normal_operation, "field 'll_normal_operation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_point, "field 'rl_point' and method 'OnClick'");
    target.rl_point = Utils.castView(view, R.id.rl_point, "field 'rl_point'", RelativeLayout.class);
    view2131231286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    target.des_tv_store = Utils.findRequiredViewAsType(source, R.id.des_tv_store, "field 'des_tv_store'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_product, "field 'rl_product' and method 'OnClick'");
    target.rl_product = Utils.castView(view, R.id.rl_product, "field 'rl_product'", RelativeLayout.class);
    view2131231289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_details, "field 'rl_details' and method 'OnClick'");
    target.rl_details = Utils.castView(view, R.id.rl_details, "field 'rl_details'", RelativeLayout.class);
    view2131231227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rl_comment' and method 'OnClick'");
    target.rl_comment = Utils.castView(view, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
    view2131231220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rl_product_description = Utils.findRequiredViewAsType(source, R.id.rl_product_description, "field 'rl_product_description'", RelativeLayout.class);
    target.rl_product_num = Utils.findRequiredViewAsType(source, R.id.rl_product_num, "field 'rl_product_num'", RelativeLayout.class);
    // From here on the views are only wired for clicks and have no activity field. The view field
    // is the only reference kept, and unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_pull_up, "method 'OnClick'");
    view2131231083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131230762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add, "method 'OnClick'");
    view2131231190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buynow, "method 'OnClick'");
    view2131231201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shopcart, "method 'OnClick'");
    view2131231307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "method 'OnClick'");
    view2131231219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.morfunc, "method 'OnClick'");
    view2131231112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact, "method 'OnClick'");
    view2131231223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Must run on the UI thread, at most once per binding. A second call throws because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a repeated call fails at the guard above instead
    // of touching fields that are already null.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view hierarchy. Code in the
    // activity that reads these fields after unbind gets null.
    target.wv_productpic = null;
    target.wv_product_des = null;
    target.banner = null;
    target.sv_switch = null;
    target.sv_goods_info = null;
    target.fl_content = null;
    target.fab_up_slide = null;
    target.tv_productname = null;
    target.tv_money = null;
    target.tv_store = null;
    target.ll_normal_operation = null;
    target.rl_point = null;
    target.iv_collect = null;
    target.des_tv_store = null;
    target.rl_product = null;
    target.rl_details = null;
    target.rl_comment = null;
    target.rl_product_description = null;
    target.rl_product_num = null;

    // The listeners capture the activity, so leaving them attached would keep the activity
    // reachable through its views. Each one is removed first, and then its reference is dropped.
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
    view2131231286.setOnClickListener(null);
    view2131231286 = null;
    view2131231289.setOnClickListener(null);
    view2131231289 = null;
    view2131231227.setOnClickListener(null);
    view2131231227 = null;
    view2131231220.setOnClickListener(null);
    view2131231220 = null;
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131231190.setOnClickListener(null);
    view2131231190 = null;
    view2131231201.setOnClickListener(null);
    view2131231201 = null;
    view2131231307.setOnClickListener(null);
    view2131231307 = null;
    view2131231219.setOnClickListener(null);
    view2131231219 = null;
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
    view2131231223.setOnClickListener(null);
    view2131231223 = null;
  }
}
