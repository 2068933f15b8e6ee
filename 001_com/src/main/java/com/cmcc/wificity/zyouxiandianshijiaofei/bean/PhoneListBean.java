/*
 * Serializable holder for one page of phone entries and the server's total count, filled by
 * parsePhoneList.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 功能说明：手机查询封装类
 * 
 */
public class PhoneListBean implements Serializable {

    private List<SearchResultBean> mList;

    /**
     * The total count is not the size of mList; the adapter compares it with the page start index.
     */
    private int count;

    public int getCount() {
        return count;
    }

    public List<SearchResultBean> getmList() {
        return mList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setmList(List<SearchResultBean> mList) {
        this.mList = mList;
    }

}
