/*
 * Looks up the views of a product report screen from a root view and stores each one in a field of
 * the given activity, then routes clicks on the back and rl_submit views to the activity's
 * OnClick. The one-argument constructor takes the window's decor view as the root and hands off to
 * the two-argument constructor, which does all the lookups at once. So the activity's content view
 * must already contain every listed id when a binding is built. unbind undoes the work: it drops
 * the activity reference, nulls each bound field and detaches both click listeners, and it can
 * succeed only once per binding.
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
import com.evsavex.yuelai.view.ScrollGridView;

/**
 * Implements Unbinder so the caller can keep this object and release the bindings later through
 * one call.
 */
public class TryProductReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses a null here to detect a second call.
   */
  private TryProductReportActivity target;

  /**
   * Keeps the back view so unbind can remove the listener set on it.
   */
  private View view2131230762;

  /**
   * Keeps the rl_submit view for the same reason as the back view.
   */
  private View view2131231314;

  /**
   * Searching from the decor view covers the whole window hierarchy, not only the content layout.
   */
  @UiThread
  public TryProductReportActivity_ViewBinding(TryProductReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TryProductReportActivity_ViewBinding(final TryProductReportActivity target, View source) {
    // Stored first so that unbind can reach the activity even if later steps are changed.
    this.target = target;

    // Reused for the two click targets, which need only a plain View and no typed field.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that error message.
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.tv_product = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tv_product'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // The id is gridview but the field is gridView, so a rename on either side must keep this
    // pairing.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", ScrollGridView.class);
    // Eight rows of five star ImageViews follow (seze, qiwei, kougan, gongxiao, sexiang, zhidi,
    // fugan, gongxiao1), 40 lookups in all, each with its own id.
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
    // gongxiao1 uses ids separate from the gongxiao row above, so the two rows are bound to
    // different views.
    target.iv_gongxiao1_star1 = Utils.findRequiredViewAsType(source, R.id.iv_gongxiao1_star1, "field 'iv_gongxiao1_star1'", ImageView.class);
    target.iv_gongxiao1_star2 = Utils.findRequiredViewAsType(source, R.id.iv_gongxiao1_star2, "field 'iv_gongxiao1_star2'", ImageView.class);
    target.iv_gongxiao1_star3 = Utils.findRequiredViewAsType(source, R.id.iv_gongxiao1_star3, "field 'iv_gongxiao1_star3'", ImageView.class);
    target.iv_gongxiao1_star4 = Utils.findRequiredViewAsType(source, R.id.iv_gongxiao1_star4, "field 'iv_gongxiao1_star4'", ImageView.class);
    target.iv_gongxiao1_star5 = Utils.findRequiredViewAsType(source, R.id.iv_gongxiao1_star5, "field 'iv_gongxiao1_star5'", ImageView.class);
    // Four EditText fields close out the typed lookups, and each id must name an EditText or
    // construction fails.
    target.et_sex1 = Utils.findRequiredViewAsType(source, R.id.et_sex1, "field 'et_sex1'", EditText.class);
    target.et_age1 = Utils.findRequiredViewAsType(source, R.id.et_age1, "field 'et_age1'", EditText.class);
    target.et_age2 = Utils.findRequiredViewAsType(source, R.id.et_age2, "field 'et_age2'", EditText.class);
    target.et_skin = Utils.findRequiredViewAsType(source, R.id.et_skin, "field 'et_skin'", EditText.class);
    // The label "method 'OnClick'" only feeds the error raised when R.id.back is missing.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131230762 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the single OnClick serves both back and rl_submit
        // and must tell them apart from p0.
        target.OnClick(p0);
      }
    });
    // Same wiring as the back view, and the error label again names OnClick as the method needing
    // this view.
    view = Utils.findRequiredView(source, R.id.rl_submit, "method 'OnClick'");
    view2131231314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target, so the activity stays reachable from
        // this view until unbind clears the listener.
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target has already been set to null.
    TryProductReportActivity target = this.target;
    // Calling unbind a second time reaches this check and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure below still leaves the binding marked as released.
    this.target = null;

    // From here every bound field becomes null, so activity code that reads these fields after
    // unbind gets a NullPointerException.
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

    // Removing the listeners breaks the path from each view back to the captured activity, and
    // nulling the saved views releases this binding's own hold on them.
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131231314.setOnClickListener(null);
    view2131231314 = null;
  }
}
