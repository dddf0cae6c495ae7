/*
 * Leaf of the province, city and district picker tree; it has no children and shows its name as
 * the picker label.
 */
package com.evsavex.yuelai.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 区县
 */
public class DistrictBean implements IPickerViewData {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * 选择器上显示的文字
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
