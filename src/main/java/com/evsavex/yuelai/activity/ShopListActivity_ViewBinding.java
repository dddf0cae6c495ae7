/*
 * Binds a ShopListActivity's views and click handling to its layout. The constructors look up
 * eleven required views by resource id and assign each to the matching field of the target. They
 * also attach debounced click listeners to the back, rl_city and rl_item views, and each listener
 * forwards the clicked view to target.OnClick. unbind undoes all of this by nulling those fields,
 * detaching the three listeners and dropping the stored view references. A binding can therefore
 * be unbound only once.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.view.banner.ImageCycleView;

public class ShopListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is how a second unbind
   * call is detected.
   */
  private ShopListActivity target;

  /**
   * Keeps the back view so that unbind can remove its listener. The next two fields do the same
   * for rl_city and rl_item.
   */
  private View view2131230762;

  private View view2131231218;

  private View view2131231240;

  @UiThread
  public ShopListActivity_ViewBinding(ShopListActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity
    // hierarchy. The activity's content view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopListActivity_ViewBinding(final ShopListActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with an exception if the id is absent or the view is
    // of another class, and the quoted field text appears in the message.
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.main_drawer_layout_city = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout_city, "field 'main_drawer_layout_city'", LinearLayout.class);
    target.lv_city = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'lv_city'", ListView.class);
    target.lv_distriction = Utils.findRequiredViewAsType(source, R.id.lv_distriction, "field 'lv_distriction'", ListView.class);
    target.lv_item = Utils.findRequiredViewAsType(source, R.id.lv_item, "field 'lv_item'", ListView.class);
    target.main_drawer_layout_item = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout_item, "field 'main_drawer_layout_item'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageCycleView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131230762 = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a quick double tap normally
    // reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "method 'OnClick'");
    view2131231218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item, "method 'OnClick'");
    view2131231240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListActivity target = this.target;
    // A repeated unbind throws here instead of silently clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field assigned in the constructor so the activity no longer holds references to
    // the bound views.
    target.xRefreshView = null;
    target.recyclerView = null;
    target.tv_province = null;
    target.tv_city = null;
    target.drawerLayout = null;
    target.main_drawer_layout_city = null;
    target.lv_city = null;
    target.lv_distriction = null;
    target.lv_item = null;
    target.main_drawer_layout_item = null;
    target.banner = null;

    // Each listener is detached before its reference is dropped, because once the field is null
    // the view can no longer be reached to detach it.
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131231218.setOnClickListener(null);
    view2131231218 = null;
    view2131231240.setOnClickListener(null);
    view2131231240 = null;
  }
}
