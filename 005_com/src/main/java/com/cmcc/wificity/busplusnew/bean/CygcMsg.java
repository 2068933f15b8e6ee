/*
 * Holds one site-internal message. It records the sender's and recipient's ids and nicknames,
 * along with the message type, title, text and date, plus a separate userId, nickname, head image
 * and unread count. Every value is set and read through a direct accessor, with no checks and no
 * link between fields; for example, setting privmsgsFromUserid does not fill
 * privmsgsFromUserNickname. All values except notRead are strings and are null until set.
 */
package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;

/**
 * 站内信单条消息
 */
public class CygcMsg implements Serializable {
    /**
     * A fixed version id of 1 keeps Java serialization of this class compatible across compatible
     * field changes.
     */
    private static final long serialVersionUID = 1L;

    private String privmsgsId;//私信ID
    private String privmsgsType;//私信类型
    private String privmsgsFromUserid;//来自用户ID
    private String privmsgsFromUserNickname;//来自用户昵称
    private String privmsgsToUserid;//发送至用户ID
    private String privmsgsToUserNickname;//发送至用户昵称
    private String privmsgsDate;//日期
    private String privmsgsText;//内容
    private String privmsgsTitle;//私信标题
    private String userId;
    private String nickname;
    private String headimage;
    /**
     * Primitive int that reads 0 when never set, so a count of zero and a count that was never
     * supplied look the same.
     */
    private int notRead;
    
    public String getHeadimage() {
        return headimage;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNotRead() {
        return notRead;
    }

    public String getPrivmsgsDate() {
        return privmsgsDate;
    }

    public String getPrivmsgsFromUserNickname() {
        return privmsgsFromUserNickname;
    }

    public String getPrivmsgsFromUserid() {
        return privmsgsFromUserid;
    }

    public String getPrivmsgsId() {
        return privmsgsId;
    }

    public String getPrivmsgsText() {
        return privmsgsText;
    }

    public String getPrivmsgsTitle() {
        return privmsgsTitle;
    }

    public String getPrivmsgsToUserNickname() {
        return privmsgsToUserNickname;
    }

    public String getPrivmsgsToUserid() {
        return privmsgsToUserid;
    }

    public String getPrivmsgsType() {
        return privmsgsType;
    }

    public String getUserId() {
        return userId;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNotRead(int notRead) {
        this.notRead = notRead;
    }

    public void setPrivmsgsDate(String privmsgsDate) {
        this.privmsgsDate = privmsgsDate;
    }

    /**
     * The parameter is named string, but it still goes only into privmsgsFromUserNickname; no
     * other field is written.
     */
    public void setPrivmsgsFromUserNickname(String string) {
        this.privmsgsFromUserNickname = string;
    }

    public void setPrivmsgsFromUserid(String privmsgsFromUserid) {
        this.privmsgsFromUserid = privmsgsFromUserid;
    }

    public void setPrivmsgsId(String privmsgsId) {
        this.privmsgsId = privmsgsId;
    }

    public void setPrivmsgsText(String privmsgsText) {
        this.privmsgsText = privmsgsText;
    }

    public void setPrivmsgsTitle(String privmsgsTitle) {
        this.privmsgsTitle = privmsgsTitle;
    }

    public void setPrivmsgsToUserNickname(String privmsgsToUserNickname) {
        this.privmsgsToUserNickname = privmsgsToUserNickname;
    }

    public void setPrivmsgsToUserid(String privmsgsToUserid) {
        this.privmsgsToUserid = privmsgsToUserid;
    }

    /**
     * Stores type into privmsgsType. Because the names differ, "this." is not needed to pick the
     * field, and the short name does not change which field is written.
     */
    public void setPrivmsgsType(String type) {
        this.privmsgsType = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
