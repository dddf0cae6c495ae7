/*
 * Assigns PicturesActivity's pager and page-counter fields from required id lookups. There are no
 * click bindings, so unbind only nulls those fields, and it throws if called a second time.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

/**
 * Binds the pager and the page counter of PicturesActivity.
 */
public class PicturesActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are set; null once unbound.
   */
  private PicturesActivity target;

  @UiThread
  public PicturesActivity_ViewBinding(PicturesActivity target) {
    // The decor view serves as the lookup root for the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicturesActivity_ViewBinding(final PicturesActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tv_index = null;
  }
}
