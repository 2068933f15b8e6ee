/*
 * Holds one process-wide boolean switch that starts out false and that any code can read or set.
 */
package com.cmcc.wificity.movie.config;

/**
 * 全局配置类。
 *
 */

public final class GlobalFlags {
	public static boolean enabled = false;
}
