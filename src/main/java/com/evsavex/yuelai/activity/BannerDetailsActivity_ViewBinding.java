/*
 * Connects a BannerDetailsActivity to its views and sends back-button clicks to the activity's
 * OnClick, then undoes both in unbind. The one-argument constructor searches the activity window's
 * decor view. The two-argument constructor fills the back, tittle, article_tittle, publishedtime
 * and wv_detail fields, and throws if a view is missing or has the wrong type. unbind works once:
 * a second call throws because target has already been cleared.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class BannerDetailsActivity_ViewBinding implements Unbinder {
  private BannerDetailsActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131230762;

  @UiThread
  public BannerDetailsActivity_ViewBinding(BannerDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerDetailsActivity_ViewBinding(final BannerDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230762 = view;
    // The debouncing listener drops repeat taps that come too close together, so OnClick runs once
    // for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.article_tittle = Utils.findRequiredViewAsType(source, R.id.article_tittle, "field 'article_tittle'", TextView.class);
    target.publishedtime = Utils.findRequiredViewAsType(source, R.id.publishedtime, "field 'publishedtime'", TextView.class);
    target.wv_detail = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wv_detail'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a second unbind call fails at the guard
    // above.
    this.target = null;

    target.back = null;
    target.tittle = null;
    target.article_tittle = null;
    target.publishedtime = null;
    target.wv_detail = null;

    view2131230762.setOnClickListener(null);
    view2131230762 = null;
  }
}
