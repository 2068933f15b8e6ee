/*
 * A sent message with its id, title, content, send time, sender userId, a reception string and its
 * recipients, held both as a UserModel list and as a separate count. recCount is not derived from
 * recUsers: setting a list of three users leaves recCount at 0 until setRecCount(3) is also
 * called.
 */
package com.zentezo.xxt.module;

import java.io.Serializable;
import java.util.List;

public class SendMessageModel implements Serializable {
	private String sendTime;
	private String userId;
	/**
	 * A plain string kept alongside recUsers; nothing here keeps the two consistent.
	 */
	private String reception;
	private String messageContent;
	private String messageId;
	private int recCount;
	private String messageTitle;
	/**
	 * Null until setRecUsers; the getter returns the same list, not a copy.
	 */
	private List<UserModel> recUsers;// 接收人信息

	public String getMessageContent() {
		return messageContent;
	}

	public String getMessageId() {
		return messageId;
	}

	public String getMessageTitle() {
		return messageTitle;
	}

	public int getRecCount() {
		return recCount;
	}

	public List<UserModel> getRecUsers() {
		return recUsers;
	}

	public String getReception() {
		return reception;
	}

	public String getSendTime() {
		return sendTime;
	}

	public String getUserId() {
		return userId;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public void setMessageTitle(String messageTitle) {
		this.messageTitle = messageTitle;
	}

	public void setRecCount(int recCount) {
		this.recCount = recCount;
	}

	public void setRecUsers(List<UserModel> recUsers) {
		this.recUsers = recUsers;
	}

	public void setReception(String reception) {
		this.reception = reception;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
