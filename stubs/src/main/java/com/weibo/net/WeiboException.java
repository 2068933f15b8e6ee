// Stand-in for the Sina Weibo SDK: an error of a Weibo request.
package com.weibo.net;

public class WeiboException extends Exception {
	public WeiboException(String message) {
		super(message);
	}

	public String getStatusMessage() {
		return getMessage();
	}
}
