package com.cmcc.wificity.area10088.soft.util;

import com.cmcc.wificity.area10088.soft.bean.user.Wicityer;

/** The signed-in user's name and token ("" when nobody is signed in). */
public final class AccountUtils {

	private AccountUtils() {
	}

	public static String getUserName() {
		return Wicityer.wicityer == null || Wicityer.wicityer.getWicityerName() == null ? "" : Wicityer.wicityer.getWicityerName();
	}

	public static String getTokenId() {
		return Wicityer.wicityer == null || Wicityer.wicityer.getWicityerToken() == null ? "" : Wicityer.wicityer.getWicityerToken();
	}
}
