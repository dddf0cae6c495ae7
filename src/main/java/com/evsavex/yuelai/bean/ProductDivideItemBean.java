/*
 * Two-level category tree: each first-level entry holds its child categories, and each child keeps
 * its own selection flag so a grid can highlight it.
 */
package com.evsavex.yuelai.bean;

import java.util.List;

/**
 * 一级分类及其二级分类
 */
public class ProductDivideItemBean {
    private String name;
    private List<DivideChildBean> childs;

    public String getName() {
        return name;
    }

    public List<DivideChildBean> getChilds() {
        return childs;
    }

    /**
     * 二级分类
     */
    public static class DivideChildBean {
        private String id;
        private String name;
        private String img;
        private String img2;
        /**
         * The only mutable field of a child; nothing here enforces a single choice, so changing
         * the selection means clearing the old child's flag and setting the new one.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getImg2() {
            return img2;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
