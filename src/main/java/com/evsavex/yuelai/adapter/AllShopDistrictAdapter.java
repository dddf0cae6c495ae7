/*
 * Reuses the city adapter unchanged for districts, with the same row layout, highlight and
 * checked-position handling.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;

import com.evsavex.yuelai.bean.ShopAreaBean;

import java.util.List;

/**
 * 门店筛选抽屉里的区县列表，与城市列表一样显示、标出选中的一行
 */
public class AllShopDistrictAdapter extends AllShopCityAdapter {

    public AllShopDistrictAdapter(Context context, List<ShopAreaBean> list) {
        super(context, list);
    }
}
