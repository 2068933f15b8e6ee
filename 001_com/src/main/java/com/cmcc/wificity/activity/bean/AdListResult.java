package com.cmcc.wificity.activity.bean;

import org.json.JSONArray;

public class AdListResult {

	public JSONArray dataArray;

	public String resultCode;
}
