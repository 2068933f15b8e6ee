/*
 * Plain holder for a subcategory's id, name, image, integer sort order and parent id.
 */
package com.cmcc.wificity.sjgo.bean;

/**
 * 子分类对象
 */
public final class SubCategoryBean
{

    public String subId;

    public String subName;

    public String           subImg;

    public int sortOrder;

    public String           parentId;

}
