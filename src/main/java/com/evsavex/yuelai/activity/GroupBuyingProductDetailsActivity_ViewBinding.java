/*
 * Butter Knife view binding for GroupBuyingProductDetailsActivity: the constructor looks up every
 * view by resource id, stores typed references in the activity's fields, and routes each clickable
 * view to the activity's single OnClick(View) method. Twelve clickable views are also kept in this
 * class's own fields, so unbind() can later clear the activity's fields, detach each listener and
 * drop each reference. Construct once on the UI thread after the layout exists. Call unbind()
 * exactly once; a second call throws.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class GroupBuyingProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It stays non-null from construction until unbind(), which sets it to null
   * to mark the bindings as cleared.
   */
  private GroupBuyingProductDetailsActivity target;

  /**
   * Each of these View fields holds a clickable view only so that unbind() can remove its
   * listener. The later ones (ll_pull_up through rl_joinnow) have no matching field on the
   * activity, so this is the only reference to them.
   */
  private View fabUpSlideView;

  private View rlProductView;

  private View rlDetailsView;

  private View rlCommentView;

  private View rlJoingroupView;

  private View llPullUpView;

  private View backView;

  private View morfuncView;

  private View rlContactView;

  private View ivHomeView;

  private View rlMoregroupView;

  private View rlJoinnowView;

  @UiThread
  public GroupBuyingProductDetailsActivity_ViewBinding(GroupBuyingProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups run in declaration order, and each one is required. A missing id or a wrong view
   * type throws at once, naming the field or method in the quoted description, so the activity is
   * never left with a null binding.
   */
  @UiThread
  public GroupBuyingProductDetailsActivity_ViewBinding(final GroupBuyingProductDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it to the given class in one step, for views
    // that are only stored and never clicked.
    target.wv_productpic = Utils.findRequiredViewAsType(source, R.id.wv_productpic, "field 'wv_productpic'", ScrollWebView.class);
    target.wv_product_des = Utils.findRequiredViewAsType(source, R.id.wv_product_des, "field 'wv_product_des'", ScrollWebView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageCycleView.class);
    target.sv_switch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'sv_switch'", SlideDetailsLayout.class);
    target.sv_goods_info = Utils.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'sv_goods_info'", ScrollView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    // Views that are both a field and a click target are found untyped first, then cast with
    // castView. The untyped reference is kept for the listener and for unbind().
    view = Utils.findRequiredView(source, R.id.fab_up_slide, "field 'fab_up_slide' and method 'OnClick'");
    target.fab_up_slide = Utils.castView(view, R.id.fab_up_slide, "field 'fab_up_slide'", FloatingActionButton.class);
    fabUpSlideView = view;
    // Every click listener forwards the clicked view to target.OnClick, so the activity must tell
    // the sources apart by view id. DebouncingOnClickListener drops a repeat click that arrives
    // before the main thread re-enables clicks, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_productname = Utils.findRequiredViewAsType(source, R.id.tv_productname, "field 'tv_productname'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_product, "field 'rl_product' and method 'OnClick'");
    target.rl_product = Utils.castView(view, R.id.rl_product, "field 'rl_product'", RelativeLayout.class);
    rlProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_details, "field 'rl_details' and method 'OnClick'");
    target.rl_details = Utils.castView(view, R.id.rl_details, "field 'rl_details'", RelativeLayout.class);
    rlDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rl_comment' and method 'OnClick'");
    target.rl_comment = Utils.castView(view, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_ratio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'tv_ratio'", TextView.class);
    target.tv_money_past = Utils.findRequiredViewAsType(source, R.id.tv_money_past, "field 'tv_money_past'", TextView.class);
    target.tv_buy_money = Utils.findRequiredViewAsType(source, R.id.tv_buy_money, "field 'tv_buy_money'", TextView.class);
    target.tv_join_num = Utils.findRequiredViewAsType(source, R.id.tv_join_num, "field 'tv_join_num'", TextView.class);
    target.tv_less_num = Utils.findRequiredViewAsType(source, R.id.tv_less_num, "field 'tv_less_num'", TextView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_minute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tv_minute'", TextView.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
    target.rl_product_description = Utils.findRequiredViewAsType(source, R.id.rl_product_description, "field 'rl_product_description'", RelativeLayout.class);
    target.rl_product_num = Utils.findRequiredViewAsType(source, R.id.rl_product_num, "field 'rl_product_num'", RelativeLayout.class);
    target.iv_flag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'iv_flag'", ImageView.class);
    target.tv_join = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tv_join'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_joingroup, "field 'rl_joingroup' and method 'OnClick'");
    target.rl_joingroup = Utils.castView(view, R.id.rl_joingroup, "field 'rl_joingroup'", RelativeLayout.class);
    rlJoingroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_groupbuy_recommend = Utils.findRequiredViewAsType(source, R.id.tv_groupbuy_recommend, "field 'tv_groupbuy_recommend'", TextView.class);
    target.num_people = Utils.findRequiredViewAsType(source, R.id.num_people, "field 'num_people'", TextView.class);
    // From here on the views are bound only for clicks. The description names just the method, and
    // the activity gets no field for them.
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
    view = Utils.findRequiredView(source, R.id.morfunc, "method 'OnClick'");
    morfuncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact, "method 'OnClick'");
    rlContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'OnClick'");
    ivHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_moregroup, "method 'OnClick'");
    rlMoregroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_joinnow, "method 'OnClick'");
    rlJoinnowView = view;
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
    // Copies the target to a local before clearing the field, so the nulling below still reaches
    // the activity.
    GroupBuyingProductDetailsActivity target = this.target;
    // A second unbind() finds a null target and throws instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the view hierarchy after unbinding.
    // Any later use of these fields by the activity will hit null.
    target.wv_productpic = null;
    target.wv_product_des = null;
    target.banner = null;
    target.sv_switch = null;
    target.sv_goods_info = null;
    target.fl_content = null;
    target.fab_up_slide = null;
    target.tv_productname = null;
    target.tv_money = null;
    target.rl_product = null;
    target.rl_details = null;
    target.rl_comment = null;
    target.tv_ratio = null;
    target.tv_money_past = null;
    target.tv_buy_money = null;
    target.tv_join_num = null;
    target.tv_less_num = null;
    target.tv_hour = null;
    target.tv_minute = null;
    target.tv_second = null;
    target.rl_product_description = null;
    target.rl_product_num = null;
    target.iv_flag = null;
    target.tv_join = null;
    target.rl_joingroup = null;
    target.tv_groupbuy_recommend = null;
    target.num_people = null;

    // Detaches each listener before dropping the reference, so the views no longer hold anonymous
    // listeners that capture the activity.
    fabUpSlideView.setOnClickListener(null);
    fabUpSlideView = null;
    rlProductView.setOnClickListener(null);
    rlProductView = null;
    rlDetailsView.setOnClickListener(null);
    rlDetailsView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    rlJoingroupView.setOnClickListener(null);
    rlJoingroupView = null;
    llPullUpView.setOnClickListener(null);
    llPullUpView = null;
    backView.setOnClickListener(null);
    backView = null;
    morfuncView.setOnClickListener(null);
    morfuncView = null;
    rlContactView.setOnClickListener(null);
    rlContactView = null;
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
    rlMoregroupView.setOnClickListener(null);
    rlMoregroupView = null;
    rlJoinnowView.setOnClickListener(null);
    rlJoinnowView = null;
  }
}
