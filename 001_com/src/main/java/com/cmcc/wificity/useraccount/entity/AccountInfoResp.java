package com.cmcc.wificity.useraccount.entity;

import java.util.List;

/** The phone account shown on the home's account card: balance, points, traffic and packages. */
public class AccountInfoResp {

	/** "1": the query failed. */
	public String rspType;

	public String balance;

	public String points;

	public String score;

	public String boxCount;

	/** Traffic used, by type ("1" is data); value in KB. */
	public List<Item> flowItems;

	public List<Item> integralItems;

	public List<Item> flowList;

	public List<Item> packageList;

	/** One line of a list of the account. */
	public static class Item {

		public String type;

		public String value;

		public String amount;

		public String name;
	}
}
