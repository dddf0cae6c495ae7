/*
 * Serializable technician to be rated; the identity fields are read-only, while comment and
 * starcount are the only settable fields and hold the rating being entered.
 */
package com.evsavex.yuelai.bean;

import java.io.Serializable;

/**
 * 待评价的技师；starcount 为星级 "1"-"5"
 */
public class ServicePeopleBean implements Serializable {
    private String id;
    private String storeid;
    private String name;
    private String imgurl;
    private String comment;
    /**
     * Star rating as text, so a rating of 4 is stored as "4" and must be parsed to read it back as
     * a number.
     */
    private String starcount;

    public String getId() {
        return id;
    }

    public String getStoreid() {
        return storeid;
    }

    public String getName() {
        return name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getStarcount() {
        return starcount;
    }

    public void setStarcount(String starcount) {
        this.starcount = starcount;
    }
}
