/*
 * Describes one product attribute group: a name and the list of its values. Each value carries an
 * id and two flags, one for whether it can be picked and one for whether it is picked.
 */
package com.evsavex.yuelai.bean;

import java.util.List;

public class ProductPropertiesBean {
    private String popName;    // 属性名称
    private List<PropertyBean> poplist;       //属性列表

    public String getPopName() {
        return popName;
    }

    public void setPopName(String popName) {
        this.popName = popName;
    }

    public List<PropertyBean> getPoplist() {
        return poplist;
    }

    public void setPoplist(List<PropertyBean> poplist) {
        this.poplist = poplist;
    }

    /**
     * PropertyBean is a non-static inner class, so each instance holds a reference to an enclosing
     * ProductPropertiesBean and can only be created through one.
     */
    public class PropertyBean {
        private String name; //属性item名称
        private int aid;     //属性item id
        private boolean selectType;//选择规格item是否可以点击
        private boolean selected;   //是否被选中

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public boolean isSelectType() {
            return selectType;
        }

        public void setSelectType(boolean selectType) {
            this.selectType = selectType;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

}
