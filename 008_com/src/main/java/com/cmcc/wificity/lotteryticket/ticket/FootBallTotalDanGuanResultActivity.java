package com.cmcc.wificity.lotteryticket.ticket;

/** 总进球（单关）开奖结果 */
public class FootBallTotalDanGuanResultActivity extends FootBallTotalGuoGuanResultActivity {

	public FootBallTotalDanGuanResultActivity() {
		serviceName = "totalGoal_takingOnResult_single";
		titleName = "总进球（单关）";
	}
}
