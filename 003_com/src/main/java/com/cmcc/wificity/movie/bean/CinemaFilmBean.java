/*
 * Plain data holder for a cinema's id and name, two ad item lists, and the response code and
 * message.
 */
package com.cmcc.wificity.movie.bean;

import java.util.List;

/**
 * 电影院数据实体類
 * 
 * 
 */
public final class CinemaFilmBean {

	public String cinemaId;
	public List<AdItemBean> adItems;
	public String cinemaName;
	public String code;
	public String message;
	public List<AdItemBean> ads;
}
