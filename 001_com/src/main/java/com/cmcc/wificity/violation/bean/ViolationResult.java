package com.cmcc.wificity.violation.bean;

/**
 * A violation-spot topic as the forum answers it: the topic, its first post and the page of replies.
 */
public class ViolationResult {
	public ViolationInfo info;
	public ViolationDetailInfo detail;
	public ViolationSummary summary;
}
