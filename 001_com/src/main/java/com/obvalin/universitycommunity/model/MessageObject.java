/*
 * Holds one message record as public strings; status and source are text, not flags.
 */
package com.obvalin.universitycommunity.model;

public class MessageObject extends ResponseData{

	
	public String messageId;
	public String userId;
	public String postId;
	public String messageContent;
	public String createtime;
	public String source; //信息来源
	public String sourceId;
	public String status; //是否已读
}
