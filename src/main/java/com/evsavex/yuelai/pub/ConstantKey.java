/*
 * Each constant is a preference key name; changing a value orphans whatever was saved under the
 * old name.
 */
package com.evsavex.yuelai.pub;

/**
 * Keys of the values kept in SystemParams.
 */
public class ConstantKey {

    // 登录用户
    public static final String USER_ID = "user_id";
    public static final String USER_PHONE = "user_phone";
    public static final String MEMBER_CODE = "member_code";
    public static final String VIPSTATUS = "vip_status";
    public static final String EXTENDCODE = "extend_code";

    // 省市区数据（JSON）
    public static final String AREADATA = "area_data";
    /**
     * These three keys hold the picker lists PubFunction.dealAreaData derives from AREADATA.
     */
    public static final String PROVINCE = "province";
    public static final String CITY = "city";
    public static final String DISTRICT = "district";

    // 首页搜索历史（JSON）
    public static final String SEARCH_HISTORY_HOME = "search_history_home";
}
