package com.obvirio.epaper.cache;

import java.io.Serializable;

/** Base of the objects the e-paper module stores: each has a uuid. */
public class Cache implements Serializable {
	private static final long serialVersionUID = 1L;

	public String uuid;

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
