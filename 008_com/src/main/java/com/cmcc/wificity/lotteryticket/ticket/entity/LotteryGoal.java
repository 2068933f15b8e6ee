package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;

public class LotteryGoal implements Serializable {

	private static final long serialVersionUID = 1L;
	private String v0;
	private String v1;
	private String v2;
	private String v3;
	private String v4;
	private String v5;
	private String v6;
	private String v7;

	public void setV0(String v0) {
		this.v0 = v0;
	}

	public void setV1(String v1) {
		this.v1 = v1;
	}

	public void setV2(String v2) {
		this.v2 = v2;
	}

	public void setV3(String v3) {
		this.v3 = v3;
	}

	public void setV4(String v4) {
		this.v4 = v4;
	}

	public void setV5(String v5) {
		this.v5 = v5;
	}

	public void setV6(String v6) {
		this.v6 = v6;
	}

	public void setV7(String v7) {
		this.v7 = v7;
	}

	public String getV0() {
		return v0;
	}

	public String getV1() {
		return v1;
	}

	public String getV2() {
		return v2;
	}

	public String getV3() {
		return v3;
	}

	public String getV4() {
		return v4;
	}

	public String getV5() {
		return v5;
	}

	public String getV6() {
		return v6;
	}

	public String getV7() {
		return v7;
	}
}
