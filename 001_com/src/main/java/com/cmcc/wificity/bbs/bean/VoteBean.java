package com.cmcc.wificity.bbs.bean;

import java.io.Serializable;

/**
 * Serializable description of a vote attached to a topic: its id, start, end, description, a
 * multi-select marker and a maximum, all stored as raw strings.
 */
public class VoteBean implements Serializable{
	private String voteId;//  投票话题id
	/**
	 * Start and end times are left unparsed, and voteMultiSelect and voteMax are strings too, so
	 * callers must convert them before comparing or counting.
	 */
	private String voteEnd;
    private String voteStart;
    private String votedesc;
    private String voteMultiSelect;
    private String voteMax;
	private static final long serialVersionUID = 1L;
	public String getVoteId() {
		return voteId;
	}
	public String getVoteEnd() {
		return voteEnd;
	}
	public String getVoteStart() {
		return voteStart;
	}
	public String getVotedesc() {
		return votedesc;
	}
	public String getVoteMultiSelect() {
		return voteMultiSelect;
	}
	public String getVoteMax() {
		return voteMax;
	}
	public void setVoteId(String voteId) {
		this.voteId = voteId;
	}
	public void setVoteEnd(String voteEnd) {
		this.voteEnd = voteEnd;
	}
	public void setVoteStart(String voteStart) {
		this.voteStart = voteStart;
	}
	public void setVotedesc(String votedesc) {
		this.votedesc = votedesc;
	}
	public void setVoteMultiSelect(String voteMultiSelect) {
		this.voteMultiSelect = voteMultiSelect;
	}
	public void setVoteMax(String voteMax) {
		this.voteMax = voteMax;
	}
	
}
