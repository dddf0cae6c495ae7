/*
 * Binds BankInfoActivity's title and three input fields to the layout, and sends taps on the back
 * and submit views to its OnClick. unbind reverses both steps and keeps the two clickable views so
 * it can detach their listeners.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class BankInfoActivity_ViewBinding implements Unbinder {
  private BankInfoActivity target;

  private View view2131230762;

  private View view2131231377;

  @UiThread
  public BankInfoActivity_ViewBinding(BankInfoActivity target) {
    // The window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankInfoActivity_ViewBinding(final BankInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of a different type, naming the field
    // in the message.
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.et_bankname = Utils.findRequiredViewAsType(source, R.id.et_bankname, "field 'et_bankname'", EditText.class);
    target.et_bankno = Utils.findRequiredViewAsType(source, R.id.et_bankno, "field 'et_bankno'", EditText.class);
    target.et_bankuser = Utils.findRequiredViewAsType(source, R.id.et_bankuser, "field 'et_bankuser'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131230762 = view;
    // Debounced, so a quick double tap on submit does not call OnClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'OnClick'");
    view2131231377 = view;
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
    BankInfoActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;
    target.et_bankname = null;
    target.et_bankno = null;
    target.et_bankuser = null;

    // Detaching the listeners drops their references to the activity.
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131231377.setOnClickListener(null);
    view2131231377 = null;
  }
}
