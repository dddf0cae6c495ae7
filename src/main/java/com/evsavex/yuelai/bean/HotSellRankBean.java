/*
 * Wraps a list of entries of DivideChildBean, the type nested in ProductDivideItemBean, under one
 * list property.
 */
package com.evsavex.yuelai.bean;

import java.util.List;

public class HotSellRankBean {
    private List<ProductDivideItemBean.DivideChildBean> list;

    public List<ProductDivideItemBean.DivideChildBean> getList() {
        return list;
    }

    public void setList(List<ProductDivideItemBean.DivideChildBean> list) {
        this.list = list;
    }
}
