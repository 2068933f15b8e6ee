package com.cmcc.wificity.cms;

/**
 * The CMS server's base address (the API base of {@link ServerUrls}), ending with a slash.
 */
public final class CmsConfig {
	public static String baseUrl = ServerUrls.apiBaseUrl;
}
