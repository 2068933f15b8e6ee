/*
 * Holds one letter between a creator and a consignee, each with an id, name and image, plus
 * content; all fields are public strings.
 */
package com.obvalin.universitycommunity.model;

public class InternalLetter extends ResponseData{

	public String lettersid;
	public String creatorid;
	public String creatorimg;
	public String creatorname;
	public String consigneeid;
	public String consigneename;
	public String consigneeimg;
	public String content;
	public String createtime;
	public String tag;
	public String status;
}
