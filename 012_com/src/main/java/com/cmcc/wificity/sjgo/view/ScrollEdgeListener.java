/*
 * Callback told whether a horizontal scroll that has stopped rests at the left edge, at the right
 * edge or between them.
 */
package com.cmcc.wificity.sjgo.view;

public  interface ScrollEdgeListener {
	public void onLeftEdge();

	public void onRightEdge();

	public void onMiddle();
}
