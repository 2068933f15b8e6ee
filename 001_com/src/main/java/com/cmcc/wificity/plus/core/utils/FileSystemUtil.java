package com.cmcc.wificity.plus.core.utils;

import java.text.DecimalFormat;

/**
 * File sizes as text.
 */
public class FileSystemUtil {

	/** The size in B, K, M or G with two decimals, e.g. 2545555 gives "2.43M". */
	public static String formatFileSize2(long size) {
		DecimalFormat df = new DecimalFormat("0.00");
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return df.format(size / 1024.0) + "K";
		} else if (size < 1024 * 1024 * 1024) {
			return df.format(size / 1048576.0) + "M";
		}
		return df.format(size / 1073741824.0) + "G";
	}
}
