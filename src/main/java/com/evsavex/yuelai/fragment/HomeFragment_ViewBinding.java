/*
 * Connects HomeFragment to its inflated layout. The constructor looks up three required views and
 * assigns them to the fragment's fields. It then attaches debounced click listeners to the search,
 * message and share views, all of which forward to the single OnClick method that switches on the
 * view id. unbind undoes this once, nulling the fragment fields and detaching the listeners; a
 * second call throws.
 */
package com.evsavex.yuelai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;

/**
 * Binds the list and message badge of HomeFragment and routes search, message and share to its OnClick.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewRlSearch;

  private View viewRlMessage;

  private View viewIvShare;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when a required view is missing.
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
    target.tv_messagenum = Utils.findRequiredViewAsType(source, R.id.tv_messagenum, "field 'tv_messagenum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'OnClick'");
    viewRlSearch = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'OnClick'");
    viewRlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'OnClick'");
    viewIvShare = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRefreshView = null;
    target.recyclerView = null;
    target.tv_messagenum = null;

    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewRlMessage.setOnClickListener(null);
    viewRlMessage = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
