/*
 * Holds one address parsed from JSON by Gson. It has only getters, so its values come from
 * deserialization. Being Serializable lets it be passed as an Intent extra. Every string field may
 * be null when the JSON omits it.
 */
package com.evsavex.yuelai.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 收货地址，编辑时放进 Intent 传给 AddressEditActivity。JSON 字段 "default"（是否默认地址）不能作
 * Java 字段名，故用注解对应。
 */
public class AddressItemBean implements Serializable {
    private String id;
    private String username;    //收货人
    private String mobile;
    private String province;
    private String city;
    private String country;     //区县
    private String detailaddress;
    @SerializedName("default")
    private boolean isDefault;   //是否默认地址

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getDetailaddress() {
        return detailaddress;
    }

    /**
     * Parsed from the JSON key named by the annotation above the field. A missing key leaves it
     * false.
     */
    public boolean isDefault() {
        return isDefault;
    }
}
