// Stand-in for Android-PickerView (com.bigkoo.pickerview): called each time the shown date changes.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
