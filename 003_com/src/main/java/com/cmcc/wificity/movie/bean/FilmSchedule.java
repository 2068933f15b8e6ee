package com.cmcc.wificity.movie.bean;

import java.io.Serializable;
import java.util.List;

public final class FilmSchedule implements Serializable {
	public String filmId;
	public String filmName;
	public String logoUrl;
	public String averScore;
	public List<ScheduleDay> scheduleDays;
}
