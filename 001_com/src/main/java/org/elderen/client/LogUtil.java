package org.elderen.client;

/** Log tags of the push client. */
public final class LogUtil {

	private LogUtil() {
	}

	/** The tag of a class: its simple name, at most 23 characters. */
	public static String makeLogTag(Class<?> cls) {
		String name = cls.getSimpleName();
		return name.length() > 23 ? name.substring(0, 23) : name;
	}
}
