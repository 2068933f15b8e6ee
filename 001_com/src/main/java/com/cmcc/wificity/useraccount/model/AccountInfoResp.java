package com.cmcc.wificity.useraccount.model;

import java.util.List;

/** The phone account shown on the home's ad pager: result "0" is a found account. */
public class AccountInfoResp {

	public String result;

	public String balance;

	public String integral;

	public List<Item> ringtones;

	/** Traffic by type ("1" is data); amount in KB. */
	public List<Item> traffic;

	/** One line of a list of the account. */
	public static class Item {

		public String type;

		public String amount;

		public String name;
	}
}
