/*
 * Binds ServiceOrderDetailsActivity's text views, item list and three action buttons from a root
 * view. Clicks on the pay, review, refund and back buttons all go to the activity's single
 * OnClick, which switches on the view id. The three action buttons are also cast and stored on the
 * activity so it can change their visibility. Each clickable view is kept in a field here so
 * unbind can remove its listener, and unbind then nulls every reference.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.view.ScrollListView;

public class ServiceOrderDetailsActivity_ViewBinding implements Unbinder {
  private ServiceOrderDetailsActivity target;

  /**
   * These four fields exist only so unbind can remove each view's click listener later.
   */
  private View viewBtPayorder;

  private View viewBtComment;

  private View viewBtGetmoneyback;

  private View viewBack;

  @UiThread
  public ServiceOrderDetailsActivity_ViewBinding(ServiceOrderDetailsActivity target) {
    // Uses the decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOrderDetailsActivity_ViewBinding(final ServiceOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view is not of
    // the given class.
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.tv_orderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tv_orderid'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
    target.lv_item = Utils.findRequiredViewAsType(source, R.id.lv_item, "field 'lv_item'", ScrollListView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // The description names both the field and the method, so an error for a missing view shows
    // both uses.
    view = Utils.findRequiredView(source, R.id.bt_payorder, "field 'bt_payorder' and method 'OnClick'");
    // castView checks that the already-found view is a TextView before it is stored on the
    // activity for visibility changes.
    target.bt_payorder = Utils.castView(view, R.id.bt_payorder, "field 'bt_payorder'", TextView.class);
    viewBtPayorder = view;
    // The debouncing listener ignores a tap that comes too soon after another, so quick repeated
    // taps do not start several payments or requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_comment, "field 'bt_comment' and method 'OnClick'");
    target.bt_comment = Utils.castView(view, R.id.bt_comment, "field 'bt_comment'", TextView.class);
    viewBtComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_getmoneyback, "field 'bt_getmoneyback' and method 'OnClick'");
    target.bt_getmoneyback = Utils.castView(view, R.id.bt_getmoneyback, "field 'bt_getmoneyback'", TextView.class);
    viewBtGetmoneyback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back view is not stored on the activity; only its listener is bound.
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
    ServiceOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second call fails the check above.
    this.target = null;

    target.tittle = null;
    target.tv_orderid = null;
    target.tv_status = null;
    target.tv_project = null;
    target.lv_item = null;
    target.tv_people = null;
    target.tv_shop = null;
    target.tv_money = null;
    target.bt_payorder = null;
    target.bt_comment = null;
    target.bt_getmoneyback = null;

    // Removing the listeners drops the anonymous listeners, which each hold a reference to the
    // activity.
    viewBtPayorder.setOnClickListener(null);
    viewBtPayorder = null;
    viewBtComment.setOnClickListener(null);
    viewBtComment = null;
    viewBtGetmoneyback.setOnClickListener(null);
    viewBtGetmoneyback = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
