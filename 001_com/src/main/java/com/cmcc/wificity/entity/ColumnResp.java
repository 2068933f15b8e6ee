/*
 * Holds a column-resource response: a result code and description, a parent ColumnSchema, screen
 * data kept both as a list and as a string-keyed map, and two integer counters. Each
 * ScreenColumnData bundles one screen's ColumnSchema header with its ColumnSchema list, plus a
 * status and a message. Every field is set and read independently, and nothing here derives one
 * field from another.
 */
package com.cmcc.wificity.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 栏目资源返回的实体类
 */
public class ColumnResp implements Serializable
{
	private static final long serialVersionUID = -2380559424867344520L;

	/**
	 * These default to empty strings, while the collections and parentColumn start null and ver
	 * and hots start at 0.
	 */
	private String result = "";
	private String Resultdesc = "";
	private ColumnSchema parentColumn;
	/**
	 * The list and the map are separate references; setting one does not fill or update the other.
	 */
	private List<ScreenColumnData> screenColumnDatalist;
	private Map<String, ScreenColumnData> screenColumnDataMap;

	private int ver = 0;
	private int hots = 0;

    public static long getSerialversionuid()
    {
        return serialVersionUID;
    }
    public int getHots()
    {
        return hots;
    }
    public ColumnSchema getParentColumn()
    {
        return parentColumn;
    }
    public String getResult()
    {
        return result;
    }
    public String getResultdesc()
    {
        return Resultdesc;
    }
    public Map<String, ScreenColumnData> getScreenColumnDataMap()
    {
        return screenColumnDataMap;
    }
    public List<ScreenColumnData> getScreenColumnDatalist()
    {
        return screenColumnDatalist;
    }
    public int getVer()
    {
        return ver;
    }
    public void setHots(int hots)
    {
        this.hots = hots;
    }
    public void setParentColumn(ColumnSchema parentColumn)
    {
        this.parentColumn = parentColumn;
    }
    public void setResult(String result)
    {
        this.result = result;
    }
    public void setResultdesc(String resultdesc)
    {
        this.Resultdesc = resultdesc;
    }
    public void setScreenColumnDataMap(
            Map<String, ScreenColumnData> screenColumnDataMap)
    {
        this.screenColumnDataMap = screenColumnDataMap;
    }
    public void setScreenColumnDatalist(
            List<ScreenColumnData> screenColumnDatalist)
    {
        this.screenColumnDatalist = screenColumnDatalist;
    }
    public void setVer(int ver)
    {
        this.ver = ver;
    }


	/**
	 * As a non-static inner class, each instance holds a reference to its enclosing ColumnResp and
	 * must be created through one (outer.new ScreenColumnData()). Serializing it also serializes
	 * that enclosing response.
	 */
	public class ScreenColumnData implements Serializable
	{

        private static final long serialVersionUID = 1L;
        /**
         * These fields are public and also exposed through getters, so direct field writes and
         * setter calls change the same value.
         */
        public ColumnSchema columnScreenInfo;
	    public List<ColumnSchema> cloumnlist;
        private String message;
        private String status;
	    public List<ColumnSchema> getCloumnlist() {
            return cloumnlist;
        }
	    public ColumnSchema getColumnScreenInfo() {
            return columnScreenInfo;
        }
	    public String getMessage() {
            return message;
        }
	    public String getStatus() {
            return status;
        }
	    public void setCloumnlist(List<ColumnSchema> cloumnlist) {
            this.cloumnlist = cloumnlist;
        }
	    public void setColumnScreenInfo(ColumnSchema columnScreenInfo) {
            this.columnScreenInfo = columnScreenInfo;
        }
	    public void setMessage(String message) {
            this.message = message;
        }
	    public void setStatus(String status) {
            this.status = status;
        }
	}

}
