/*
 * Adds nothing to BaseBean; its own class type is its only distinction.
 */
package com.evsavex.yuelai.eventbusbean;

public class ToMainActivityBean extends BaseBean {
}
