/*
 * Numeric failure codes, each paired with a Chinese message string, kept in mutable static fields.
 */
package com.evsavex.yuelai.httpmanager;

public class ErrorCode {

	//网络错误
	public static int IOEXCEPTION = 111;
	public static String MSG_IOEXCEPTION = "IO异常";

	public static int JSONERROR = 112;
	public static String MSG_JSONERROR="json解析异常";

	public static int SERVICEERROR = 110;
	public static String MSG_SERVICEERROR="服务器异常";
	
}
