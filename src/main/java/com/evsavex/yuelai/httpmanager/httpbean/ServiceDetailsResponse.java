/*
 * BaseResponse subclass with nine string fields for one service item, each with a plain getter and
 * setter. The accessors are listed in a different order from the fields.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

public class ServiceDetailsResponse extends BaseResponse {


    /**
     * Every field here is a String, including wlprice and price. Amounts arrive as text, and any
     * arithmetic needs parsing first. A field that is never set stays null.
     */
    private String wlprice;
    private String fwprocess;//服务程序
    /**
     * The fields one, two and three are named only by number. Their meaning comes from the
     * trailing comments, so keep each comment with its field when reordering.
     */
    private String one;//服务内容
    private String name;//服务项目名称
    private String three;//服务标准
    private String price;//服务项目单价
    private String two;//注意事项
    private String wldesc;//烟酒饮料
    private String imgurl;//图片地址

    public String getTwo() {
        return two;
    }

    public void setTwo(String two) {
        this.two = two;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFwprocess() {
        return fwprocess;
    }

    public void setFwprocess(String fwprocess) {
        this.fwprocess = fwprocess;
    }

    public String getOne() {
        return one;
    }

    public void setOne(String one) {
        this.one = one;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThree() {
        return three;
    }

    public void setThree(String three) {
        this.three = three;
    }

    public String getWlprice() {
        return wlprice;
    }

    public void setWlprice(String wlprice) {
        this.wlprice = wlprice;
    }

    public String getWldesc() {
        return wldesc;
    }

    public void setWldesc(String wldesc) {
        this.wldesc = wldesc;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }



}
