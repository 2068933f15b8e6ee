package com.cmcc.wificity.zkongqizhiliang.bean;

import java.io.Serializable;

/** 区域（或爱好）选项：名称与选中状态（1 选中，0 未选） */
public class AreaBean implements Serializable {
    private String areaName;
    private int area_state;

    public String getAreaName() {
        return this.areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getArea_state() {
        return this.area_state;
    }

    public void setArea_state(int area_state) {
        this.area_state = area_state;
    }
}
