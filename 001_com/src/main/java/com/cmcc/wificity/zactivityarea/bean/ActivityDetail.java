/*
 * Plain holder for one activity's display data: title, type, link, body text, image and start and
 * end times, all kept as public fields.
 */
package com.cmcc.wificity.zactivityarea.bean;

public final class ActivityDetail {

    public String title;
    public int type;
    public String url;

    public String content;
    public String imageUrl;

    public String startTime;
    public String endTime;

}
