/*
 * Fills NoteDetailsActivity's title, XRefreshView, list RecyclerView, comment EditText and
 * rl_delete fields from the view tree. It wires four views so that each debounced tap calls the
 * activity's single OnClick with the tapped view. Every lookup is required, so a layout missing
 * any of these ids fails during construction rather than at first use. unbind nulls the fields,
 * detaches the four listeners and leaves target null, so calling it twice throws.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;

/**
 * Binds the views of NoteDetailsActivity and routes back, bt_comment, morfunc and rl_delete to its OnClick.
 */
public class NoteDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which makes a second unbind throw.
   */
  private NoteDetailsActivity target;

  /**
   * The four view fields hold the click sources only so that unbind can detach their listeners.
   */
  private View viewRlDelete;

  private View viewBack;

  private View viewBtComment;

  private View viewMorfunc;

  @UiThread
  public NoteDetailsActivity_ViewBinding(NoteDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteDetailsActivity_ViewBinding(final NoteDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    // rl_delete is both a field and a click source, so one lookup is cast to RelativeLayout for
    // the field and kept as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.rl_delete, "field 'rl_delete' and method 'OnClick'");
    target.rl_delete = Utils.castView(view, R.id.rl_delete, "field 'rl_delete'", RelativeLayout.class);
    viewRlDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_comment, "method 'OnClick'");
    viewBtComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.morfunc, "method 'OnClick'");
    viewMorfunc = view;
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
    NoteDetailsActivity target = this.target;
    // A null target means unbind has already run; the check comes before any clearing, so nothing
    // is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;
    target.xRefreshView = null;
    target.recyclerView = null;
    target.et_comment = null;
    target.rl_delete = null;

    // Removing each listener drops the anonymous class that captures target, so these views no
    // longer point at the activity.
    viewRlDelete.setOnClickListener(null);
    viewRlDelete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtComment.setOnClickListener(null);
    viewBtComment = null;
    viewMorfunc.setOnClickListener(null);
    viewMorfunc = null;
  }
}
