/*
 * Holds the three string fields of a result header: return code, error message and server name,
 * with plain getters and setters.
 */
package com.cmcc.wificity.entity;

import java.io.Serializable;

public class ResultHeadBean implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized copies readable after compatible changes to the
	 * class.
	 */
	private static final long serialVersionUID = 6834472899929796121L;

    private String returnCode;
    private String errorMsg;
    private String serverName;
    
    /**
     * Each constant spells the name of its matching field, for use as a lookup key.
     */
    public static final String SERVERNAME = "serverName";
    public static final String ERRORMSG = "errorMsg";
    public static final String RETURNCODE = "returnCode";
	
    public String getErrorMsg() {
        return errorMsg;
    }
    public String getReturnCode() {
        return returnCode;
    }
    public String getServerName() {
        return serverName;
    }
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

}
