/*
 * Mutable holder with no methods: city, date, response status and page strings, plus two separate
 * CinemaSeatInfo lists; every field starts null.
 */
package com.cmcc.wificity.movie.bean;

import java.util.List;

/**
 * 电影列表实体類
 * 
 *
 */
public final class SeatListBean {

	public String cityCode;
	public List<CinemaSeatInfo> cinemaSeats;
	public String date;
	public String cityName;
	public String code;
	public String message;
	public String page;
	public List<CinemaSeatInfo> seats;
}
