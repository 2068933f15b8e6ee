package com.cmcc.wificity.utils;

/** The account service that binds an e-mail, phone or user name to the account. */
public final class UrlConfig {

	public static final String USER_API_URL = ServerConfig.SERVER_URL;
}
