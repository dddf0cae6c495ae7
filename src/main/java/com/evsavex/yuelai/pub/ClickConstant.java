package com.evsavex.yuelai.pub;

/**
 * Types of the home page shortcut entries, passed on in ClickListenerTransportBean.
 */
public class ClickConstant {

    public static final String ALLSHOP = "allshop";
    public static final String NEWPRODUCT = "newproduct";
    public static final String TRYCENTER = "trycenter";
    public static final String SCORESHOP = "scoreshop";
}
