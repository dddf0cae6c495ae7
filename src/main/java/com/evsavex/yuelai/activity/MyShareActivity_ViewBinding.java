/*
 * Binds MyShareActivity's annotated fields and its back-button handler to views in its layout, and
 * undoes that in unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one looks up each required id, casts it to the field's type and keeps the back view
 * so its listener can be cleared later. The lookups throw if an id is missing, so the layout must
 * already be set. unbind works once; a second call throws because target is already null.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.view.itemremove.ItemRemoveRecyclerView;

public class MyShareActivity_ViewBinding implements Unbinder {
  private MyShareActivity target;

  private View viewBack;

  @UiThread
  public MyShareActivity_ViewBinding(MyShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShareActivity_ViewBinding(final MyShareActivity target, View source) {
    this.target = target;

    View view;
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", ItemRemoveRecyclerView.class);
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
    // The debouncing listener drops rapid repeat clicks before passing the click on to OnClick.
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
    MyShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a later unbind call fail fast instead of clearing the fields
    // twice.
    this.target = null;

    target.xRefreshView = null;
    target.recyclerView = null;
    target.tittle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
