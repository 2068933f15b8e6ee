/*
 * Describes one film's showings, with its id, name, logo, score and show id. It also keeps four
 * schedule lists: two general ones plus separate lists for today and tomorrow.
 */
package com.cmcc.wificity.movie.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 场次
 * 
 *
 */
public final class ShowBean implements Serializable {

	public String showTime;
	public List<ScheduleBean> schedules;
	public String showId;
	public String filmId;
	public String filmName;
	public List<ScheduleBean> scheduleList;
	public String logoImageUrl;
	public String score;
	public List<ScheduleBean> todayList;
	public List<ScheduleBean> tomorrowList;
}
