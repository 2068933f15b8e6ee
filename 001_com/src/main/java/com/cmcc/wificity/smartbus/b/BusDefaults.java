/*
 * Fallback ad rotation interval used when an ad entry lacks one.
 */
package com.cmcc.wificity.smartbus.b;

/**
 * 初始缺省值设置
 */
public final class BusDefaults {

    public static final Integer DEFAULT_INTERVAL = 5;
}
