/*
 * Links ChooseTimeFragment to its inflated layout. The constructor fills recycler_time and sends
 * clicks on the confirm view to the fragment's OnClick. unbind clears those references and removes
 * the listener. Because it nulls target first, a second unbind throws IllegalStateException.
 */
package com.evsavex.yuelai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class ChooseTimeFragment_ViewBinding implements Unbinder {
  private ChooseTimeFragment target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View rlConfirmView;

  @UiThread
  public ChooseTimeFragment_ViewBinding(final ChooseTimeFragment target, View source) {
    this.target = target;

    View view;
    target.recycler_time = Utils.findRequiredViewAsType(source, R.id.recycler_time, "field 'recycler_time'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_confirm, "method 'OnClick'");
    rlConfirmView = view;
    // A debouncing listener, so a rapid double tap on confirm reaches OnClick once.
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
    ChooseTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, which is what makes the guard above reject a repeat call.
    this.target = null;

    target.recycler_time = null;

    rlConfirmView.setOnClickListener(null);
    rlConfirmView = null;
  }
}
