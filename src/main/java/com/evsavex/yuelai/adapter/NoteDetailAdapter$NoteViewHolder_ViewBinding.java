/*
 * Resolves the nine views of a NoteDetailAdapter.NoteViewHolder from the post row: image grid,
 * avatar, name, time, text, like area and count, comment count and delete area. Lookups go by
 * resource id and fail if a view is absent or of another class, so the inflated layout must carry
 * every id. unbind nulls the same fields and may run only once.
 */
package com.evsavex.yuelai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class NoteDetailAdapter$NoteViewHolder_ViewBinding implements Unbinder {
  private NoteDetailAdapter.NoteViewHolder target;

  @UiThread
  public NoteDetailAdapter$NoteViewHolder_ViewBinding(NoteDetailAdapter.NoteViewHolder target,
      View source) {
    this.target = target;

    // rv_imglist must be bound here, because the NoteViewHolder constructor adds its item
    // decoration right after ButterKnife.bind returns.
    target.rv_imglist = Utils.findRequiredViewAsType(source, R.id.rv_imglist, "field 'rv_imglist'", RecyclerView.class);
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.note_substract = Utils.findRequiredViewAsType(source, R.id.note_substract, "field 'note_substract'", TextView.class);
    target.rl_like = Utils.findRequiredViewAsType(source, R.id.rl_like, "field 'rl_like'", RelativeLayout.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.rl_delete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rl_delete'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteDetailAdapter.NoteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second call fails at the check
    // above rather than clearing twice.
    this.target = null;

    target.rv_imglist = null;
    target.user_head = null;
    target.username = null;
    target.time = null;
    target.note_substract = null;
    target.rl_like = null;
    target.tv_like = null;
    target.tv_comment = null;
    target.rl_delete = null;
  }
}
