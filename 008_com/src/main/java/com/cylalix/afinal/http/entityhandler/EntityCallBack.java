/*
 * Declares a progress callback that receives the total count, the current count and a flag to
 * notify the UI.
 */
package com.cylalix.afinal.http.entityhandler;

public interface EntityCallBack {

	public void callBack(long total, long current, boolean mustNoticeUI);

}
