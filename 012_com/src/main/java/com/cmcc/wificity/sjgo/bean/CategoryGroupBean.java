/*
 * Holds one named group of categories: its id, name, image and description, plus the list of
 * CategoryBean entries.
 */
package com.cmcc.wificity.sjgo.bean;

import com.cmcc.wificity.sjgo.cate.bean.CategoryBean;

import java.util.List;

/**
 * 分类对象的组
 */
public final class CategoryGroupBean
{

    public String groupId;

    public String groupName;

    public String           groupImg;
    
    public String groupDesc;
    
    public List<CategoryBean> categories;

}
