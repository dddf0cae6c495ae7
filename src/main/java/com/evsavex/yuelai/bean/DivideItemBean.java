/*
 * One home-page category entry, built in code through its setters; id is an int drawable resource
 * reference rather than a server id.
 */
package com.evsavex.yuelai.bean;

/**
 * 首页分类入口：id 为图标的资源 id，type 为点击类型
 */
public class DivideItemBean {
    private int id;
    private String name;
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
