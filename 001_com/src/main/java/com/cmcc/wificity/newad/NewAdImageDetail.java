package com.cmcc.wificity.newad;

/**
 * One image of an ad (an item of "imageInfoResponseList").
 */
public class NewAdImageDetail {
	public String img_resolutiom;
	public String img_source_url;
}
