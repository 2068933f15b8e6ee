package com.cmcc.wificity.movie.bean;

import java.util.List;

public final class CinemaGroup {
	public String countyName;
	public List<CinemaInfo> cinemas;
}
