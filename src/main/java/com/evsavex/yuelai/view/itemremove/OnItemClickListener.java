/*
 * Both callbacks take a position; only the row tap also receives the tapped view.
 */
package com.evsavex.yuelai.view.itemremove;

import android.view.View;

/**
 * ItemRemoveRecyclerView 的点击回调：点行 / 点侧滑出来的删除按钮。
 */
public interface OnItemClickListener {

    void onItemClick(View view, int position);

    void onDeleteClick(int position);
}
