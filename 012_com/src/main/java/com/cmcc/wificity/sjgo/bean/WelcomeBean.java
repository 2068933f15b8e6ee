/*
 * Extends ResultBean with four Strings for a welcome advert: its image, note, a used flag and a
 * show time.
 */
package com.cmcc.wificity.sjgo.bean;

import com.cmcc.wificity.sjgo.common.ResultBean;

public class WelcomeBean extends ResultBean {
	
	private String adImg;
	private String adNote;
	/**
	 * isUsed and showTime are text, so callers must compare or parse them; nothing here checks
	 * them.
	 */
	private String isUsed;
	private String showTime;
	
	public String getAdImg() {
		return adImg;
	}
	public String getAdNote() {
		return adNote;
	}
	public String getIsUsed() {
		return isUsed;
	}
	public String getShowTime() {
		return showTime;
	}
	public void setAdImg(String adImg) {
		this.adImg = adImg;
	}
	public void setAdNote(String adNote) {
		this.adNote = adNote;
	}
	public void setIsUsed(String isUsed) {
		this.isUsed = isUsed;
	}
	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}
	
}
