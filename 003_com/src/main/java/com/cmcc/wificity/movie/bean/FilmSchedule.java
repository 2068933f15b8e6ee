package com.cmcc.wificity.movie.bean;

import java.util.List;

public final class FilmSchedule {
	public String filmId;
	public String filmName;
	public String logoUrl;
	public String averScore;
	public List<ScheduleDay> scheduleDays;
}
