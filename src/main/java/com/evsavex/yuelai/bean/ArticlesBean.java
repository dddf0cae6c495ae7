/*
 * Holds a list of ArticleItemBean entries under a single list property.
 */
package com.evsavex.yuelai.bean;

import java.util.List;

public class ArticlesBean {
    private List<ArticleItemBean> list;

    public List<ArticleItemBean> getList() {
        return list;
    }

    public void setList(List<ArticleItemBean> list) {
        this.list = list;
    }
}
