/*
 * Holds the text fields that describe one product: a picture and a name, two groups of fields
 * prefixed food and use, plus content and imgurl. Every field is a String with a plain getter and
 * setter over BaseResponse. None is checked or derived from another, and each stays null until
 * set.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

/**
 * @description: 免费试用接口返回的实体类
 */
public class TryProductInfoResponse extends BaseResponse {
    /**
     * productPic and productName are returned exactly as stored, with no trimming or default
     * values.
     */
    private String productPic;
    private String productName;
    private String foodSex;
    private String foodAge;
    private String foodColor;
    private String foodSmell;
    /**
     * Names such as foodTextrue and useEffet are spelled the same way in their accessors, so any
     * rename must change the field, the getter and the setter together.
     */
    private String foodTextrue;
    private String foodEffet;
    /**
     * The use-prefixed group mirrors the food-prefixed one for Age, Color, Textrue and Effet and
     * adds Skin and Feel; the two groups are set independently.
     */
    private String useAge;
    private String useSkin;
    private String useColor;
    private String useTextrue;
    private String useFeel;
    private String useEffet;
    /**
     * content and imgurl are kept apart from productPic; nothing here links them or checks them.
     */
    private String content;
    private String imgurl;

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getFoodSex() {
        return foodSex;
    }

    public void setFoodSex(String foodSex) {
        this.foodSex = foodSex;
    }

    public String getFoodAge() {
        return foodAge;
    }

    public void setFoodAge(String foodAge) {
        this.foodAge = foodAge;
    }

    public String getFoodColor() {
        return foodColor;
    }

    public void setFoodColor(String foodColor) {
        this.foodColor = foodColor;
    }

    public String getFoodSmell() {
        return foodSmell;
    }

    public void setFoodSmell(String foodSmell) {
        this.foodSmell = foodSmell;
    }

    public String getFoodTextrue() {
        return foodTextrue;
    }

    public void setFoodTextrue(String foodTextrue) {
        this.foodTextrue = foodTextrue;
    }

    public String getFoodEffet() {
        return foodEffet;
    }

    public void setFoodEffet(String foodEffet) {
        this.foodEffet = foodEffet;
    }

    public String getUseAge() {
        return useAge;
    }

    public void setUseAge(String useAge) {
        this.useAge = useAge;
    }

    public String getUseSkin() {
        return useSkin;
    }

    public void setUseSkin(String useSkin) {
        this.useSkin = useSkin;
    }

    public String getUseColor() {
        return useColor;
    }

    public void setUseColor(String useColor) {
        this.useColor = useColor;
    }

    public String getUseTextrue() {
        return useTextrue;
    }

    public void setUseTextrue(String useTextrue) {
        this.useTextrue = useTextrue;
    }

    public String getUseFeel() {
        return useFeel;
    }

    public void setUseFeel(String useFeel) {
        this.useFeel = useFeel;
    }

    public String getUseEffet() {
        return useEffet;
    }

    public void setUseEffet(String useEffet) {
        this.useEffet = useEffet;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
