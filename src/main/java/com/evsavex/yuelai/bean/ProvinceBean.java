/*
 * Root of the province, city and district picker tree; its name is the label in the first column,
 * and its cities feed the second column.
 */
package com.evsavex.yuelai.bean;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.util.List;

/**
 * 省份，含其下的城市
 */
public class ProvinceBean implements IPickerViewData {
    private String id;
    private String name;
    /**
     * Null until filled, so picker setup must handle a province with no cities.
     */
    private List<CityBean> cities;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCities() {
        return cities;
    }

    /**
     * 选择器上显示的文字
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
