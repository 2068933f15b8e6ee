/*
 * Holds four string identifiers with plain accessors. toString prints both the stored values and
 * runtime identity details. The class does not override equals or hashCode, so two instances with
 * the same identifiers are still different objects to collections.
 */
package com.cmcc.wificity.weizhangchaxun.bean;

import java.io.Serializable;

public class ViolationParameter implements Serializable {

	/**
	 * The fixed serialVersionUID keeps earlier serialized instances readable after compatible
	 * changes such as adding a field. Changing this value makes older streams fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String parentPostId;
	private String forumId;
	private String topicId;
	private String replyPostId;
	public String getForumId() {
		return forumId;
	}
	public String getParentPostId() {
		return parentPostId;
	}
	public String getReplyPostId() {
		return replyPostId;
	}
	
	public String getTopicId() {
		return topicId;
	}
	
	public void setForumId(String forumId) {
		this.forumId = forumId;
	}
	
	public void setParentPostId(String parentPostId) {
		this.parentPostId = parentPostId;
	}
	public void setReplyPostId(String replyPostId) {
		this.replyPostId = replyPostId;
	}
	
	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}
	
	@Override
	public String toString() {
		// Each identifier appears twice, once directly and once through its getter. The runtime
		// class, Object's identity hashCode and Object.toString() are then appended, so the output
		// differs between two instances with equal values.
		return "ViolationParameter [parentPostId=" + parentPostId
				+ ", forumId=" + forumId + ", topicId=" + topicId
				+ ", replyPostId=" + replyPostId + ", getParentPostId()="
				+ getParentPostId() + ", getForumId()=" + getForumId()
				+ ", getTopicId()=" + getTopicId() + ", getReplyPostId()="
				+ getReplyPostId() + ", getClass()=" + getClass()
				+ ", hashCode()=" + hashCode() + ", toString()="
				+ super.toString() + "]";
	}
	
	
}
