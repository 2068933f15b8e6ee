/*
 * Carries one cinema's detail payload, with its info, show lists, today and tomorrow labels, film
 * schedules and lowest price, grouped as one result object.
 */
package com.cmcc.wificity.movie.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 电影院详情里面的result
 * 
 *
 */
public final class CinemaDetailResult implements Serializable {

	public ShowInfoBean cinemaInfo;
	public String cinemaId;
	public List<ShowBean> showList;
	public String cinemaName;
	public String today;
	public String tomorrow;
	public List<FilmSchedule> schedules;
	public LowestPriceInfo lowestPriceInfo;
}
