package org.elderen.client;

/**
 * The push client's name for the shared string helpers of com.cylalix.wicity.core.StringUtil.
 */
public class StringUtil extends com.cylalix.wicity.core.StringUtil {
}
