package com.cmcc.wificity.area10088.soft.bean.phone;

import com.cmcc.wificity.area10088.soft.bean.common.Comment;

import java.io.Serializable;
import java.util.List;

/** A phone with everything its detail shows: pictures, colours, packages, comments, new phones, gifts. */
public class PhoneDetail extends PhoneSimpleInfo {
	private static final long serialVersionUID = 1L;
	/** The price range over the packages; -1 when unknown. */
	public float low_pre_price = -1;
	public float high_pre_price = -1;
	public String distribution;
	public int stock;
	public String policy;
	public String param;
	public String aftermarket;
	public List<String> imgs;
	public List<ColorInfo> colors;
	public List<PackageInfo> packages;
	public List<Comment> commentList;
	public List<PhoneSimpleInfo> newTwoPhoneInfo;
	public List<GiftInfo> giftList;
	/** How many gifts the buyer may choose. */
	public int giftNum;

	public static class ColorInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		public String id;
		public String name;
	}

	/** A package (with its sub-packages, each a price with the conditions as description). */
	public static class PackageInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		public String id;
		public String name;
		public String description;
		public float price;
		public float TRANS_PRICE;
		public List<PackageInfo> packages;
	}
}
