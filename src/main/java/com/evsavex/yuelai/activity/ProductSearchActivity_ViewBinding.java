/*
 * Binds nine fields of ProductSearchActivity: the XRefreshView, the search EditText, the result
 * RecyclerView, escBtn, the TagFlowLayout, hintTv, deleteIcon, fgx and the history LinearLayout.
 * Debounced taps on escBtn, deleteIcon and back are forwarded to the activity's OnClick. Any
 * missing id aborts construction before the binding is returned. unbind clears all nine fields and
 * the three listeners and nulls target, and it throws if called again.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the views of ProductSearchActivity and routes escBtn, back and deleteIcon to its OnClick.
 */
public class ProductSearchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; a null value marks the binding as already cleared.
   */
  private ProductSearchActivity target;

  /**
   * Click sources are kept apart from the activity fields, so unbind can still detach listeners
   * after those fields are nulled.
   */
  private View viewEscBtn;

  private View viewDeleteIcon;

  private View viewBack;

  @UiThread
  public ProductSearchActivity_ViewBinding(ProductSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSearchActivity_ViewBinding(final ProductSearchActivity target, View source) {
    this.target = target;

    View view;
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.editext = Utils.findRequiredViewAsType(source, R.id.editext, "field 'editext'", EditText.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // escBtn is both a field and a click source: one lookup is cast to TextView for the field and
    // stored untyped for the listener.
    view = Utils.findRequiredView(source, R.id.escBtn, "field 'escBtn' and method 'OnClick'");
    target.escBtn = Utils.castView(view, R.id.escBtn, "field 'escBtn'", TextView.class);
    viewEscBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.myFlow2 = Utils.findRequiredViewAsType(source, R.id.myFlow2, "field 'myFlow2'", TagFlowLayout.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hintTv, "field 'hintTv'", TextView.class);
    // deleteIcon follows the same pattern, cast to ImageView.
    view = Utils.findRequiredView(source, R.id.deleteIcon, "field 'deleteIcon' and method 'OnClick'");
    target.deleteIcon = Utils.castView(view, R.id.deleteIcon, "field 'deleteIcon'", ImageView.class);
    viewDeleteIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.fgx = Utils.findRequiredViewAsType(source, R.id.fgx, "field 'fgx'", ImageView.class);
    target.ll_searchhistory = Utils.findRequiredViewAsType(source, R.id.ll_searchhistory, "field 'll_searchhistory'", LinearLayout.class);
    // back has no activity field; only the listener and viewBack refer to it.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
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
    ProductSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRefreshView = null;
    target.editext = null;
    target.recycle = null;
    target.escBtn = null;
    target.myFlow2 = null;
    target.hintTv = null;
    target.deleteIcon = null;
    target.fgx = null;
    target.ll_searchhistory = null;

    // Listeners are removed after the fields are cleared; the order does not matter because the
    // two use separate references.
    viewEscBtn.setOnClickListener(null);
    viewEscBtn = null;
    viewDeleteIcon.setOnClickListener(null);
    viewDeleteIcon = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
