/*
 * Binds the views of a ScoreShopActivity layout into the activity's fields and routes clicks on
 * eight of them to the activity's single OnClick method, which tells them apart by view id. The
 * constructor looks up each view under the given root. A missing id, or a view of the wrong class,
 * makes the required lookup throw, and the quoted description names the field or method in that
 * error. Views that take clicks are also kept in this object's own fields, so unbind can detach
 * their listeners after the activity's fields are cleared. Construct once after the layout is
 * inflated, and call unbind exactly once when the screen is torn down.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.view.banner.ImageCycleView;

public class ScoreShopActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ScoreShopActivity target;

  /**
   * Private references to each clickable view, held apart from the activity's fields so their
   * listeners can still be removed in unbind. The last four views have no activity field at all.
   */
  private View rlDivideView;
  private View rlSortByScoreView;
  private View rlSortBySellView;
  private View rlSortByCommentView;
  private View backView;
  private View rlConfirmView;
  private View rlResetView;
  private View tvFuncNonetworkView;

  @UiThread
  public ScoreShopActivity_ViewBinding(ScoreShopActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreShopActivity_ViewBinding(final ScoreShopActivity target, View source) {
    this.target = target;

    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.main_right_drawer_layout = Utils.findRequiredViewAsType(source, R.id.main_right_drawer_layout, "field 'main_right_drawer_layout'", RelativeLayout.class);
    target.recycler_divide = Utils.findRequiredViewAsType(source, R.id.recycler_divide, "field 'recycler_divide'", RecyclerView.class);
    View view;
    // rl_divide is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_divide, "field 'rl_divide' and method 'OnClick'");
    target.rl_divide = Utils.castView(view, R.id.rl_divide, "field 'rl_divide'", RelativeLayout.class);
    rlDivideView = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the view
    // has run, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_sortbyscore, "field 'rl_sortbyscore' and method 'OnClick'");
    target.rl_sortbyscore = Utils.castView(view, R.id.rl_sortbyscore, "field 'rl_sortbyscore'", RelativeLayout.class);
    rlSortByScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sortbysell, "field 'rl_sortbysell' and method 'OnClick'");
    target.rl_sortbysell = Utils.castView(view, R.id.rl_sortbysell, "field 'rl_sortbysell'", RelativeLayout.class);
    rlSortBySellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sortbycomment, "field 'rl_sortbycomment' and method 'OnClick'");
    target.rl_sortbycomment = Utils.castView(view, R.id.rl_sortbycomment, "field 'rl_sortbycomment'", RelativeLayout.class);
    rlSortByCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_first_name = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tv_first_name'", TextView.class);
    target.rl_nonetwork = Utils.findRequiredViewAsType(source, R.id.rl_nonetwork, "field 'rl_nonetwork'", RelativeLayout.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageCycleView.class);
    // back, rl_confirm, rl_reset and tv_func_nonetwork are click targets only. The activity keeps
    // no field for them, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_confirm, "method 'OnClick'");
    rlConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reset, "method 'OnClick'");
    rlResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_func_nonetwork, "method 'OnClick'");
    tvFuncNonetworkView = view;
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
    // Reads and clears target first, so a second call sees null and throws instead of touching the
    // views twice.
    ScoreShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRefreshView = null;
    target.drawerLayout = null;
    target.main_right_drawer_layout = null;
    target.recycler_divide = null;
    target.rl_divide = null;
    target.input = null;
    target.recyclerView = null;
    target.rl_sortbyscore = null;
    target.rl_sortbysell = null;
    target.rl_sortbycomment = null;
    target.tv_first_name = null;
    target.rl_nonetwork = null;
    target.rl_nodata = null;
    target.banner = null;

    // Each listener captures the activity, so removing them stops the views from holding it. The
    // private references are then dropped too.
    rlDivideView.setOnClickListener(null);
    rlDivideView = null;
    rlSortByScoreView.setOnClickListener(null);
    rlSortByScoreView = null;
    rlSortBySellView.setOnClickListener(null);
    rlSortBySellView = null;
    rlSortByCommentView.setOnClickListener(null);
    rlSortByCommentView = null;
    backView.setOnClickListener(null);
    backView = null;
    rlConfirmView.setOnClickListener(null);
    rlConfirmView = null;
    rlResetView.setOnClickListener(null);
    rlResetView = null;
    tvFuncNonetworkView.setOnClickListener(null);
    tvFuncNonetworkView = null;
  }
}
