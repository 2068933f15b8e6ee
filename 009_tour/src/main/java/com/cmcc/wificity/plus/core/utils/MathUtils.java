package com.cmcc.wificity.plus.core.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for prices.
 */
public class MathUtils {

	/** a / b rounded half up to scale decimals, e.g. div(12.345, 1, 1) gives 12.3. */
	public static double div(double a, double b, int scale) {
		return new BigDecimal(Double.toString(a)).divide(new BigDecimal(Double.toString(b)), scale,
				BigDecimal.ROUND_HALF_UP).doubleValue();
	}
}
