/*
 * Carries one message as seven strings: its id, the user's id and name, the content, the sender's
 * id and name, and the send time. The only constructor takes all seven values, so there is no
 * empty instance. Setters let any field be replaced afterwards.
 */
package com.zentezo.xxt.module;

import java.io.Serializable;

public class JypbMsg implements Serializable {
	private String messageId;
	private String userId;
	private String userName;
	private String messageContent;
	private String sendId;
	private String sendName;
	/**
	 * Stored as given; nothing here parses or checks its format.
	 */
	private String sendTime;

	/**
	 * Order is message id, user id, user name, content, sender id, sender name, time. All are
	 * Strings, so mixing up two arguments still compiles and only shows up in the data.
	 */
	public JypbMsg(String messageId, String userId, String userName, String messageContent, String sendId,
			String sendName, String sendTime) {
		super();
		this.messageId = messageId;
		this.userId = userId;
		this.userName = userName;
		this.messageContent = messageContent;
		this.sendId = sendId;
		this.sendName = sendName;
		this.sendTime = sendTime;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public String getMessageId() {
		return messageId;
	}

	public String getSendId() {
		return sendId;
	}

	public String getSendName() {
		return sendName;
	}

	public String getSendTime() {
		return sendTime;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public void setSendId(String sendId) {
		this.sendId = sendId;
	}

	public void setSendName(String sendName) {
		this.sendName = sendName;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
