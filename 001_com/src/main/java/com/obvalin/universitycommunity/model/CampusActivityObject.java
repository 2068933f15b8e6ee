/*
 * Carries a campus activity's fields as public strings with no logic. Times, counts and status are
 * all stored as text, so callers parse them.
 */
package com.obvalin.universitycommunity.model;

public class CampusActivityObject extends ResponseData {

	public String activitydesc;
	public String activityend;
	public String activityid;
	public String activityimageurl;
	public String activitystart;
	public String activityname;
	public String founderId;
	public String founder;
	public String headimageurl;
	public String bmrs;
	public String bmstatus;
	public String bmts;
	public String status;
	public String n_count;
	
	
}
