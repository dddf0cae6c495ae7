package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.view.NoScrollViewPager;

/**
 * Binds the pager and the two bottom tabs of GroupBuyingActivity; both tabs call its OnClick.
 */
public class GroupBuyingActivity_ViewBinding implements Unbinder {
  private GroupBuyingActivity target;

  private View viewTvTabHome;

  private View viewTvTabOrder;

  @UiThread
  public GroupBuyingActivity_ViewBinding(GroupBuyingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBuyingActivity_ViewBinding(final GroupBuyingActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_home, "field 'tv_tab_home' and method 'OnClick'");
    target.tv_tab_home = Utils.castView(view, R.id.tv_tab_home, "field 'tv_tab_home'", TextView.class);
    viewTvTabHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_order, "field 'tv_tab_order' and method 'OnClick'");
    target.tv_tab_order = Utils.castView(view, R.id.tv_tab_order, "field 'tv_tab_order'", TextView.class);
    viewTvTabOrder = view;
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
    GroupBuyingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tv_tab_home = null;
    target.tv_tab_order = null;

    viewTvTabHome.setOnClickListener(null);
    viewTvTabHome = null;
    viewTvTabOrder.setOnClickListener(null);
    viewTvTabOrder = null;
  }
}
