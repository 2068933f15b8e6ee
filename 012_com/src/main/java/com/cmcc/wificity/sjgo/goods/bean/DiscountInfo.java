/*
 * Pairs a label with a double discount rate in public fields.
 */
package com.cmcc.wificity.sjgo.goods.bean;

public final class DiscountInfo {
	public String label;
	public double discountRate;
}
