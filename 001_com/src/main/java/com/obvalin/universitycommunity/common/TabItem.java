package com.obvalin.universitycommunity.common;

import android.support.v4.app.Fragment;

/**
 * Fragment Tab栏目实体类
 */
public final class TabItem 
{
    /** 标题 */
    public String title;
    
    /** Tab页Position */
    public int position;
    
    /** Fragment */
    public Fragment fragment;
}
