/*
 * Connects AllShopActivity's annotated fields and its OnClick handler to the views of its layout,
 * and undoes both in unbind. The constructor looks up six views by id and hooks three clickable
 * views to OnClick through debouncing listeners. The clickable views are kept in fields so that
 * unbind can detach their listeners later.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;

public class AllShopActivity_ViewBinding implements Unbinder {
  private AllShopActivity target;

  private View view2131230762;

  private View view2131231206;

  private View view2131231250;

  @UiThread
  public AllShopActivity_ViewBinding(AllShopActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's layout must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllShopActivity_ViewBinding(final AllShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_district = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tv_district'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131230762 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so one quick
    // double tap cannot run the handler twice. All three views forward to the same OnClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choosearea, "method 'OnClick'");
    view2131231206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'OnClick'");
    view2131231250 = view;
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
    AllShopActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRefreshView = null;
    target.recyclerView = null;
    target.input = null;
    target.tv_province = null;
    target.tv_city = null;
    target.tv_district = null;

    // Listeners are removed and references cleared so the views no longer point back at the
    // activity.
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131231206.setOnClickListener(null);
    view2131231206 = null;
    view2131231250.setOnClickListener(null);
    view2131231250 = null;
  }
}
