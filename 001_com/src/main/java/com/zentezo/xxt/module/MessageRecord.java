/*
 * Final holder of a message record with only public fields and no accessors, so callers read and
 * write the fields directly. Unlike the other models here it is not Serializable.
 */
package com.zentezo.xxt.module;

public final class MessageRecord {
	public String messageId;
	public String userId;
	public String recipient;
	public String messageContent;
	public int status;
	public String sendName;
	public String sender;
	public String attachment;
	public String remark;
	public String note;
	public String extraInfo;
	public String sendTime;

	public MessageRecord() {
		super();

	}

	/**
	 * Fills six fields; recipient, sender, attachment, remark, note and extraInfo stay null.
	 */
	public MessageRecord(String messageId, String userId, String messageContent, int status, String sendName,
			String sendTime) {
		super();
		this.messageId = messageId;
		this.userId = userId;
		this.messageContent = messageContent;
		this.status = status;
		this.sendName = sendName;
		this.sendTime = sendTime;
	}

	/**
	 * Leaves status at 0 and sendName null.
	 */
	public MessageRecord(String messageId, String userId, String messageContent, String sendTime) {
		super();
		this.messageId = messageId;
		this.userId = userId;
		this.messageContent = messageContent;
		this.sendTime = sendTime;
	}

}
