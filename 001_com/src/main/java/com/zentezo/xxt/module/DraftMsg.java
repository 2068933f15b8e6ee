/*
 * Holds one draft message as plain strings: the owner's uid, roleId and schoolId, the content, a
 * creation time, and the recipients twice, once as JSON text and once as display names. The public
 * constants give the key each field is stored under, so code that reads or writes records by key
 * can use them instead of literals. Neither constructor sets id; it stays null until setId is
 * called.
 */
package com.zentezo.xxt.module;

import java.io.Serializable;

/**
 * 
 * @see 草稿箱信息记录
 */
public class DraftMsg implements Serializable {

	/**
	 * Null until setId; its storage key is "_id" (see _id), not "id".
	 */
	private String id;
	private String uid;
	private String roleId;
	private String schoolId;
	private String msgContent; // 信息内容
	private String createTime;// 生成时间
	/**
	 * Kept as raw JSON text and never parsed here, so nothing in this class keeps it consistent
	 * with receiversName.
	 */
	private String receivesJson;// 接收人信息
	private String receiversName;// 接收人名字
	/**
	 * Each key matches its field name except _id, whose key carries a leading underscore.
	 */
	public static final String _id = "_id";
	public static final String _uid = "uid";
	public static final String _roleId = "roleId";
	public static final String _schoolId = "schoolId";
	public static final String _msgContent = "msgContent";
	public static final String _createTime = "createTime";
	public static final String _receivesJson = "receivesJson";
	public static final String _receiversName = "receiversName";

	public DraftMsg() {
		super();
	}

	/**
	 * Parameter order differs from field order: createTime comes last, after the two receiver
	 * arguments, and all are Strings, so a swapped positional call still compiles.
	 */
	public DraftMsg(String uid, String roleId, String schoolId, String msgContent, String receivesJson,
			String receiversName, String createTime) {
		super();
		this.uid = uid;
		this.roleId = roleId;
		this.schoolId = schoolId;
		this.msgContent = msgContent;
		this.createTime = createTime;
		this.receivesJson = receivesJson;
		this.receiversName = receiversName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getId() {
		return id;
	}

	public String getMsgContent() {
		return msgContent;
	}

	public String getReceiversName() {
		return receiversName;
	}

	public String getReceivesJson() {
		return receivesJson;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getSchoolId() {
		return schoolId;
	}

	public String getUid() {
		return uid;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}

	public void setReceiversName(String receiversName) {
		this.receiversName = receiversName;
	}

	public void setReceivesJson(String receivesJson) {
		this.receivesJson = receivesJson;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

}
