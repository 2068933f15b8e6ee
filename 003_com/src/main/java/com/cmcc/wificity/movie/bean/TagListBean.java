/*
 * Holds a tag's id, name and type and its tag strings, with the response code, message and page.
 */
package com.cmcc.wificity.movie.bean;

import java.util.List;
import java.util.ArrayList;

//电影标签列表
public final class TagListBean {
	public String tagId;
	public ArrayList<String> tags;
	public String tagName;
	public String tagType;
	public String code;
	public String message;
	public String page;
}
