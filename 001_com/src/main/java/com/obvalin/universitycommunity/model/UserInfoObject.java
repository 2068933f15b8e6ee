/*
 * Holds a user's profile as public string fields, from ids, names and user type to contact
 * details, hometown, living city and avatar data. The three-argument constructor fills only
 * userId, nickName and headImage, clone returns a field-by-field copy, and toString prints most of
 * the fields. Being a ResponseData, profiles can also be ordered through compareTo by naming any
 * of these public fields.
 */
package com.obvalin.universitycommunity.model;

public class UserInfoObject extends ResponseData implements Cloneable {

    /**
     * 用户id
     */
    public String userId;
    /**
     * 学校id
     */
    public String collegeId;
    /**
     * 昵称
     */
    public String nickName;
    /**
     * 真实姓名
     */
    public String trueName;
    /**
     * 用户类型
     */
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
    public String loginName;
    public String nameVisible;
    public String collegeName;
    public String collegeStatus;
    public String manager;
    public String managername;

    /**
     * 学院名称
     */
    public String departmentName;
    public String hometownId;
    public String hometownName;
    public String livingcityId;
    public String livingcityName;
    public String headImageUrl;
    public String isv;

    public UserInfoObject() {
    }


    /**
     * Only these three fields are set; every other field stays null.
     */
    public UserInfoObject(String userId, String nickName, String headImage) {
        super();
        this.userId = userId;
        this.nickName = nickName;
        this.headImage = headImage;
    }

    /**
     * super.clone resolves to Object.clone, which copies each field's reference, so the copy
     * shares the String values and the inherited listData list with the original; because the
     * class implements Cloneable, the catch is not reached and null is not returned.
     */
    @Override
    public UserInfoObject clone() {
        UserInfoObject u = null;
        try {
            u = (UserInfoObject) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return u;
    }

    /**
     * Omits loginName, manager, managername, isv and the inherited data and listData, so these
     * never appear in the printed form.
     */
    @Override
    public String toString() {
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
