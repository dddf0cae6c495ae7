/*
 * Binds NewProductRecommendActivity's xRefreshView, recyclerView and tittle fields to views by id,
 * and sends back-button clicks to its OnClick method. The one-argument constructor uses the
 * window's decor view as the search root, so the layout must already be set; a missing required id
 * makes the lookup throw. unbind clears the fields and the back view's listener and may run only
 * once, because target is nulled first and a second call throws IllegalStateException.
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

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;

public class NewProductRecommendActivity_ViewBinding implements Unbinder {
  private NewProductRecommendActivity target;

  private View viewBack;

  @UiThread
  public NewProductRecommendActivity_ViewBinding(NewProductRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProductRecommendActivity_ViewBinding(final NewProductRecommendActivity target,
      View source) {
    this.target = target;

    View view;
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
    // Clicks pass through a debouncing listener, so rapid repeat taps reach OnClick only once.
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
    NewProductRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRefreshView = null;
    target.recyclerView = null;
    target.tittle = null;

    // Removing the listener stops the back view from calling into an activity whose bindings are
    // gone.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
