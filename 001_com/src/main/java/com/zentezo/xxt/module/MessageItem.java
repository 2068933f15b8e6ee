/*
 * One message entry holding user and friend ids, a send time, content, two int flags (isSend,
 * read), and int _id and thread_id values. Fields are public and also have plain accessors with no
 * checks, so callers may use either route with the same effect.
 */
package com.zentezo.xxt.module;

import java.io.Serializable;

public class MessageItem implements Serializable {
	public int _id;
	public String userId;
	public String friendId;
	public String sendTime;
	/**
	 * An int rather than a boolean; the values it takes are chosen by the code that builds the
	 * item.
	 */
	public int isSend;
	public int read;
	public String messageContent;
	public int thread_id;

	/**
	 * Sets only sendTime, isSend and messageContent; _id, read and thread_id start at 0, while
	 * userId and friendId start at null until assigned.
	 */
	public MessageItem(String sendTime, int isSend, String messageContent) {
		super();
		this.sendTime = sendTime;
		this.isSend = isSend;
		this.messageContent = messageContent;
	}

	public String getFriendId() {
		return friendId;
	}

	public int getIsSend() {
		return isSend;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public int getRead() {
		return read;
	}

	public String getSendTime() {
		return sendTime;
	}

	public int getThread_id() {
		return thread_id;
	}

	public String getUserId() {
		return userId;
	}

	public int get_id() {
		return _id;
	}

	public void setFriendId(String friendId) {
		this.friendId = friendId;
	}

	public void setIsSend(int isSend) {
		this.isSend = isSend;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	public void setRead(int read) {
		this.read = read;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public void setThread_id(int thread_id) {
		this.thread_id = thread_id;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

}
