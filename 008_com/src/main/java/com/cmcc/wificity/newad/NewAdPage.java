package com.cmcc.wificity.newad;

/**
 * The answer of ad_syn_req (an ad was opened).
 */
public class NewAdPage {
	public String service_name;
	public String result;
	public String resultdesc;
}
