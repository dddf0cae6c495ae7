/*
 * Binds ProductCommentFragment's refresh view and list for Butter Knife. The constructor looks
 * both up by id and stores them in the fragment's fields. unbind nulls them again and may run only
 * once. No click listeners are set.
 */
package com.evsavex.yuelai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;

public class ProductCommentFragment_ViewBinding implements Unbinder {
  private ProductCommentFragment target;

  @UiThread
  public ProductCommentFragment_ViewBinding(ProductCommentFragment target, View source) {
    this.target = target;

    // Butter Knife throws if either id is missing from the layout or has the wrong view type.
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCommentFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRefreshView = null;
    target.recyclerView = null;
  }
}
