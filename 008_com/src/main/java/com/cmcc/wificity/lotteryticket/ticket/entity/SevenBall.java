package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;

public class SevenBall implements Serializable {

	private static final long serialVersionUID = 1L;
	private String one;
	private String two;
	private String three;
	private String four;
	private String five;
	private String six;
	private String seven;
	private String blue;

	public String getOne() {
		return one;
	}

	public String getTwo() {
		return two;
	}

	public String getThree() {
		return three;
	}

	public String getFour() {
		return four;
	}

	public String getFive() {
		return five;
	}

	public String getSix() {
		return six;
	}

	public String getSeven() {
		return seven;
	}

	public String getBlue() {
		return blue;
	}

	public void setOne(String one) {
		this.one = one;
	}

	public void setTwo(String two) {
		this.two = two;
	}

	public void setThree(String three) {
		this.three = three;
	}

	public void setFour(String four) {
		this.four = four;
	}

	public void setFive(String five) {
		this.five = five;
	}

	public void setSix(String six) {
		this.six = six;
	}

	public void setSeven(String seven) {
		this.seven = seven;
	}

	public void setBlue(String blue) {
		this.blue = blue;
	}
}
