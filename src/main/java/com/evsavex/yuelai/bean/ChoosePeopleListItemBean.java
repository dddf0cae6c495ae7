/*
 * Describes one selectable service worker with read-only text fields; age and score are strings,
 * so callers must parse them before comparing values or counting stars.
 */
package com.evsavex.yuelai.bean;

/**
 * 可选的服务人员，score 为星级 "1"-"5"
 */
public class ChoosePeopleListItemBean {
    private String id;
    private String name;
    private String sex;
    private String age;
    private String imgurl;
    private String score; //星级
    private String content; //简介
    /**
     * Marks the choice in a list, but there is no setter, so it stays false unless it is filled by
     * reflection.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return selected;
    }
}
