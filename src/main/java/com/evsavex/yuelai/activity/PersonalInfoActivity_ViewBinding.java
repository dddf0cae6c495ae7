/*
 * Binds six of PersonalInfoActivity's fields: the top view, the title, the head ImageView, the
 * nickname EditText, and the sex and birthday TextViews. It attaches debounced listeners to eight
 * views, and all eight forward to one OnClick, which has to tell them apart by the tapped view's
 * id. None of the clickable views is stored on the activity; each is kept here only so unbind can
 * detach it. unbind nulls the six fields, removes the eight listeners and nulls target, so a
 * second call throws.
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

/**
 * Binds the views of PersonalInfoActivity and routes its eight clickable rows to OnClick.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null guards against unbinding twice.
   */
  private PersonalInfoActivity target;

  /**
   * These eight fields match the eight clickable ids one to one. Adding a click target means
   * adding a field here, a listener in the constructor and a removal in unbind.
   */
  private View viewBack;

  private View viewRlConfirm;

  private View viewRl1;

  private View viewRlAddress;

  private View viewRlBirthday;

  private View viewRlSex;

  private View viewRlExit;

  private View viewRlChangepw;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // The window's decor view is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // top is looked up without a type, so the activity field receives it as a plain View.
    target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    // Each listener passes the tapped view through unchanged, so OnClick can branch on its id.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_confirm, "method 'OnClick'");
    viewRlConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl1, "method 'OnClick'");
    viewRl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'OnClick'");
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'OnClick'");
    viewRlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'OnClick'");
    viewRlSex = view;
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
    view = Utils.findRequiredView(source, R.id.rl_changepw, "method 'OnClick'");
    viewRlChangepw = view;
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
    // The target is copied to a local before the field is nulled, so the clearing below still has
    // an activity to write to.
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.tittle = null;
    target.iv_head = null;
    target.et_nickname = null;
    target.tv_sex = null;
    target.tv_birthday = null;

    // Detaching the listeners releases the anonymous classes that capture target; the views
    // themselves stay in the layout.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRlConfirm.setOnClickListener(null);
    viewRlConfirm = null;
    viewRl1.setOnClickListener(null);
    viewRl1 = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewRlBirthday.setOnClickListener(null);
    viewRlBirthday = null;
    viewRlSex.setOnClickListener(null);
    viewRlSex = null;
    viewRlExit.setOnClickListener(null);
    viewRlExit = null;
    viewRlChangepw.setOnClickListener(null);
    viewRlChangepw = null;
  }
}
