package com.zentezo.xxt.json;

/**
 * A text that is not the JSON a wrapper expects, or a missing or mistyped value.
 */
public class JSONException extends Exception {

	private static final long serialVersionUID = 1L;

	public JSONException(String message) {
		super(message);
	}
}
