/*
 * Wraps the adapter's row view before the superclass constructor stores it, then reads the delete
 * button back from the wrapper by child position. The constructor therefore relies on the child
 * order that wrap builds.
 */
package com.evsavex.yuelai.view.itemremove;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ItemRemoveRecyclerView 的行：adapter 填充的行放进一个横向容器，右侧接一个"删除"按钮，
 * 按钮在容器宽度之外，容器向左滚动按钮的宽度即露出它。itemView 是这个容器。
 */
public class MyViewHolder extends RecyclerView.ViewHolder {

    // 侧滑出来的删除按钮
    final TextView delete;

    public MyViewHolder(View itemView) {
        // wrap runs inside the super call, so it has to be static and cannot touch fields; the
        // wrapper, not the given view, becomes itemView.
        super(wrap(itemView));
        // Index 1 is right only because wrap adds the content first and the button second;
        // swapping those addView calls breaks this cast.
        delete = (TextView) ((ViewGroup) this.itemView).getChildAt(1);
    }

    private static View wrap(View content) {
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        // The row's own layout params supply the height; a view with none gets WRAP_CONTENT.
        int height = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height;
        LinearLayout layout = new LinearLayout(content.getContext());
        // Margin params are copied so the row's margins carry over to the wrapper; other kinds
        // give a full-width wrapper at the row's height.
        RecyclerView.LayoutParams params = lp instanceof ViewGroup.MarginLayoutParams
                ? new RecyclerView.LayoutParams((ViewGroup.MarginLayoutParams) lp)
                : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // The width is forced to MATCH_PARENT even when the copied params had another width.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layout.setLayoutParams(params);
        layout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        TextView delete = new TextView(content.getContext());
        delete.setText("删除");
        delete.setTextSize(16);
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(Color.parseColor("#FF4A4A"));
        delete.setGravity(Gravity.CENTER);
        // 80 dp in pixels, rounded to nearest: at density 2.0 (xhdpi) this is (int) (160 + 0.5) =
        // 160 px.
        int width = (int) (80 * content.getResources().getDisplayMetrics().density + 0.5f);
        layout.addView(delete, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }
}
