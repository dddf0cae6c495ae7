/*
 * Newest version from the server; number must be parsed to an int before comparing it with
 * PubFunction.getVersionCode.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

/**
 * @description: 最新版本号和下载地址
 */
public class VersionResponse extends BaseResponse {

    private String number;//版本号(versionCode)
    private String url;

    public String getNumber() {
        return number;
    }

    public String getUrl() {
        return url;
    }
}
