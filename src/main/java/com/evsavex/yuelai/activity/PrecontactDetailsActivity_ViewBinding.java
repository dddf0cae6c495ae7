/*
 * Connects a PrecontactDetailsActivity to its layout: it fills the title and recycler fields and
 * makes clicks on the back and confirm views call the activity's OnClick. unbind clears those
 * fields and listeners and can succeed only once.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class PrecontactDetailsActivity_ViewBinding implements Unbinder {
  private PrecontactDetailsActivity target;

  private View view2131230762;

  private View view2131231221;

  @UiThread
  public PrecontactDetailsActivity_ViewBinding(PrecontactDetailsActivity target) {
    // Lookups search the window's decor view, so the content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrecontactDetailsActivity_ViewBinding(final PrecontactDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    // The back and confirm views have no field on the activity. They are kept here only so that
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131230762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_confirm, "method 'OnClick'");
    view2131231221 = view;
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
    PrecontactDetailsActivity target = this.target;
    // target is set to null on the first call, so any later call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;
    target.recycler_list = null;

    // Removing the listeners breaks the reference each anonymous listener holds to the activity.
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131231221.setOnClickListener(null);
    view2131231221 = null;
  }
}
