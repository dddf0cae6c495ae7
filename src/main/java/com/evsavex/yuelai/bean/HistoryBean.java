/*
 * Holds one past search keyword and can be set, so new entries can be built in code.
 */
package com.evsavex.yuelai.bean;

/**
 * 一条搜索记录
 */
public class HistoryBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
