package com.cmcc.wificity.utils;

/**
 * Addresses of the user centre: one RPC service takes every account.*, people.*, activeCode.*,
 * award.* and grade.* call; news and images come from the portal's application server.
 */
public final class ServerConfig {

	public static final String SERVER_URL = "http://203.0.113.14:7079/aam/rpc";

	public static final String serverUrl = SERVER_URL;

	public static final String serviceUrl = SERVER_URL;

	public static final String SERVICE_URL = SERVER_URL;

	public static final String apiUrl = SERVER_URL;

	public static final String API_URL = SERVER_URL;

	public static final String url = SERVER_URL;

	public static final String LOGIN_URL = SERVER_URL;

	public static final String ACCOUNT_URL = SERVER_URL;

	public static final String accountUrl = SERVER_URL;

	public static final String APPLISTURL2 = SERVER_URL;

	public static final String TASK_URL = SERVER_URL;

	public static final String USER_INFO_URL = SERVER_URL;

	public static final String WICITYPLUS_USERID_LOGIN_CO_MODE_V2 = SERVER_URL;

	public static final String BASE_URL = "http://203.0.113.3:8080";

	public static final String baseUrl = BASE_URL;

	/** User detail (coins, posts), queried with &userId=. */
	public static final String USER_DETAIL_URL = BASE_URL + "/cqCityAppFM/userInfo/userDetailAction.action?accessType=01";

	public static final String IMAGE_URL_PREFIX = "http://203.0.113.1:8080";

	public static final String imageBaseUrl = IMAGE_URL_PREFIX;

	public static final String imageHost = IMAGE_URL_PREFIX;
}
