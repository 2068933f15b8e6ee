/*
 * Public fields only. imgs starts as an empty list and isExpand as false, so a new item starts
 * collapsed with no images.
 */
package com.obvalin.universitycommunity.model;

import java.util.ArrayList;

/***
 * 为新生公告和其它展开项类提供基本的展开数据
 */
public class NewStuExpandableBaseObject extends ResponseData{
	
	public String id;
	public ArrayList<String> imgs = new ArrayList<String>();                               
	public String title; // 公告标题
	public String publisher; // 公告来源
	public String readCount; // 阅读次数
	public String time;  // 公布时间
	public boolean isExpand;// 是否在展开状态
    public String content;  //内容详述

}
