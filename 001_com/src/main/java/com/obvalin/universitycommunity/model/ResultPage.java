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
    /** The parsed list of requests that read "data" into plain objects. */
    public ArrayList<Object> dataList;
    /** "resultCode" as sent ("200" on success), under the two names the requests use. */
    public String resultCode;
    public String code;
    /** "totalSize" of the requests' lists. */
    public int totalSize;
    public int count;
    public int topicViews;
    public int topicReplies;
    public String resultValue;

}
