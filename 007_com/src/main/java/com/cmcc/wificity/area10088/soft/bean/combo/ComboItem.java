package com.cmcc.wificity.area10088.soft.bean.combo;

/** A combo (tariff or traffic) recommended to the user: its name and what it gives. */
public class ComboItem {
	public String name;
	public String detail;
}
