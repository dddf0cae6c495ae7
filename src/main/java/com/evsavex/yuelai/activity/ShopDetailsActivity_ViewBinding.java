/*
 * Wires a ShopDetailsActivity's views to its fields and sends clicks on five views to the
 * activity's OnClick handler, and unbind undoes both. The constructor looks up each view by id
 * under a source view. It stores seven of them in the activity's fields and keeps the five
 * clickable ones here so their listeners can be removed later. unbind may run only once after
 * construction, since a second call throws.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private ShopDetailsActivity target;

  /**
   * Held only so unbind can detach its click listener; the same holds for the other four View
   * fields.
   */
  private View viewBack;

  private View viewPrecontactSelf;

  private View viewPrecontactNormal;

  private View viewPrecontactNow;

  private View viewContact;

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the given description if the id is absent or the view has
    // another type.
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.rl_member = Utils.findRequiredViewAsType(source, R.id.rl_member, "field 'rl_member'", RelativeLayout.class);
    target.rl_normal = Utils.findRequiredViewAsType(source, R.id.rl_normal, "field 'rl_normal'", RelativeLayout.class);
    target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
    target.des_field = Utils.findRequiredViewAsType(source, R.id.des_field, "field 'des_field'", TextView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    // All five clickable views call the same OnClick, which must tell them apart by the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_precontact_self, "method 'OnClick'");
    viewPrecontactSelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_precontact_normal, "method 'OnClick'");
    viewPrecontactNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_precontact_now, "method 'OnClick'");
    viewPrecontactNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact, "method 'OnClick'");
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any repeat call fail at the check above.
    this.target = null;

    target.tv_address = null;
    target.tittle = null;
    target.rl_member = null;
    target.rl_normal = null;
    target.iv_shop = null;
    target.des_field = null;
    target.tv_attention = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPrecontactSelf.setOnClickListener(null);
    viewPrecontactSelf = null;
    viewPrecontactNormal.setOnClickListener(null);
    viewPrecontactNormal = null;
    viewPrecontactNow.setOnClickListener(null);
    viewPrecontactNow = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
  }
}
