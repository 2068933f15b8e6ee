/*
 * Holds one board entry as five public strings, with no logic.
 */
package com.obvalin.universitycommunity.model;

public class MyCampusModuleObject extends ResponseData{
	
	public String flag;
	public String boardname;
	public String boarddesc;
	public String imageurl;
	public String boardid;

}
