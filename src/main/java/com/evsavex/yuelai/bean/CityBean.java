/*
 * City node of the province, city and district picker tree; it gives its name as the picker label,
 * and its districts make up the next picker column.
 */
package com.evsavex.yuelai.bean;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.util.List;

/**
 * 城市，含其下的区县
 */
public class CityBean implements IPickerViewData {
    private String id;
    private String name;
    /**
     * Null until filled, so code that builds the district column has to handle a city with no
     * districts.
     */
    private List<DistrictBean> districts;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DistrictBean> getDistricts() {
        return districts;
    }

    /**
     * 选择器上显示的文字
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
