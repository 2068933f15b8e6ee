/*
 * Public string fields only; toString is the single method.
 */
package com.obvalin.universitycommunity.model;

/**
 * this object save information about forum
 */
public class ForumObject extends ResponseData{

	public String forumId;
	public String forumName;
	public String forumDesc;
	public String forumOrder;
	public String createTime;
	public String creator;
	public String modifyTime;
	public String modifier;
	public String version;
	/**
	 * Prints all nine fields in declaration order, showing unset ones as null, for logs and
	 * debugging.
	 */
	@Override
	public String toString() {
		return "ForumObject [forumId=" + forumId + ", forumName=" + forumName
				+ ", forumDesc=" + forumDesc + ", forumOrder=" + forumOrder
				+ ", createTime=" + createTime + ", creator=" + creator
				+ ", modifyTime=" + modifyTime + ", modifier=" + modifier
				+ ", version=" + version + "]";
	}
	
	
}
