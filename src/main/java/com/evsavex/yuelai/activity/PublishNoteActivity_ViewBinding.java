/*
 * Connects PublishNoteActivity's layout views to its fields and sends taps on the morfunc and back
 * views to its OnClick method. The constructor looks up each view by id under the source view and
 * assigns the activity's fields. It also keeps the two clickable views so unbind can later detach
 * their listeners. unbind may run only once: it clears the activity's fields and the stored views,
 * so the binding no longer links the activity to the layout.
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
import com.evsavex.yuelai.view.ScrollGridView;

/**
 * Binds the views of PublishNoteActivity and routes morfunc and back to its OnClick.
 */
public class PublishNoteActivity_ViewBinding implements Unbinder {
  private PublishNoteActivity target;

  private View viewMorfunc;

  private View viewBack;

  @UiThread
  public PublishNoteActivity_ViewBinding(PublishNoteActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishNoteActivity_ViewBinding(final PublishNoteActivity target, View source) {
    this.target = target;

    View view;
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    // morfunc is both a field and a click target, so it is fetched once as a plain View, cast to
    // TextView for the field, and kept uncast for unbinding.
    view = Utils.findRequiredView(source, R.id.morfunc, "field 'morfunc' and method 'OnClick'");
    target.morfunc = Utils.castView(view, R.id.morfunc, "field 'morfunc'", TextView.class);
    viewMorfunc = view;
    // Both listeners call the same OnClick, and the activity tells the views apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", ScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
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
    PublishNoteActivity target = this.target;
    // target is cleared right after this check, so a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;
    target.morfunc = null;
    target.et_content = null;
    target.gridView = null;

    viewMorfunc.setOnClickListener(null);
    viewMorfunc = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
