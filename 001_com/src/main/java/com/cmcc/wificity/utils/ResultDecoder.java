package com.cmcc.wificity.utils;

/** The user-info "result" of the account service, as {@link ResultDecryptor} reads it. */
public final class ResultDecoder {

	public static String decode(String data) {
		return ResultDecryptor.decrypt(data);
	}
}
