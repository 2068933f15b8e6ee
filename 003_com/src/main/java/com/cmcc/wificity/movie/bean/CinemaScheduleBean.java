/*
 * Holds a cinema's films for one date, along with the response code, message and page value.
 */
package com.cmcc.wificity.movie.bean;

import java.util.List;

/**
 * 电影院排期
 * 
 */

public final class CinemaScheduleBean {

	public String cinemaId;
	public String cinemaName;
	public List<Film> films;
	public String date;
	public String code;
	public String message;
	public String page;
}
