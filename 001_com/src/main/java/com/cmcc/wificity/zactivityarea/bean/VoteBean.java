package com.cmcc.wificity.zactivityarea.bean;

/** Result of a vote (ams_vote_add_req): the envelope and the entry's new vote count. */
public class VoteBean {

	private String returnCode;
	private String serverName;
	private String errorMsg;
	private int voteCount;

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public int getVoteCount() {
		return voteCount;
	}

	public void setVoteCount(int voteCount) {
		this.voteCount = voteCount;
	}
}
