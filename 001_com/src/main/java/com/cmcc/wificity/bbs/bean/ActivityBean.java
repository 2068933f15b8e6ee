/*
 * Serializable holder for one activity: a participant count, an id, a title, a description, a
 * picture and start and end values, all kept as plain fields with matching getters and setters and
 * no checks.
 */
package com.cmcc.wificity.bbs.bean;

import java.io.Serializable;

public class ActivityBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Stays 0 until setJoinnum is called, because neither an initializer nor a constructor sets
     * it.
     */
    private int joinnum; // 参与活动人数
    private String activityDesc;// 活动表描述
    private String activityId; // 活动标识
    /**
     * Start and end are kept as raw strings, and nothing here parses them or checks that start
     * comes before end.
     */
    private String activityStart;
    private String activityEnd;
    /**
     * Stored exactly as given; no URL or path format is enforced.
     */
    private String activityPic;
    private String activityTitle;
    
    public String getActivityDesc() {
        return activityDesc;
    }

    public String getActivityEnd() {
        return activityEnd;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityPic() {
        return activityPic;
    }

    public String getActivityStart() {
        return activityStart;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public int getJoinnum() {
        return joinnum;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setActivityEnd(String activityEnd) {
        this.activityEnd = activityEnd;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityPic(String activityPic) {
        this.activityPic = activityPic;
    }

    public void setActivityStart(String activityStart) {
        this.activityStart = activityStart;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setJoinnum(int joinnum) {
        this.joinnum = joinnum;
    }

}
