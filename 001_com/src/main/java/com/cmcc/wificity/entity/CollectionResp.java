/*
 * Serializable result code plus description returned for a collection request.
 */
package com.cmcc.wificity.entity;

import java.io.Serializable;

/**
 * 收藏返回的实体类
 */
public class CollectionResp implements Serializable
{
	private static final long serialVersionUID = -2380559424867344522L;

	/**
	 * Empty-string defaults mean the getters return "" rather than null until a setter runs; the
	 * setters can still store null.
	 */
	private String result = "";
	private String Resultdesc = "";

    public String getResult()
    {
        return result;
    }

    public String getResultdesc()
    {
        return Resultdesc;
    }

    public void setResult(String result)
    {
        this.result = result;
    }

    public void setResultdesc(String resultdesc)
    {
        this.Resultdesc = resultdesc;
    }
}
