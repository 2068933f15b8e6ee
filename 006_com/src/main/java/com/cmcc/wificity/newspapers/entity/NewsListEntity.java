package com.cmcc.wificity.newspapers.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A news list answer: the news, the ads, and allList (the news with the ads put in place). */
public class NewsListEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	public String code;
	public String message;
	public List<NewsEntity> newsList = new ArrayList<NewsEntity>();
	public List<NewsEntity> advList = new ArrayList<NewsEntity>();
	public List<NewsEntity> allList = new ArrayList<NewsEntity>();
}
