package com.obvalin.universitycommunity.model;

public class CategoryObject  extends ResponseData{

	/**
	 * topicObj starts null until set; content and path are plain strings.
	 */
	public TopicObject topicObj;
	public String content;
	public String path;

	/** Takes the picture, caption and topic of a parsed index picture. */
	public void merge(ResponseData item) {
		if (item instanceof CategoryObject) {
			CategoryObject other = (CategoryObject) item;
			topicObj = other.topicObj;
			content = other.content;
			path = other.path;
		}
	}
}
