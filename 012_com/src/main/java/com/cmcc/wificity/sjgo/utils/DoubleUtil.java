package com.cmcc.wificity.sjgo.utils;

import java.math.BigDecimal;

/** Exact decimal sums and products of prices (BigDecimal on the decimal text of each value). */
public final class DoubleUtil {

	private DoubleUtil() {
	}

	public static Double add(double v1, double v2) {
		return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
	}

	public static Double sub(double v1, double v2) {
		return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
	}

	public static Double mul(double v1, double v2) {
		return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
	}

	/** v1 / v2 rounded half up to scale decimals. */
	public static Double div(double v1, double v2, int scale) {
		return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), scale, BigDecimal.ROUND_HALF_UP)
				.doubleValue();
	}
}
