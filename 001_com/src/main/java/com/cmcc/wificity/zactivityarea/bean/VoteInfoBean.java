/*
 * Serializable result bean for one vote entry, adding vote fields to the shared result header from
 * ResultHeadBean. Every field is private and reached only through its getter and setter pair, with
 * no validation or derived values.
 */
package com.cmcc.wificity.zactivityarea.bean;

import com.cmcc.wificity.plus.core.zactivityarea.bean.ResultHeadBean;

import java.io.Serializable;

public class VoteInfoBean extends ResultHeadBean implements Serializable {
	/**
	 * Fixed so that serialized copies stay readable while the class's fields are unchanged.
	 */
	private static final long serialVersionUID = 2546265496946285187L;
	private String voteName;
	private String voteSchool;
	private String votePic;
	private String voteId;
	/**
	 * Numeric count kept as int, separate from the String voteNumber below; the bean never keeps
	 * the two in step.
	 */
	private int totalResults;
	private int voteNum;
	private String voteCreateUser;
	private String actSts;
	/**
	 * Text field distinct from the int voteNum; setting one does not change the other.
	 */
	private String voteNumber;
	private String displayLbl;
	private String userId;
	public String getActSts() {
		return actSts;
	}
	public String getDisplayLbl() {
		return displayLbl;
	}
	public int getTotalResults() {
		return totalResults;
	}
	public String getUserId() {
		return userId;
	}
	public String getVoteCreateUser() {
		return voteCreateUser;
	}
	public String getVoteId() {
		return voteId;
	}
	public String getVoteName() {
		return voteName;
	}
	public int getVoteNum() {
		return voteNum;
	}
	public String getVoteNumber() {
		return voteNumber;
	}
	public String getVotePic() {
		return votePic;
	}
	public String getVoteSchool() {
		return voteSchool;
	}
	public void setActSts(String actSts) {
		this.actSts = actSts;
	}
	public void setDisplayLbl(String displayLbl) {
		this.displayLbl = displayLbl;
	}
	public void setTotalResults(int totalResults) {
		this.totalResults = totalResults;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setVoteCreateUser(String voteCreateUser) {
		this.voteCreateUser = voteCreateUser;
	}
	public void setVoteId(String voteId) {
		this.voteId = voteId;
	}
	public void setVoteName(String voteName) {
		this.voteName = voteName;
	}
	public void setVoteNum(int voteNum) {
		this.voteNum = voteNum;
	}
	public void setVoteNumber(String voteNumber) {
		this.voteNumber = voteNumber;
	}
	public void setVotePic(String votePic) {
		this.votePic = votePic;
	}
	public void setVoteSchool(String voteSchool) {
		this.voteSchool = voteSchool;
	}
	
}
