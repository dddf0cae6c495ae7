/*
 * Wraps the list of home-page banner items; the list is held by reference and is null until set.
 */
package com.evsavex.yuelai.bean;

import java.util.List;

/**
 * 首页轮播图
 */
public class BannerBean {
    private List<BannerItemBean> banners;

    public List<BannerItemBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerItemBean> banners) {
        this.banners = banners;
    }
}
