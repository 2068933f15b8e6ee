package com.cmcc.wificity.sjgo.utils;

/** Orange HTML text: see {@link DialogUtils2#wrapOrangeHtml(String)}. */
public final class HtmlTextUtil {

	private HtmlTextUtil() {
	}

	public static String highlight(String str) {
		return DialogUtils2.wrapOrangeHtml(str);
	}
}
