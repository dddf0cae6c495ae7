// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served here: picker items implementing
// this show getPickerViewText() as their label.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
