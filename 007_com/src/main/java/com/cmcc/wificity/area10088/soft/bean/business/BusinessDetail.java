package com.cmcc.wificity.area10088.soft.bean.business;

import com.cmcc.wificity.area10088.soft.bean.tariff.TariffSummary;

import java.util.List;
import java.util.Map;

/** A table of offers (columns, rows keyed by column key) with its texts; tariff: the user's current one. */
public class BusinessDetail {
	public String title;
	public TariffSummary tariff;
	public List<Column> columns;
	public List<Map<String, String>> rows;
	public String fee;
	public String discount;
	public String tips;
	public String remark;
	public String notice;

	/** A column: its heading (title, also as name) and the key of its cells in a row. */
	public static class Column {
		public String title;
		public String name;
		public String key;
	}
}
