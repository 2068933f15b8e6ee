/*
 * Pairs a ResultSchema status with a list of AdvertisSchema ads as one serializable response; both
 * fields stay null until their setters run.
 */
package com.cmcc.wificity.entity;

import java.io.Serializable;
import java.util.List;

public class AdListResp implements Serializable
{
	private static final long serialVersionUID = -2380559424867344552L;
	private ResultSchema result;
	private List<AdvertisSchema> adlist;

	public List<AdvertisSchema> getAdlist() {
		return adlist;
	}

	public ResultSchema getResult() {
		return result;
	}

	public void setAdlist(List<AdvertisSchema> adlist) {
		this.adlist = adlist;
	}

	public void setResult(ResultSchema result) {
		this.result = result;
	}

}
