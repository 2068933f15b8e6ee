/*
 * A tag's id and name, carried as a ResponseData subclass.
 */
package com.obvalin.universitycommunity.model;

public class TagModel extends ResponseData {
	/** 标签id */
	public String tagId;
	/** 标签名称 */
	public String tagName;
}
