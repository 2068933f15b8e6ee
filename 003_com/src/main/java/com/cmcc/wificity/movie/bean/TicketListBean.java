/*
 * Mutable holder for one schedule's id, hall, time and TicketBean list, plus response code,
 * message and page strings.
 */
package com.cmcc.wificity.movie.bean;

import java.util.List;

/**
 * 电影排期
 * 
 *
 */
public final class TicketListBean {
	public String scheduleId;
	public List<TicketBean> tickets;
	public String hall;
	public String scheduleTime;
	public String code;
	public String message;
	public String page;
}
