/*
 * Resolves the avatar, name, time and comment text views of a NoteDetailAdapter.CommentViewHolder
 * from the comment row, and nulls them on unbind. Each lookup is by resource id and fails the bind
 * if the view is absent or not of the requested class, so the item_notedetail_comment layout must
 * contain all four ids.
 */
package com.evsavex.yuelai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class NoteDetailAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private NoteDetailAdapter.CommentViewHolder target;

  @UiThread
  public NoteDetailAdapter$CommentViewHolder_ViewBinding(NoteDetailAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.comment_content = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'comment_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteDetailAdapter.CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a repeated unbind throws at the check above.
    this.target = null;

    target.user_head = null;
    target.user_name = null;
    target.time = null;
    target.comment_content = null;
  }
}
