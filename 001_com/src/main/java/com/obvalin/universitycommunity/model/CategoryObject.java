package com.obvalin.universitycommunity.model;

public class CategoryObject  extends ResponseData{

	/**
	 * topicObj starts null until set; content and path are plain strings.
	 */
	public TopicObject topicObj;
	public String content;
	public String path;
}
