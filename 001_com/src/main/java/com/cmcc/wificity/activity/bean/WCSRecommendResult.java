/*
 * Serializable envelope around a LinkedList of WCSRecommendBean entries, plus errorMsg,
 * returnCode, serviceName and time strings. Getters hand back the stored values directly. No
 * serialVersionUID is declared, so the runtime computes one from the class structure, and any
 * field change alters it.
 */
package com.cmcc.wificity.activity.bean;

import java.io.Serializable;
import java.util.LinkedList;

public class WCSRecommendResult implements Serializable
{
    private String errorMsg;
    private LinkedList<WCSRecommendBean> recommendList;
    private String returnCode;
    private String serviceName;
    private String time;
    
    public String getErrorMsg()
    {
        return errorMsg;
    }
    
    public LinkedList<WCSRecommendBean> getRecommendList()
    {
        return recommendList;
    }
    
    public String getReturnCode()
    {
        return returnCode;
    }
    
    public String getServiceName()
    {
        return serviceName;
    }
    
    public String getTime()
    {
        return time;
    }
    
    public void setErrorMsg(String errorMsg)
    {
        this.errorMsg = errorMsg;
    }
    
    /**
     * Keeps the caller's list itself. Adding to or clearing that list afterward changes what
     * getRecommendList returns, and null is stored as is.
     */
    public void setRecommendList(LinkedList<WCSRecommendBean> recommendList)
    {
        this.recommendList = recommendList;
    }
    
    public void setReturnCode(String returnCode)
    {
        this.returnCode = returnCode;
    }
    
    public void setServiceName(String serviceName)
    {
        this.serviceName = serviceName;
    }
    
    public void setTime(String time)
    {
        this.time = time;
    }
    
}
