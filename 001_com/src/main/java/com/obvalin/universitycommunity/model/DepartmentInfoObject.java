/*
 * Holds one department record as five public string fields, with no logic.
 */
package com.obvalin.universitycommunity.model;

public class DepartmentInfoObject extends ResponseData{

	public String departmentId;
	public String departmentName;
	public String parentId;
	public String englishName;
	public String departmenttype;
}
