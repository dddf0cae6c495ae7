// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served here: a dialog with up to three linked
// lists (a pick in one list resets the lists right of it) and a confirm button that hands the chosen
// positions to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView {
    private final Dialog dialog;
    private final OnOptionsSelectListener listener;
    private final int textColorCenter;
    private final int contentTextSize;
    /**
     * Each level is a ListView whose picked row is the one last tapped, drawn in textColorCenter.
     * The library instead uses wheels, where the picked item is the one scrolled to the centre.
     */
    private final ListView[] columns = new ListView[3];
    private final Column[] adapters = new Column[3];
    private final int[] selected = new int[3];
    private List<?> items1;
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int dividerColor, int textColorCenter, int contentTextSize) {
        this.listener = listener;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context, "取消", density);
        TextView titleView = barText(context, title, density);
        titleView.setGravity(Gravity.CENTER);
        TextView confirm = barText(context, "确定", density);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout lists = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int col = i;
            columns[i] = new ListView(context);
            columns[i].setDivider(new ColorDrawable(dividerColor));
            columns[i].setDividerHeight(1);
            adapters[i] = new Column(col);
            columns[i].setAdapter(adapters[i]);
            columns[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selected[col] = position;
                    for (int c = col + 1; c < 3; c++) {
                        selected[c] = 0;
                    }
                    refresh();
                }
            });
            lists.addView(columns[i], new LinearLayout.LayoutParams(0, (int) (220 * density), 1));
        }
        root.addView(lists);

        // This stub always shows the picker in a Dialog. The library's picker is laid over the
        // bottom of the activity's window unless it was built with isDialog(true).
        dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                OptionsPickerView.this.listener.onOptionsSelect(selected[0], selected[1], selected[2], v);
            }
        });
    }

    private static TextView barText(Context context, String text, float density) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (12 * density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        selected[0] = selected[1] = selected[2] = 0;
        columns[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        columns[2].setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        refresh();
    }

    public void show() {
        dialog.show();
    }

    private void refresh() {
        for (Column c : adapters) {
            c.notifyDataSetChanged();
        }
    }

    /** items of one level under the current picks, or null */
    private List<?> level(int col) {
        if (col == 0) {
            return items1;
        }
        if (col == 1) {
            return items2 != null && selected[0] < items2.size() ? items2.get(selected[0]) : null;
        }
        if (items3 == null || selected[0] >= items3.size()) {
            return null;
        }
        List<? extends List<?>> cities = items3.get(selected[0]);
        return cities != null && selected[1] < cities.size() ? cities.get(selected[1]) : null;
    }

    private class Column extends BaseAdapter {
        private final int col;

        Column(int col) {
            this.col = col;
        }

        @Override
        public int getCount() {
            List<?> items = level(col);
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return level(col).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            Object item = getItem(position);
            tv.setText(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
            tv.setTextColor(position == selected[col] ? textColorCenter : Color.GRAY);
            tv.setGravity(Gravity.CENTER);
            int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            return tv;
        }
    }
}
