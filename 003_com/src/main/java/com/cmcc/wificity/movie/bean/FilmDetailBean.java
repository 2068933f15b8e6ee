/*
 * Holds a film's id, name and image string, plus one PosterBean.
 */
package com.cmcc.wificity.movie.bean;

/**
 * 电影详情
 * 
 *
 */

public final class FilmDetailBean {

	public String filmId;
	public String filmImage;
	public PosterBean film;
	public String filmName;
}
