/*
 * Connects a PrecontactActivity to its layout: the constructor finds each required view under the
 * source root, stores typed views in the activity's fields, and attaches click listeners to seven
 * views, all of which call the activity's single OnClick method. Each clickable view is also kept
 * in a field of this binding so that unbind can detach its listener later. unbind clears the
 * activity's fields and listeners, and it can succeed only once.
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
import com.evsavex.yuelai.view.ScrollListView;

public class PrecontactActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings were already
   * removed.
   */
  private PrecontactActivity target;

  /**
   * Each of these View fields keeps one clickable view so that unbind can remove its listener.
   * Views that only fill a field on the activity are not kept here.
   */
  private View view2131231532;

  private View view2131231533;

  private View view2131231451;

  private View view2131230762;

  private View view2131231287;

  private View view2131231205;

  private View view2131231221;

  @UiThread
  public PrecontactActivity_ViewBinding(PrecontactActivity target) {
    // Searches the whole window through the decor view, so the activity's content view must
    // already be set. Otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrecontactActivity_ViewBinding(final PrecontactActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view and casts it to TextView in one step. The description string appears in the
    // exception thrown when the id is missing or the view has the wrong type.
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    // This view needs both a field and a listener. It is looked up once as a plain View, kept for
    // unbind, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_single2_double, "field 'tv_single2_double' and method 'OnClick'");
    target.tv_single2_double = Utils.castView(view, R.id.tv_single2_double, "field 'tv_single2_double'", TextView.class);
    view2131231532 = view;
    // The debouncing listener ignores a second click that arrives before its reset runs on the
    // main thread, so a fast double tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view through, so OnClick tells the sources apart by
        // view id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_single_trible, "field 'tv_single_trible' and method 'OnClick'");
    target.tv_single_trible = Utils.castView(view, R.id.tv_single_trible, "field 'tv_single_trible'", TextView.class);
    view2131231533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_double2, "field 'tv_double2' and method 'OnClick'");
    target.tv_double2 = Utils.castView(view, R.id.tv_double2, "field 'tv_double2'", TextView.class);
    view2131231451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These views only fill fields on the activity. They get no listener and are not kept by the
    // binding.
    target.recycler_list_roomtype = Utils.findRequiredViewAsType(source, R.id.recycler_list_roomtype, "field 'recycler_list_roomtype'", RecyclerView.class);
    target.num_people = Utils.findRequiredViewAsType(source, R.id.num_people, "field 'num_people'", TextView.class);
    target.total_money = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'total_money'", TextView.class);
    target.lv_room = Utils.findRequiredViewAsType(source, R.id.lv_room, "field 'lv_room'", ScrollListView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    // Back, details, people-count and confirm are bound for clicks only, so the activity has no
    // field for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131230762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_precontact_details, "method 'OnClick'");
    view2131231287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_people_num, "method 'OnClick'");
    view2131231205 = view;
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
    PrecontactActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;
    target.tv_single2_double = null;
    target.tv_single_trible = null;
    target.tv_double2 = null;
    target.recycler_list_roomtype = null;
    target.num_people = null;
    target.total_money = null;
    target.lv_room = null;
    target.tv_pay_money = null;

    // Each anonymous listener captures the activity. Removing the listeners stops the views from
    // keeping the activity reachable after unbind.
    view2131231532.setOnClickListener(null);
    view2131231532 = null;
    view2131231533.setOnClickListener(null);
    view2131231533 = null;
    view2131231451.setOnClickListener(null);
    view2131231451 = null;
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131231287.setOnClickListener(null);
    view2131231287 = null;
    view2131231205.setOnClickListener(null);
    view2131231205 = null;
    view2131231221.setOnClickListener(null);
    view2131231221 = null;
  }
}
