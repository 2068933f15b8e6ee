package com.cmcc.wificity.express;

/**
 * @ClassName: ExpressEntry
 * 实体类 
 */
public final class ExpressEntry {
	/**
	 * Package-private fields with no accessors. They are read and written directly.
	 */
	String name;
	String id;
}
