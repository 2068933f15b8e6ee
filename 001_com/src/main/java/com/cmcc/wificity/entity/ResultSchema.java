/*
 * Serializable pair of a result code and its description, both strings.
 */
package com.cmcc.wificity.entity;

import java.io.Serializable;

/**
 * 返回的结果
 */
public class ResultSchema implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Unlike in CollectionResp, these fields start null, so callers reading them before any setter
	 * get null.
	 */
	private String result;
	private String resultdesc;

    public String getResult()
    {
        return result;
    }

    public String getResultdesc()
    {
        return resultdesc;
    }

    public void setResult(String result)
    {
        this.result = result;
    }

    public void setResultdesc(String resultdesc)
    {
        this.resultdesc = resultdesc;
    }
}
