package com.obvalin.universitycommunity.model;

import java.util.ArrayList;

/**
 * 分页模型
 */
public final class ResultPage {

    /**
     * Paging values as sent; items starts as an empty list, not null.
     */
    public int totalPages;

    public int totalCount;

    public int pageNo;

    public int pageSize;
    /** 服务器返回一级leble*/
    public String firstText;
    /** 服务器返回二级leble*/
    public String secondText;
    /** 服务器返回三级leble*/
    public String thirdText;
    /** ResponseData列表*/
    public ArrayList<ResponseData> items = new ArrayList<ResponseData>();

}
