/*
 * Holds a user's profile as public string fields. It adds a short constructor for id, nickname and
 * head image, a field-by-field clone and a readable toString.
 */
package com.calnolor.account.model;

public class UserInfoObject extends ResponseData implements Cloneable{
	public String userId;
	public String collegeId;
	public String nickName;
	public String trueName;
	public String userType;
	public String departmentId;
	public String enterDateStr;
	public String gender;
	public String birthdayStr;
	public String phone;
	public String email;
	public String signature;
	public String interest;
	public String president;
	public String headImage;
	public String nameVisible;
	public String collegeName;
	public String departmentName;
	public String hometownId;
	public String hometownName;
	public String livingcityId;
	public String livingcityName;
	public String headImageUrl;
	public String collegeStatus;
	public String loginName;//登录名
	
	public String isv;
	public String manager;
	public String managername;//管理者Name
	
	public UserInfoObject(){	}
	
	/**
	 * Fills only userId, nickName and headImage; every other field stays null.
	 */
	public UserInfoObject(String ID, String NAME, String PHOTO)
	{
		userId = ID;
		nickName = NAME;
		headImage = PHOTO;
	}
	
	@Override
	public UserInfoObject clone() {
		UserInfoObject user = null;
		// super.clone copies each field. Because all fields are immutable Strings, the copy shares
		// no changeable state. Since the class implements Cloneable, the catch branch and the null
		// return are not reached.
		try {
			user = (UserInfoObject) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return user;
	}

	@Override
	public String toString() {
		// Lists the fields up to collegeStatus only; loginName, isv, manager and managername are
		// not printed.
		return "UserInfoObject [userId=" + userId + ", collegeId=" + collegeId
				+ ", nickName=" + nickName + ", trueName=" + trueName
				+ ", userType=" + userType + ", departmentId=" + departmentId
				+ ", enterDateStr=" + enterDateStr + ", gender=" + gender
				+ ", birthdayStr=" + birthdayStr + ", phone=" + phone
				+ ", email=" + email + ", signature=" + signature
				+ ", interest=" + interest + ", president=" + president
				+ ", headImage=" + headImage + ", nameVisible=" + nameVisible
				+ ", collegeName=" + collegeName + ", departmentName="
				+ departmentName + ", hometownId=" + hometownId
				+ ", hometownName=" + hometownName + ", livingcityId="
				+ livingcityId + ", livingcityName=" + livingcityName
				+ ", headImageUrl=" + headImageUrl + ", collegeStatus="
				+ collegeStatus + "]";
	}
}
