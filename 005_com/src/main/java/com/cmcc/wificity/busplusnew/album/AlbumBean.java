/*
 * Holds one image bucket: its id, display name, a cover file path and the number of images
 * counted. Equality and hash use only bucketId, so two beans for the same bucket match whatever
 * their name, path or total.
 */
package com.cmcc.wificity.busplusnew.album;

import java.io.Serializable;

public class AlbumBean implements Serializable {

	public int bucketId;
	public String bucketName;
	public String bucketUrl = null;

	private int total;

	public AlbumBean(int id, String name, String url) {
		super();
		this.bucketId = id;
		// A null display name becomes an empty string, so labels never show "null".
		this.bucketName = ensureNotNull(name);
		this.bucketUrl = url;
	}

	public static String ensureNotNull(String value) {
		return (value == null) ? "" : value;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof AlbumBean) {
			AlbumBean other = (AlbumBean) obj;
			return this.bucketId == other.bucketId;
		}
		return false;
	}

	@Override
	public int hashCode() {
		return bucketId;
	}

}
