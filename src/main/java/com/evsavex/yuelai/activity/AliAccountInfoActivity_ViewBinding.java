/*
 * Binds an AliAccountInfoActivity's title and its two input fields from a root view. Clicks on the
 * back and submit views go through debouncing listeners to the activity's OnClick. The two
 * clickable views are held here only so that unbind can detach them. unbind nulls the three
 * fields, removes both listeners, and throws if it is called a second time.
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

public class AliAccountInfoActivity_ViewBinding implements Unbinder {
  private AliAccountInfoActivity target;

  private View backView;
  private View submitView;

  @UiThread
  public AliAccountInfoActivity_ViewBinding(AliAccountInfoActivity target) {
    // With no root given, lookups start at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliAccountInfoActivity_ViewBinding(final AliAccountInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    // Each lookup fails at once if the id is absent or the view is not an EditText, so layout
    // mistakes show up as soon as the screen is bound.
    target.et_bankno = Utils.findRequiredViewAsType(source, R.id.et_bankno, "field 'et_bankno'", EditText.class);
    target.et_bankuser = Utils.findRequiredViewAsType(source, R.id.et_bankuser, "field 'et_bankuser'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'OnClick'");
    submitView = view;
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
    AliAccountInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;
    target.et_bankno = null;
    target.et_bankuser = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
