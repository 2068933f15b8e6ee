package com.cmcc.wificity.login.api;

import com.cmcc.wificity.login.security.Md5Util;

/** A new password goes to the account service as the login sends it: its MD5 in hex. */
public final class PasswordEncoder {

	public static String encode(String password) {
		return Md5Util.md5Hex(password);
	}
}
