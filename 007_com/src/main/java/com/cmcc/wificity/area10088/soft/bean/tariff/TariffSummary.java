package com.cmcc.wificity.area10088.soft.bean.tariff;

/** The user's current tariff: code, name and rate text. */
public class TariffSummary {
	public String code;
	public String name;
	public String rate;
}
