package com.cmcc.wificity.lotteryticket.ticket.direct;

/**
 * 福彩3D 每一位可选的号码 0-9（下标即号码）
 */
public final class BaseDirectElection {

	public static final String[] BASE_BALL = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
}
