package com.cmcc.wificity.zactivityarea.bean;

/**
 * One entry of a vote campaign (ams_vote_item_detail_req): its texts (first, second and dynamic lines
 * built from the server's labelled fields), pictures, count, author and the entrant's profile.
 */
public class AADetailVoteInfoBean {

	private String returnCode;
	private String serverName;
	private String errorMsg;
	private String firstName;
	private String secondName;
	private String dynamicName;
	private String school;
	private String voteId;
	private String voteNumber;
	private String voteName;
	private String pics;
	private String voteNum;
	private String curTime;
	private String voteEndTime;
	private String actSts;
	private String voteCreateUser;
	private String foundingTime;
	private String theNumber;
	private String communityProfile;
	private String theDeclaration;
	private String sex;
	private String age;
	private String home;
	private String interest;
	private String introduce;
	private String photographer;
	private String photoTime;
	private String photoProfile;

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getSecondName() {
		return secondName;
	}

	public void setSecondName(String secondName) {
		this.secondName = secondName;
	}

	public String getDynamicName() {
		return dynamicName;
	}

	public void setDynamicName(String dynamicName) {
		this.dynamicName = dynamicName;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public void setVoteId(String voteId) {
		this.voteId = voteId;
	}

	public String getVoteNumber() {
		return voteNumber;
	}

	public void setVoteNumber(String voteNumber) {
		this.voteNumber = voteNumber;
	}

	public String getVoteName() {
		return voteName;
	}

	public void setVoteName(String voteName) {
		this.voteName = voteName;
	}

	public String getPics() {
		return pics;
	}

	public void setPics(String pics) {
		this.pics = pics;
	}

	public String getVoteNum() {
		return voteNum;
	}

	public void setVoteNum(String voteNum) {
		this.voteNum = voteNum;
	}

	public void setCurTime(String curTime) {
		this.curTime = curTime;
	}

	public void setVoteEndTime(String voteEndTime) {
		this.voteEndTime = voteEndTime;
	}

	public String getActSts() {
		return actSts;
	}

	public void setActSts(String actSts) {
		this.actSts = actSts;
	}

	public String getVoteCreateUser() {
		return voteCreateUser;
	}

	public void setVoteCreateUser(String voteCreateUser) {
		this.voteCreateUser = voteCreateUser;
	}

	public String getFoundingTime() {
		return foundingTime;
	}

	public void setFoundingTime(String foundingTime) {
		this.foundingTime = foundingTime;
	}

	public String getTheNumber() {
		return theNumber;
	}

	public void setTheNumber(String theNumber) {
		this.theNumber = theNumber;
	}

	public String getCommunityProfile() {
		return communityProfile;
	}

	public void setCommunityProfile(String communityProfile) {
		this.communityProfile = communityProfile;
	}

	public String getTheDeclaration() {
		return theDeclaration;
	}

	public void setTheDeclaration(String theDeclaration) {
		this.theDeclaration = theDeclaration;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getHome() {
		return home;
	}

	public void setHome(String home) {
		this.home = home;
	}

	public String getInterest() {
		return interest;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public String getPhotographer() {
		return photographer;
	}

	public void setPhotographer(String photographer) {
		this.photographer = photographer;
	}

	public String getPhotoTime() {
		return photoTime;
	}

	public void setPhotoTime(String photoTime) {
		this.photoTime = photoTime;
	}

	public String getPhotoProfile() {
		return photoProfile;
	}

	public void setPhotoProfile(String photoProfile) {
		this.photoProfile = photoProfile;
	}
}
