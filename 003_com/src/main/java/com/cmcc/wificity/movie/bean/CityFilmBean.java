/*
 * Holds a film's id, name and comment list, with the response code and message.
 */
package com.cmcc.wificity.movie.bean;

import java.util.List;

//电影信息
public final class CityFilmBean {
	public String filmId;
	public List<FilmCommentBean> comments;
	public String filmName;
	public String code;
	public String message;
}
