package com.obvirio.epaper.net;

/**
 * A failed request; the message type is one of the result codes AppDataImpl.handlMessageByToast
 * shows (2 no network, 3 connect failure, 4 unknown host, 5 time out, 6 network switched off,
 * 7 wifi only without wifi, 1001/1002/1003 http 4xx/5xx/3xx, 1016 unreadable answer).
 */
public class NetworkConnectionException extends Exception {
	private static final long serialVersionUID = 1L;

	private final int msgType;

	public NetworkConnectionException(int msgType) {
		super("network error " + msgType);
		this.msgType = msgType;
	}

	public NetworkConnectionException(String message) {
		super(message);
		this.msgType = 1018;
	}

	public int getMsgType() {
		return msgType;
	}
}
