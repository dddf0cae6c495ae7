/*
 * Connects TryReportDetailsActivity's view fields to views in its layout and wires the back view
 * to the activity's OnClick handler, following ButterKnife's Unbinder contract. The constructor
 * looks up each view by resource id, checks and casts it to the declared type, and stores it
 * directly in the activity's package-visible fields, so the activity can use those fields only
 * after this binding has run. unbind reverses that work by releasing every field and detaching the
 * click listener. It may be called only once per binding.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.view.ScrollGridView;

public class TryReportDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which marks the binding as
   * spent so a second unbind throws.
   */
  private TryReportDetailsActivity target;

  /**
   * Back view kept so unbind can remove the click listener it was given, since the activity holds
   * no field for this view.
   */
  private View view2131230762;

  /**
   * Binds against the window's decor view, so every lookup searches the whole window content. The
   * activity's layout must already be set, or the required lookups below fail.
   */
  @UiThread
  public TryReportDetailsActivity_ViewBinding(TryReportDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view to search, and every lookup below is made under source.
   */
  @UiThread
  public TryReportDetailsActivity_ViewBinding(final TryReportDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing under source or the view is not of the given class. A layout that drops or retypes
    // any of these views therefore fails here, rather than later with a NullPointerException in
    // the activity.
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.tv_product = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tv_product'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", ScrollGridView.class);
    // Eight groups of five star ImageViews follow, each group with its own id prefix and fields
    // numbered 1 to 5. Adding or removing a star needs a matching line both here and in unbind.
    target.iv_seze_star1 = Utils.findRequiredViewAsType(source, R.id.iv_seze_star1, "field 'iv_seze_star1'", ImageView.class);
    target.iv_seze_star2 = Utils.findRequiredViewAsType(source, R.id.iv_seze_star2, "field 'iv_seze_star2'", ImageView.class);
    target.iv_seze_star3 = Utils.findRequiredViewAsType(source, R.id.iv_seze_star3, "field 'iv_seze_star3'", ImageView.class);
    target.iv_seze_star4 = Utils.findRequiredViewAsType(source, R.id.iv_seze_star4, "field 'iv_seze_star4'", ImageView.class);
    target.iv_seze_star5 = Utils.findRequiredViewAsType(source, R.id.iv_seze_star5, "field 'iv_seze_star5'", ImageView.class);
    target.iv_qiwei_star1 = Utils.findRequiredViewAsType(source, R.id.iv_qiwei_star1, "field 'iv_qiwei_star1'", ImageView.class);
    target.iv_qiwei_star2 = Utils.findRequiredViewAsType(source, R.id.iv_qiwei_star2, "field 'iv_qiwei_star2'", ImageView.class);
    target.iv_qiwei_star3 = Utils.findRequiredViewAsType(source, R.id.iv_qiwei_star3, "field 'iv_qiwei_star3'", ImageView.class);
    target.iv_qiwei_star4 = Utils.findRequiredViewAsType(source, R.id.iv_qiwei_star4, "field 'iv_qiwei_star4'", ImageView.class);
    target.iv_qiwei_star5 = Utils.findRequiredViewAsType(source, R.id.iv_qiwei_star5, "field 'iv_qiwei_star5'", ImageView.class);
    target.iv_kougan_star1 = Utils.findRequiredViewAsType(source, R.id.iv_kougan_star1, "field 'iv_kougan_star1'", ImageView.class);
    target.iv_kougan_star2 = Utils.findRequiredViewAsType(source, R.id.iv_kougan_star2, "field 'iv_kougan_star2'", ImageView.class);
    target.iv_kougan_star3 = Utils.findRequiredViewAsType(source, R.id.iv_kougan_star3, "field 'iv_kougan_star3'", ImageView.class);
    target.iv_kougan_star4 = Utils.findRequiredViewAsType(source, R.id.iv_kougan_star4, "field 'iv_kougan_star4'", ImageView.class);
    target.iv_kougan_star5 = Utils.findRequiredViewAsType(source, R.id.iv_kougan_star5, "field 'iv_kougan_star5'", ImageView.class);
    target.iv_gongxiao_star1 = Utils.findRequiredViewAsType(source, R.id.iv_gongxiao_star1, "field 'iv_gongxiao_star1'", ImageView.class);
    target.iv_gongxiao_star2 = Utils.findRequiredViewAsType(source, R.id.iv_gongxiao_star2, "field 'iv_gongxiao_star2'", ImageView.class);
    target.iv_gongxiao_star3 = Utils.findRequiredViewAsType(source, R.id.iv_gongxiao_star3, "field 'iv_gongxiao_star3'", ImageView.class);
    target.iv_gongxiao_star4 = Utils.findRequiredViewAsType(source, R.id.iv_gongxiao_star4, "field 'iv_gongxiao_star4'", ImageView.class);
    target.iv_gongxiao_star5 = Utils.findRequiredViewAsType(source, R.id.iv_gongxiao_star5, "field 'iv_gongxiao_star5'", ImageView.class);
    target.iv_sexiang_star1 = Utils.findRequiredViewAsType(source, R.id.iv_sexiang_star1, "field 'iv_sexiang_star1'", ImageView.class);
    target.iv_sexiang_star2 = Utils.findRequiredViewAsType(source, R.id.iv_sexiang_star2, "field 'iv_sexiang_star2'", ImageView.class);
    target.iv_sexiang_star3 = Utils.findRequiredViewAsType(source, R.id.iv_sexiang_star3, "field 'iv_sexiang_star3'", ImageView.class);
    target.iv_sexiang_star4 = Utils.findRequiredViewAsType(source, R.id.iv_sexiang_star4, "field 'iv_sexiang_star4'", ImageView.class);
    target.iv_sexiang_star5 = Utils.findRequiredViewAsType(source, R.id.iv_sexiang_star5, "field 'iv_sexiang_star5'", ImageView.class);
    target.iv_zhidi_star1 = Utils.findRequiredViewAsType(source, R.id.iv_zhidi_star1, "field 'iv_zhidi_star1'", ImageView.class);
    target.iv_zhidi_star2 = Utils.findRequiredViewAsType(source, R.id.iv_zhidi_star2, "field 'iv_zhidi_star2'", ImageView.class);
    target.iv_zhidi_star3 = Utils.findRequiredViewAsType(source, R.id.iv_zhidi_star3, "field 'iv_zhidi_star3'", ImageView.class);
    target.iv_zhidi_star4 = Utils.findRequiredViewAsType(source, R.id.iv_zhidi_star4, "field 'iv_zhidi_star4'", ImageView.class);
    target.iv_zhidi_star5 = Utils.findRequiredViewAsType(source, R.id.iv_zhidi_star5, "field 'iv_zhidi_star5'", ImageView.class);
    target.iv_fugan_star1 = Utils.findRequiredViewAsType(source, R.id.iv_fugan_star1, "field 'iv_fugan_star1'", ImageView.class);
    target.iv_fugan_star2 = Utils.findRequiredViewAsType(source, R.id.iv_fugan_star2, "field 'iv_fugan_star2'", ImageView.class);
    target.iv_fugan_star3 = Utils.findRequiredViewAsType(source, R.id.iv_fugan_star3, "field 'iv_fugan_star3'", ImageView.class);
    target.iv_fugan_star4 = Utils.findRequiredViewAsType(source, R.id.iv_fugan_star4, "field 'iv_fugan_star4'", ImageView.class);
    target.iv_fugan_star5 = Utils.findRequiredViewAsType(source, R.id.iv_fugan_star5, "field 'iv_fugan_star5'", ImageView.class);
    target.iv_gongxiao1_star1 = Utils.findRequiredViewAsType(source, R.id.iv_gongxiao1_star1, "field 'iv_gongxiao1_star1'", ImageView.class);
    target.iv_gongxiao1_star2 = Utils.findRequiredViewAsType(source, R.id.iv_gongxiao1_star2, "field 'iv_gongxiao1_star2'", ImageView.class);
    target.iv_gongxiao1_star3 = Utils.findRequiredViewAsType(source, R.id.iv_gongxiao1_star3, "field 'iv_gongxiao1_star3'", ImageView.class);
    target.iv_gongxiao1_star4 = Utils.findRequiredViewAsType(source, R.id.iv_gongxiao1_star4, "field 'iv_gongxiao1_star4'", ImageView.class);
    target.iv_gongxiao1_star5 = Utils.findRequiredViewAsType(source, R.id.iv_gongxiao1_star5, "field 'iv_gongxiao1_star5'", ImageView.class);
    // These four views are bound as plain TextView, like et_content, so the activity can call only
    // TextView methods on them.
    target.et_sex1 = Utils.findRequiredViewAsType(source, R.id.et_sex1, "field 'et_sex1'", TextView.class);
    target.et_age1 = Utils.findRequiredViewAsType(source, R.id.et_age1, "field 'et_age1'", TextView.class);
    target.et_age2 = Utils.findRequiredViewAsType(source, R.id.et_age2, "field 'et_age2'", TextView.class);
    target.et_skin = Utils.findRequiredViewAsType(source, R.id.et_skin, "field 'et_skin'", TextView.class);
    // Unlike the fields, the back view is looked up without a type check because only
    // setOnClickListener is called on it. The description string names the handler, for use in the
    // error message.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131230762 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // reset on the main thread, so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so the activity can switch on its id.
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local and clears the field before releasing views, so a repeated unbind
    // hits the null check and throws instead of running again.
    TryReportDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released while the activity object lives on. Any
    // activity code that touches these fields after unbind gets a NullPointerException.
    target.tittle = null;
    target.iv_product = null;
    target.tv_product = null;
    target.et_content = null;
    target.gridView = null;
    target.iv_seze_star1 = null;
    target.iv_seze_star2 = null;
    target.iv_seze_star3 = null;
    target.iv_seze_star4 = null;
    target.iv_seze_star5 = null;
    target.iv_qiwei_star1 = null;
    target.iv_qiwei_star2 = null;
    target.iv_qiwei_star3 = null;
    target.iv_qiwei_star4 = null;
    target.iv_qiwei_star5 = null;
    target.iv_kougan_star1 = null;
    target.iv_kougan_star2 = null;
    target.iv_kougan_star3 = null;
    target.iv_kougan_star4 = null;
    target.iv_kougan_star5 = null;
    target.iv_gongxiao_star1 = null;
    target.iv_gongxiao_star2 = null;
    target.iv_gongxiao_star3 = null;
    target.iv_gongxiao_star4 = null;
    target.iv_gongxiao_star5 = null;
    target.iv_sexiang_star1 = null;
    target.iv_sexiang_star2 = null;
    target.iv_sexiang_star3 = null;
    target.iv_sexiang_star4 = null;
    target.iv_sexiang_star5 = null;
    target.iv_zhidi_star1 = null;
    target.iv_zhidi_star2 = null;
    target.iv_zhidi_star3 = null;
    target.iv_zhidi_star4 = null;
    target.iv_zhidi_star5 = null;
    target.iv_fugan_star1 = null;
    target.iv_fugan_star2 = null;
    target.iv_fugan_star3 = null;
    target.iv_fugan_star4 = null;
    target.iv_fugan_star5 = null;
    target.iv_gongxiao1_star1 = null;
    target.iv_gongxiao1_star2 = null;
    target.iv_gongxiao1_star3 = null;
    target.iv_gongxiao1_star4 = null;
    target.iv_gongxiao1_star5 = null;
    target.et_sex1 = null;
    target.et_age1 = null;
    target.et_age2 = null;
    target.et_skin = null;

    // Removing the listener drops the anonymous listener's reference to target, and then the saved
    // view reference is cleared too.
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
  }
}
