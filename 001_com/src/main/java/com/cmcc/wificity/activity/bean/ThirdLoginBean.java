/*
 * Serializable response holder that pairs a Wicityer result with a message and a retCode string.
 * The fields are only stored and returned, and nothing here checks that result is set for any
 * particular retCode. serialVersionUID is fixed at 1, so the serialized form does not change its
 * ID when fields are edited.
 */
package com.cmcc.wificity.activity.bean;

import com.cmcc.wificity.login.loginbean.Wicityer;

import java.io.Serializable;

public class ThirdLoginBean implements Serializable
{
    private static final long serialVersionUID = 1L;
    private Wicityer result;
    private String message;
    private String retCode;
    
    public String getMessage()
    {
        return message;
    }
    
    public Wicityer getResult()
    {
        return result;
    }
    
    public String getRetCode()
    {
        return retCode;
    }
    
    public void setMessage(String message)
    {
        this.message = message;
    }
    
    public void setResult(Wicityer result)
    {
        this.result = result;
    }
    
    public void setRetCode(String retCode)
    {
        this.retCode = retCode;
    }
    
}
