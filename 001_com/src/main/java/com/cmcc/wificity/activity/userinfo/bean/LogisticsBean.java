package com.cmcc.wificity.activity.userinfo.bean;

import java.io.Serializable;
import java.util.List;

/** A parcel's tracking: carrier, waybill number and the steps so far. */
public class LogisticsBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String exptextname;

	private String mailno;

	private List<TrackItem> data;

	/** One step of the tracking: its text and time. */
	public class TrackItem implements Serializable {

		private static final long serialVersionUID = 1L;

		public String context;

		public String time;
	}

	public String getExptextname() {
		return exptextname;
	}

	public void setExptextname(String exptextname) {
		this.exptextname = exptextname;
	}

	public String getMailno() {
		return mailno;
	}

	public void setMailno(String mailno) {
		this.mailno = mailno;
	}

	public List<TrackItem> getData() {
		return data;
	}

	public void setData(List<TrackItem> data) {
		this.data = data;
	}
}
