/*
 * Plain holder for one section's id and name, plus its SubCategoryBean items.
 */
package com.cmcc.wificity.sjgo.bean;

import java.util.List;

/**
 * 子分类对象的组
 */
public final class CategorySectionBean
{

    public String sectionId;

    public String sectionName;

    public List<SubCategoryBean> items;

}
