package com.zentezo.xxt.module;

import java.io.Serializable;

/**
 * A received message: id, title, content, receive time, sender id and name, the receiving user's
 * id, an int status and a count. It has only the implicit no-arg constructor, so every field
 * starts at null or 0 until its setter runs. RecMessageListBean carries a list of these as one
 * page.
 */
public class RecMessageModel implements Serializable {
	/**
	 * An int status that starts at 0; the values it takes are set by callers.
	 */
	private int messageStatus;
	private String userId;
	private String sendUserId;
	private String messageId;
	private String messageContent;
	/**
	 * Kept as text; nothing here parses or orders by it.
	 */
	private String recTime;
	/**
	 * Not derived from anything in this class; it stays 0 unless setRecCount is called.
	 */
	private int recCount;
	private String sendUserName;
	private String messageTitle;

	public String getMessageContent() {
		return messageContent;
	}

	public String getMessageId() {
		return messageId;
	}

	public int getMessageStatus() {
		return messageStatus;
	}

	public String getMessageTitle() {
		return messageTitle;
	}

	public int getRecCount() {
		return recCount;
	}

	public String getRecTime() {
		return recTime;
	}

	public String getSendUserId() {
		return sendUserId;
	}

	public String getSendUserName() {
		return sendUserName;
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

	public void setMessageStatus(int messageStatus) {
		this.messageStatus = messageStatus;
	}

	public void setMessageTitle(String messageTitle) {
		this.messageTitle = messageTitle;
	}

	public void setRecCount(int recCount) {
		this.recCount = recCount;
	}

	public void setRecTime(String recTime) {
		this.recTime = recTime;
	}

	public void setSendUserId(String sendUserId) {
		this.sendUserId = sendUserId;
	}

	public void setSendUserName(String sendUserName) {
		this.sendUserName = sendUserName;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
