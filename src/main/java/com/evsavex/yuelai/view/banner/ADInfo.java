package com.evsavex.yuelai.view.banner;

/**
 * 轮播图的一项：id、图片地址、文字、类型；resourceId 为本地图片资源（未设置时为 0）。
 */
public class ADInfo {

    private String id;
    private String url;
    private String content;
    private String type;
    private int resourceId;

    public ADInfo(String id, String url, String content, String type) {
        this.id = id;
        this.url = url;
        this.content = content;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public int getResourceId() {
        return resourceId;
    }
}
