package com.cmcc.wificity.zhifu;

import android.text.TextUtils;

/**
 * The pay result string of the Alipay SDK, "resultStatus={..};memo={..};result={..}", split into
 * its three fields (empty when absent).
 */
final class PayResult {
	String resultStatus = "";
	String result = "";
	String memo = "";

	PayResult(String rawResult) {
		if (TextUtils.isEmpty(rawResult)) {
			return;
		}
		for (String part : rawResult.split(";")) {
			if (part.startsWith("resultStatus")) {
				resultStatus = valueOf(part, "resultStatus");
			} else if (part.startsWith("result")) {
				result = valueOf(part, "result");
			} else if (part.startsWith("memo")) {
				memo = valueOf(part, "memo");
			}
		}
	}

	private static String valueOf(String part, String key) {
		String prefix = key + "={";
		int end = part.lastIndexOf("}");
		return part.startsWith(prefix) && end >= prefix.length() ? part.substring(prefix.length(), end) : "";
	}
}
