/*
 * A one-method callback; whatever handles the click passes a ClickListenerTransportBean to
 * onClick.
 */
package com.evsavex.yuelai.interactiveinterface;

import com.evsavex.yuelai.bean.ClickListenerTransportBean;

/**
 * @description: 页面组件点击事件
 */
public interface ClickListener {
    void onClick(ClickListenerTransportBean transportBean);

}
