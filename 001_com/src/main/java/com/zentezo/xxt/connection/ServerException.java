package com.zentezo.xxt.connection;

/**
 * The school-messaging server answered with another status than 200.
 */
public class ServerException extends Exception {
	public ServerException(String message) {
		super(message);
	}
}
