package com.cmcc.wificity.movie.bean;

import java.io.Serializable;
import java.util.List;

public final class ScheduleDay implements Serializable {
	public String date;
	public List<ScheduleSession> sessions;
}
