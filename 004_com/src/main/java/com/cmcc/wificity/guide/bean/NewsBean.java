/*
 * One notice list row with public fields and no accessors; NoticeItemClickListener reads NEWS_ID
 * to open the detail.
 */
package com.cmcc.wificity.guide.bean;

import java.io.Serializable;

/**
 * 新闻列表页面的bean
 *
 */
public class NewsBean implements Serializable {
    /**
     * 公告编号
     */
    public String NEWS_ID;
    public String NEWS_TITLE;
    public String FLDSOURCE;
    public String time;
}
