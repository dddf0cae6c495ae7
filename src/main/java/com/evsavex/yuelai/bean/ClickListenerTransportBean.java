/*
 * Carries one click type string to a listener; the value is fixed at construction because there is
 * no setter.
 */
package com.evsavex.yuelai.bean;

/**
 * 把点击的类型（ClickConstant 中的值）传给监听者
 */
public class ClickListenerTransportBean {
    private String type;

    public ClickListenerTransportBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
