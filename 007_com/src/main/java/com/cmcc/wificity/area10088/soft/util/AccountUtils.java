package com.cmcc.wificity.area10088.soft.util;

import com.cmcc.wificity.area10088.soft.bean.user.Wicityer;

/** The signed-in user's name and token ("" when nobody is signed in). */
public final class AccountUtils {

	private AccountUtils() {
	}

	/**
	 * The zone's user: the host's signed-in user (its login's Wicityer), handed to the zone's own
	 * bean of the same fields; null while nobody is signed in.
	 */
	public static Wicityer getWicityer() {
		com.cmcc.wificity.login.loginbean.Wicityer host = com.cmcc.wificity.login.loginbean.Wicityer.wicityer;
		if (host == null) {
			Wicityer.wicityer = null;
		} else if (Wicityer.wicityer == null || !String.valueOf(host.getWicityerToken()).equals(Wicityer.wicityer.getWicityerToken())) {
			Wicityer user = new Wicityer();
			user.setWicityerName(host.getWicityerName());
			user.setWicityerToken(host.getWicityerToken());
			user.setWicityerPhone(host.getWicityerPhone());
			user.setWicityerMail(host.getWicityerMail());
			user.setWicityerUserId(host.getWicityerUserId());
			user.setmWicityerAccount(host.getmWicityerAccount());
			user.setmWicityerTicket(host.getmWicityerTicket());
			user.setmWicityerUserType(host.getmWicityerUserType());
			user.setmCity(host.getmCity());
			Wicityer.wicityer = user;
		}
		return Wicityer.wicityer;
	}

	public static String getUserName() {
		Wicityer user = getWicityer();
		return user == null || user.getWicityerName() == null ? "" : user.getWicityerName();
	}

	public static String getTokenId() {
		Wicityer user = getWicityer();
		return user == null || user.getWicityerToken() == null ? "" : user.getWicityerToken();
	}
}
