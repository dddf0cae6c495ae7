/*
 * Tracks one image: a local path, an aliname and an alipath, whether it has been uploaded, a
 * source string and an empty flag. TryReportPicShowAdapter loads images from alipath. Every field
 * stays null or false until it is set.
 */
package com.evsavex.yuelai.bean;

public class ImageUploadBean {
    private String imagepath;//图片路径
    private String aliname;
    private String alipath;
    private boolean isload;   // 是否已上传阿里
    private String source;

    /**
     * isEmpty only returns this stored flag; it does not check whether any path is set.
     */
    private boolean empty;

    public boolean isIsload() {
        return isload;
    }

    public void setIsload(boolean isload) {
        this.isload = isload;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getAlipath() {
        return alipath;
    }

    public void setAlipath(String alipath) {
        this.alipath = alipath;
    }

    public String getAliname() {
        return aliname;
    }

    public void setAliname(String aliname) {
        this.aliname = aliname;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }


}
