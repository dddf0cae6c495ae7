/*
 * Wires an AddressEditActivity to its layout. The constructor looks up each required view under a
 * root view and stores the typed views in the activity's fields. Clicks on the more-function text,
 * the check image, the back button and the area-choosing row all go to the activity's single
 * OnClick handler. The four clickable views are also kept here so that unbind can later detach
 * their listeners. unbind clears both the activity's fields and those listeners, and it may run
 * only once.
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

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  private View morfuncView;
  private View ivCheckView;
  private View backView;
  private View rlChooseareaView;

  /**
   * Uses the window's decor view as the search root, so every bound view must sit somewhere in the
   * activity's content hierarchy.
   */
  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // The same found view is cast into a field and also given a click listener, so a missing id or
    // a wrong view type fails here at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.morfunc, "field 'morfunc' and method 'OnClick'");
    target.morfunc = Utils.castView(view, R.id.morfunc, "field 'morfunc'", TextView.class);
    morfuncView = view;
    // Each listener forwards the clicked view itself, and OnClick tells the four sources apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_area = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'et_area'", TextView.class);
    target.et_detailaddress = Utils.findRequiredViewAsType(source, R.id.et_detailaddress, "field 'et_detailaddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'iv_check' and method 'OnClick'");
    target.iv_check = Utils.castView(view, R.id.iv_check, "field 'iv_check'", ImageView.class);
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back and rl_choosearea views get only a listener and no activity field, so this binding
    // holds the only reference to them.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choosearea, "method 'OnClick'");
    rlChooseareaView = view;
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
    AddressEditActivity target = this.target;
    // The target is cleared before anything else, so a second call throws IllegalStateException
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;
    target.et_name = null;
    target.morfunc = null;
    target.et_phone = null;
    target.et_area = null;
    target.et_detailaddress = null;
    target.iv_check = null;

    morfuncView.setOnClickListener(null);
    morfuncView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    backView.setOnClickListener(null);
    backView = null;
    rlChooseareaView.setOnClickListener(null);
    rlChooseareaView = null;
  }
}
