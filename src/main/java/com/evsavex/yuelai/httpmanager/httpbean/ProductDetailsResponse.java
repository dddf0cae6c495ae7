/*
 * BaseResponse subclass carrying a ProductDetailsBean in data, plus two string fields, shaerUrl
 * and collectType, each with its own accessors.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.ProductDetailsBean;

public class ProductDetailsResponse extends BaseResponse {


    /**
     * Field and accessor names keep the spelling shaer. collectType is a String, not a boolean or
     * enum, so its values are compared as text.
     */
    private String shaerUrl;
    private String collectType;
    private ProductDetailsBean data;

    public String getShaerUrl() {
        return shaerUrl;
    }

    public void setShaerUrl(String shaerUrl) {
        this.shaerUrl = shaerUrl;
    }

    public String getCollectType() {
        return collectType;
    }

    public void setCollectType(String collectType) {
        this.collectType = collectType;
    }

    public ProductDetailsBean getData() {
        return data;
    }

    public void setData(ProductDetailsBean data) {
        this.data = data;
    }
}
