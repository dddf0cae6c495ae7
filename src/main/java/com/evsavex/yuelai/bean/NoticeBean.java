/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.evsavex.yuelai.bean;

public class NoticeBean {
}
