/*
 * BaseResponse subclass that adds a list of ProductCommentBean, held in the field data and exposed
 * through plain getter and setter.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.ProductCommentBean;

import java.util.List;

public class ProductCommentResponse extends BaseResponse {

    private List<ProductCommentBean> data;

    public List<ProductCommentBean> getData() {
        return data;
    }

    public void setData(List<ProductCommentBean> data) {
        this.data = data;
    }

}
