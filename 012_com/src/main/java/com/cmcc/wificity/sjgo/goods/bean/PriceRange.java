/*
 * Float minimum and maximum with code, label, description and unit strings.
 */
package com.cmcc.wificity.sjgo.goods.bean;

public final class PriceRange {
	public String code;
	public float minValue;
	public float maxValue;
	public String label;
	public String description;
	public String unit;
}
