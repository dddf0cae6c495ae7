/*
 * Connects RegisterActivity's annotated fields and its OnClick handler to views in the layout. The
 * constructor looks up each view by id, stores it in the target's field and, for the five
 * clickable views, installs a debouncing listener that forwards to target.OnClick. unbind reverses
 * this by nulling those fields and detaching the listeners. The clickable views are held in
 * private fields so that unbind can reach them later.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View eyyView;

  private View backView;

  private View tvGetverycodeView;

  private View btCommitView;

  private View eyyConfirmView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no explicit root, views are searched from the activity window's decor view, so the
    // activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given type, and the description string names the field in that error.
    target.input_password = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'input_password'", EditText.class);
    target.input_password_confirm = Utils.findRequiredViewAsType(source, R.id.input_password_confirm, "field 'input_password_confirm'", EditText.class);
    // Views that are both a field and a click target are found once, then cast into the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.eyy, "field 'eyy' and method 'OnClick'");
    target.eyy = Utils.castView(view, R.id.eyy, "field 'eyy'", ImageView.class);
    eyyView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.input_verycode = Utils.findRequiredViewAsType(source, R.id.input_verycode, "field 'input_verycode'", EditText.class);
    target.input_phone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'input_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getverycode, "field 'tv_getverycode' and method 'OnClick'");
    target.tv_getverycode = Utils.castView(view, R.id.tv_getverycode, "field 'tv_getverycode'", TextView.class);
    tvGetverycodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eyy_confirm, "field 'eyy_confirm' and method 'OnClick'");
    target.eyy_confirm = Utils.castView(view, R.id.eyy_confirm, "field 'eyy_confirm'", ImageView.class);
    eyyConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.extend_code = Utils.findRequiredViewAsType(source, R.id.extend_code, "field 'extend_code'", EditText.class);
    // back and bt_commit have no field in the activity, so they are looked up only to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_commit, "method 'OnClick'");
    btCommitView = view;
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
    RegisterActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_password = null;
    target.input_password_confirm = null;
    target.eyy = null;
    target.tittle = null;
    target.input_verycode = null;
    target.input_phone = null;
    target.tv_getverycode = null;
    target.eyy_confirm = null;
    target.extend_code = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listener classes.
    eyyView.setOnClickListener(null);
    eyyView = null;
    tvGetverycodeView.setOnClickListener(null);
    tvGetverycodeView = null;
    eyyConfirmView.setOnClickListener(null);
    eyyConfirmView = null;
    backView.setOnClickListener(null);
    backView = null;
    btCommitView.setOnClickListener(null);
    btCommitView = null;
  }
}
