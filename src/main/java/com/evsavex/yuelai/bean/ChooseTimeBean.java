/*
 * Pairs one date string with the array of time strings offered for it. It is Serializable, so it
 * can be written as one object.
 */
package com.evsavex.yuelai.bean;

import java.io.Serializable;

public class ChooseTimeBean implements Serializable {
    private String date;
    private String[] timedata;

    public String[] getTimedata() {
        return timedata;
    }

    public void setTimedata(String[] timedata) {
        this.timedata = timedata;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
