/*
 * Names one group of cinemas and lists the cinemas that belong to it.
 */
package com.cmcc.wificity.movie.bean;

import java.util.List;

// 影院分组实体类
public final class CinemaGroupBean {

	public String groupName;
	public List<CinemaBean> cinemas;
}
