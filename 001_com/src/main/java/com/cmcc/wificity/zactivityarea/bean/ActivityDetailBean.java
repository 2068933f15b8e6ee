package com.cmcc.wificity.zactivityarea.bean;

/** Activity detail header (ams_act_detail_req): counts, banner and sign-up state. */
public class ActivityDetailBean {

	private String returnCode;
	private String serverName;
	private String errorMsg;
	private int attentionNum;
	private int approverNum;
	private int signupFlag;
	private String bannerPic;
	private String signupItem;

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

	public int getAttentionNum() {
		return attentionNum;
	}

	public void setAttentionNum(int attentionNum) {
		this.attentionNum = attentionNum;
	}

	public void setApproverNum(int approverNum) {
		this.approverNum = approverNum;
	}

	public int getSignupFlag() {
		return signupFlag;
	}

	public void setSignupFlag(int signupFlag) {
		this.signupFlag = signupFlag;
	}

	public String getBannerPic() {
		return bannerPic;
	}

	public void setBannerPic(String bannerPic) {
		this.bannerPic = bannerPic;
	}

	public String getSignupItem() {
		return signupItem;
	}

	public void setSignupItem(String signupItem) {
		this.signupItem = signupItem;
	}
}
