/*
 * Public-field record of a name, address, phone and remark, with a list of BranchItemBean
 * children.
 */
package com.cmcc.wificity.activity.bean;

import java.util.List;

public final class ShopBranchBean {
    public String name;
    public String address;
    public String phone;
    public String remark;
    public List<BranchItemBean> children;
}
