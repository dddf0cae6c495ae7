/*
 * An empty class with no members and no declared superclass, unlike BaseBean subclasses.
 */
package com.evsavex.yuelai.eventbusbean;

public class ToMyOpinionActivityBean {
}
