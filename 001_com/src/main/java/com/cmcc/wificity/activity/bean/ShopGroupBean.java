/*
 * Public-field record of a name, address, phone and remark whose children list holds PrizeItem
 * entries.
 */
package com.cmcc.wificity.activity.bean;

import java.util.List;

public final class ShopGroupBean {
    public String name;
    public String address;
    public String phone;
    public String remark;
    public List<PrizeItem> children;
}
