/*
 * Generic callback that receives either a typed result or an exception together with an integer
 * error code.
 */
package com.evsavex.yuelai.httpmanager;

public interface OnCallBack<T> {

	void onSuccess(T data);
	
	void onFailed(Exception e, int errorCode);
}
