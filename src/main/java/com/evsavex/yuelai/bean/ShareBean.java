/*
 * Mutable share payload: title, link, summary, image and app name, each set on its own; nothing
 * checks that any of them is present, so unset fields stay null.
 */
package com.evsavex.yuelai.bean;

/**
 * 分享内容
 */
public class ShareBean {
    private String tittle;
    private String url;
    private String substract; //摘要
    private String imgurl;
    private String appName;

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSubstract() {
        return substract;
    }

    public void setSubstract(String substract) {
        this.substract = substract;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
