/*
 * A group name with an int id and a total_num count. Neither constructor sets id, so it stays 0
 * until setId. The one-argument constructor also leaves total_num at 0.
 */
package com.zentezo.xxt.module;

import java.io.Serializable;

public class XxtGroupInfo implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String name;
	/**
	 * Stored as given; nothing here counts or checks it.
	 */
	private int total_num;

	public XxtGroupInfo(String name) {
		this.name = name;
	}

	public XxtGroupInfo(String name, int total_num) {
		this.name = name;
		this.total_num = total_num;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getTotal_num() {
		return total_num;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTotal_num(int total_num) {
		this.total_num = total_num;
	}

}
