/*
 * Binds SettingActivity's title field and wires five tappable views (address, personal info, about
 * us, exit and back) to the activity's single OnClick method. Only tittle is assigned to the
 * activity. The clickable views are kept in this binding's own fields, which are the only
 * references used later to remove their listeners. unbind clears the title field and every
 * listener, and a second call throws.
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

/**
 * Binds the title of SettingActivity and routes its five clickable rows to OnClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewRlAddress;

  private View viewRlPersonalinfo;

  private View viewRlAboutus;

  private View viewRlExit;

  private View viewBack;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the lookup root, so the activity's layout must be in place before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    // These rows have no field in the activity, so the binding's private field is the only
    // reference kept for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'OnClick'");
    viewRlAddress = view;
    // Each row's tap goes to OnClick with the row view itself, and the activity switches on its
    // id. The debouncing listener ignores a tap that comes right after another handled tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personalinfo, "method 'OnClick'");
    viewRlPersonalinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aboutus, "method 'OnClick'");
    viewRlAboutus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exit, "method 'OnClick'");
    viewRlExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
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
    SettingActivity target = this.target;
    // target is set to null straight after this check, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewRlPersonalinfo.setOnClickListener(null);
    viewRlPersonalinfo = null;
    viewRlAboutus.setOnClickListener(null);
    viewRlAboutus = null;
    viewRlExit.setOnClickListener(null);
    viewRlExit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
