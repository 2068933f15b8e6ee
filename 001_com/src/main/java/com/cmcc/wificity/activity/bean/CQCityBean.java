/*
 * Serializable record of an area's areaCode, areaName, note and sate strings, each read and
 * written through a plain getter and setter pair. It declares no serialVersionUID, so the runtime
 * derives one from the class shape, and adding or renaming a field changes that value.
 */
package com.cmcc.wificity.activity.bean;

import java.io.Serializable;

public class CQCityBean implements Serializable
{
    private String areaCode;
    private String areaName;
    private String note;
    private String sate;
    
    public String getAreaCode()
    {
        return areaCode;
    }
    
    public String getAreaName()
    {
        return areaName;
    }
    
    public String getNote()
    {
        return note;
    }
    
    public String getSate()
    {
        return sate;
    }
    
    public void setAreaCode(String areaCode)
    {
        this.areaCode = areaCode;
    }
    
    public void setAreaName(String areaName)
    {
        this.areaName = areaName;
    }
    
    public void setNote(String note)
    {
        this.note = note;
    }
    
    public void setSate(String sate)
    {
        this.sate = sate;
    }
    
}
