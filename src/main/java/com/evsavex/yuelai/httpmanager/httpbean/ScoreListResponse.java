/*
 * Holds the score history rows in data; the getter hands out the stored list itself.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.ScoreListItemBean;

import java.util.List;

/**
 * 积分明细列表（appMyScoreList.jspx），分页总数在 totalCount
 */
public class ScoreListResponse extends BaseResponse {

    private List<ScoreListItemBean> data;

    public List<ScoreListItemBean> getData() {
        return data;
    }
}
