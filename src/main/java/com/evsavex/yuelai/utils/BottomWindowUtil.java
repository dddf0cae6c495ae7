/*
 * Builds a one-choice picker popup in code: a bar with cancel and confirm above a NumberPicker
 * that shows the names of a TypeBean list. Both public entry points share createWheelWindow and
 * differ only in placement: at the bottom of the activity's window with the input-method
 * animation, or as a dropdown under an anchor view. The chosen position is reported only on
 * confirm, after the window is dismissed; cancel, back or an outside touch just close it.
 */
package com.evsavex.yuelai.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evsavex.yuelai.bean.TypeBean;
import com.evsavex.yuelai.pub.PubFunction;

import java.util.List;

/**
 * 滚轮单选弹框：列出 TypeBean 的名字，点"确定"后把选中的位置交给 OnWheelViewClick。
 */
public class BottomWindowUtil {

    /**
     * postion is the 0-based index into the list that was shown, as read from the wheel.
     */
    public interface OnWheelViewClick {
        void onClick(View view, int postion);
    }

    /**
     * 从屏幕底部弹出，index 为初始选中的位置
     */
    public static void alertBottomWheelOption(Activity activity, List<TypeBean> list, OnWheelViewClick click, int index) {
        // index is expected to lie between 0 and list.size() - 1.
        PopupWindow popupWindow = createWheelWindow(activity, list, click, index);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 在 anchor 下方展开
     */
    public static void alertBottomWheelOption_Dropdown(Activity activity, List<TypeBean> list, OnWheelViewClick click, int index, View anchor) {
        // Same window as the bottom variant, but no animation style is set and it opens just below
        // anchor.
        createWheelWindow(activity, list, click, index).showAsDropDown(anchor);
    }

    private static PopupWindow createWheelWindow(Activity activity, List<TypeBean> list, final OnWheelViewClick click, int index) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = createButton(activity, "取消", Gravity.START | Gravity.CENTER_VERTICAL);
        TextView sure = createButton(activity, "确定", Gravity.END | Gravity.CENTER_VERTICAL);
        // Two equal-weight halves 44dp tall put cancel at the left edge and confirm at the right.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, PubFunction.dip2px(activity, 44), 1));
        bar.addView(sure, new LinearLayout.LayoutParams(0, PubFunction.dip2px(activity, 44), 1));
        content.addView(bar);

        // NumberPicker shows a String array indexed from its minimum value, so each TypeBean name
        // is copied into one.
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        final NumberPicker wheel = new NumberPicker(activity);
        // Setting the names while the range is still 0..0 and only then widening it keeps the
        // displayed array at least as long as the range. An empty list gives a maximum of -1,
        // which NumberPicker rejects with IllegalArgumentException.
        wheel.setDisplayedValues(names);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setValue(index);
        // Scrolling stops at the first and last names instead of cycling round.
        wheel.setWrapSelectorWheel(false);
        // Blocks focus on the picker's inner edit field so names cannot be typed over and no
        // keyboard opens.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        content.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The last argument makes the popup focusable; with the background set on the next line,
        // back and outside touches dismiss it.
        final PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before reporting. The callback gets the confirm TextView and the
                // wheel's value, e.g. picking the third name gives 2.
                popupWindow.dismiss();
                click.onClick(v, wheel.getValue());
            }
        });
        return popupWindow;
    }

    /**
     * Builds a 16sp dark-grey text button with 15dp padding at each side; gravity sets which side
     * the text hugs.
     */
    private static TextView createButton(Activity activity, String text, int gravity) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(Color.parseColor("#333333"));
        button.setGravity(gravity);
        int padding = PubFunction.dip2px(activity, 15);
        button.setPadding(padding, 0, padding, 0);
        return button;
    }
}
