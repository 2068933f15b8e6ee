/*
 * Builds random lottery picks as CommonBalls objects, with each position held as an array of
 * number strings. Each method draws sets of numbers from ObtainBallNum. It joins every set into a
 * comma-separated string, splits it back into a String array, and fills hundreds, tens and units
 * on a new CommonBalls. createDirectElection fills all three positions, createThreeBalls fills
 * tens and units with hundreds null, and createSixBalls fills only units. No state is kept between
 * calls.
 */
package com.cmcc.wificity.lotteryticket.ticket.comm;

import com.cmcc.wificity.lotteryticket.common.ObtainBallNum;

import java.util.Set;

public class CommonUtil {
	
	/**
	 * Draws three sets from getWelfare. Tens is redrawn until it lacks at least one number of
	 * hundreds, and units is redrawn until it lacks at least one number of tens. Units is checked
	 * only against tens, never against hundreds.
	 */
	public static CommonBalls createDirectElection() {
		Set<Integer> centum = ObtainBallNum.getWelfare();
		Set<Integer> ten = ObtainBallNum.getWelfare();
		// containsAll is true when ten holds every number in centum, so a tens draw equal to the
		// hundreds draw forces another draw.
		while (ten.containsAll(centum)) {
			ten = ObtainBallNum.getWelfare();
		}
		Set<Integer> unit = ObtainBallNum.getWelfare();
		while (unit.containsAll(ten)) {
			unit = ObtainBallNum.getWelfare();
		}
		StringBuffer centumBuilder = new StringBuffer();
		for (Integer cen : centum) {
			centumBuilder.append(cen + ",");
		}
		// Cuts the trailing comma. A set {3, 7} in that iteration order gives "3,7,", then "3,7",
		// then ["3","7"]. An empty set would make the end index -1 and throw, so each draw must
		// hold at least one number.
		String centumStr = centumBuilder.toString().substring(0, centumBuilder.length() - 1);
		String[] centumballs = centumStr.split(",");

		StringBuffer tenBuilder = new StringBuffer();
		for (Integer t : ten) {
			tenBuilder.append(t + ",");
		}
		String tenStr = tenBuilder.toString().substring(0, tenBuilder.length() - 1);
		String[] tenBalls = tenStr.split(",");

		StringBuffer unitBuilder = new StringBuffer();
		for (Integer un : unit) {
			unitBuilder.append(un + ",");
		}
		String unitStr = unitBuilder.toString().substring(0, unitBuilder.length() - 1);
		String[] unitBalls = unitStr.split(",");
		CommonBalls balls = new CommonBalls();
		balls.setHundreds(centumballs);
		balls.setTens(tenBalls);
		balls.setTheUnit(unitBalls);
		return balls;
	}

	/**
	 * A single draw from getSixWelfare becomes the units array.
	 */
	public static CommonBalls createSixBalls() {
		Set<Integer> centum = ObtainBallNum.getSixWelfare();
		StringBuffer centumBuilder = new StringBuffer();
		for (Integer cen : centum) {
			centumBuilder.append(cen + ",");
		}
		String centumStr = centumBuilder.toString().substring(0, centumBuilder.length() - 1);
		String[] centumballs = centumStr.split(",");
		CommonBalls balls = new CommonBalls();
		balls.setHundreds(null);
		balls.setTens(null);
		balls.setTheUnit(centumballs);
		return balls;
	}


	/**
	 * Draws the same way as createDirectElection, but the first set goes into tens and the second
	 * into units.
	 */
	public static CommonBalls createThreeBalls() {
		Set<Integer> centum = ObtainBallNum.getWelfare();
		Set<Integer> ten = ObtainBallNum.getWelfare();
		while (ten.containsAll(centum)) {
			ten = ObtainBallNum.getWelfare();
		}
		Set<Integer> unit = ObtainBallNum.getWelfare();
		while (unit.containsAll(ten)) {
			unit = ObtainBallNum.getWelfare();
		}
		StringBuffer centumBuilder = new StringBuffer();
		for (Integer cen : centum) {
			centumBuilder.append(cen + ",");
		}
		String centumStr = centumBuilder.toString().substring(0, centumBuilder.length() - 1);
		String[] centumballs = centumStr.split(",");

		StringBuffer tenBuilder = new StringBuffer();
		for (Integer t : ten) {
			tenBuilder.append(t + ",");
		}
		String tenStr = tenBuilder.toString().substring(0, tenBuilder.length() - 1);
		String[] tenBalls = tenStr.split(",");
		CommonBalls balls = new CommonBalls();
		balls.setHundreds(null);
		balls.setTens(centumballs);
		balls.setTheUnit(tenBalls);
		return balls;
	}
	
}
