/*
 * Derives a local warning flag from whether the tag and message are empty; the method returns
 * nothing.
 */
package com.cmcc.wificity.core.device;

public final class ParamChecker {
	public static void checkParams(String tag, String msg) {
		boolean iswarn = true;
		
		if (tag != null && !"".equals(tag)) {
			iswarn = false;
		}

		if (iswarn && msg != null && "".equals(msg)) {
			iswarn = false;
		}
	}

}
