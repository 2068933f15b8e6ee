/*
 * A named group with string id, type and recvusers. The three-argument constructor leaves id null
 * until setId is called; the four-argument form sets all four fields.
 */
package com.zentezo.xxt.module;

import java.io.Serializable;

public class XxtGroup implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String type;
	/**
	 * Kept as one string; nothing here splits or parses it.
	 */
	private String recvusers;

	/**
	 * Leaves id null; setId fills it later.
	 */
	public XxtGroup(String name, String type, String recvusers) {
		this.name = name;
		this.type = type;
		this.recvusers = recvusers;
	}

	public XxtGroup(String id, String name, String type, String recvusers) {
		this.id = id;
		this.name = name;
		this.type = type;
		this.recvusers = recvusers;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getRecvusers() {
		return recvusers;
	}

	public String getType() {
		return type;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRecvusers(String recvusers) {
		this.recvusers = recvusers;
	}

	public void setType(String type) {
		this.type = type;
	}

}
