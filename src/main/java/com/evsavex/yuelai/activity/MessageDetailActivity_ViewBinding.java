/*
 * Wires MessageDetailActivity's title, WebView, article title and time views into its fields and
 * sends back-button taps to its OnClick. unbind clears those fields and the listener and may be
 * called once only.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

/**
 * Binds the views of MessageDetailActivity and routes back to its OnClick.
 */
public class MessageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses that null to reject a repeated call.
   */
  private MessageDetailActivity target;

  /**
   * Kept only so unbind can detach the back listener.
   */
  private View viewBack;

  /**
   * Searches the decor view, so all four ids and back must be present in the activity's layout.
   */
  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.wv_detail = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wv_detail'", WebView.class);
    target.article_tittle = Utils.findRequiredViewAsType(source, R.id.article_tittle, "field 'article_tittle'", TextView.class);
    target.publishedtime = Utils.findRequiredViewAsType(source, R.id.publishedtime, "field 'publishedtime'", TextView.class);
    // Back has no field here, only a click handler. A missing id throws an IllegalStateException
    // with this description.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
    // The debouncing listener drops repeat taps that arrive before it re-arms, so finish is not
    // triggered twice by a double tap.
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
    MessageDetailActivity target = this.target;
    // A second unbind throws instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;
    target.wv_detail = null;
    target.article_tittle = null;
    target.publishedtime = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
