package com.cmcc.wificity.movie.bean;

import java.util.List;

public final class ScheduleDay {
	public String date;
	public List<ScheduleSession> sessions;
}
