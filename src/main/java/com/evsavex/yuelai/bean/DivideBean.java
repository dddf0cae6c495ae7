/*
 * Wraps a list of DivideItemBean entries in a single list property.
 */
package com.evsavex.yuelai.bean;

import java.util.List;

public class DivideBean {
    private List<DivideItemBean> list;

    public List<DivideItemBean> getList() {
        return list;
    }

    public void setList(List<DivideItemBean> list) {
        this.list = list;
    }
}
