/*
 * Holds one comment as public string fields with no behaviour; dates are kept as text.
 */
package com.obvalin.universitycommunity.model;

public class CommentInfoObject extends ResponseData{
	
	public String comment;
	public String objectTd;
	public String commentId;
	public String userId;
	public String userName;
	public String publishDate;
	public String commentType;
	public String userHead;	

}
