/*
 * Binds six of the trial-center screen's views into the activity's fields with Butter Knife and
 * sends clicks on its back and retry views to OnClick. unbind detaches both listeners and nulls
 * those fields, and it may run only once.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.view.banner.ImageCycleView;

public class TryCenterActivity_ViewBinding implements Unbinder {
  /**
   * Not null while the views are bound. unbind clears it and throws if it is already null.
   */
  private TryCenterActivity target;

  /**
   * Kept only for removing their listeners, since neither click view is an activity field.
   */
  private View backView;
  private View tvFuncNonetworkView;

  @UiThread
  public TryCenterActivity_ViewBinding(TryCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TryCenterActivity_ViewBinding(final TryCenterActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws while the object is being built, so the layout must
    // contain all six bound ids and both click ids.
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.rl_nonetwork = Utils.findRequiredViewAsType(source, R.id.rl_nonetwork, "field 'rl_nonetwork'", RelativeLayout.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageCycleView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    // Both click views share one handler, which branches on the view id.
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
    TryCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRefreshView = null;
    target.recyclerView = null;
    target.tittle = null;
    target.rl_nonetwork = null;
    target.rl_nodata = null;
    target.banner = null;

    // The listeners are removed so that after unbind these views no longer hold a reference to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    tvFuncNonetworkView.setOnClickListener(null);
    tvFuncNonetworkView = null;
  }
}
