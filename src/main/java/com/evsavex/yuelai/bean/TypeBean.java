/*
 * Holds one dropdown option as a string id and a display name, with plain getters and setters.
 */
package com.evsavex.yuelai.bean;

/**
 * 下拉选项
 */
public class TypeBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
