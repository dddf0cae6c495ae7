/*
 * Connects an ArticleImgAdapter.ViewHolder to the two views of one inflated item. The constructor
 * looks each view up in the item layout and stores it on the holder, and unbind drops those
 * references again; unbind works only once.
 */
package com.evsavex.yuelai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class ArticleImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArticleImgAdapter.ViewHolder target;

  @UiThread
  public ArticleImgAdapter$ViewHolder_ViewBinding(ArticleImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given type, so a layout mismatch fails when the holder is built.
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleImgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pic = null;
    target.rl_content = null;
  }
}
