package org.elderen.client;

/** A push message: as pulled from the push server and as kept in PushMessageDatabase (read 1 = unread). */
public class PushMessage {
	private String id;
	private String apikey;
	private String action;
	private String title;
	private String content;
	private String icon;
	private String uri;
	private String url;
	private String msgId;
	private String pushGroupFlag;
	private String sendtime;
	private String time;
	private int read;
	private String userid;
	private String mobnum;
	private String email;
	/** The check mark of the message list in delete mode: 1 checked, 0 not. */
	private int imgSta;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getApikey() {
		return apikey;
	}

	public void setApikey(String apikey) {
		this.apikey = apikey;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getPushGroupFlag() {
		return pushGroupFlag;
	}

	public void setPushGroupFlag(String pushGroupFlag) {
		this.pushGroupFlag = pushGroupFlag;
	}

	public String getSendtime() {
		return sendtime;
	}

	public void setSendtime(String sendtime) {
		this.sendtime = sendtime;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getRead() {
		return read;
	}

	public void setRead(int read) {
		this.read = read;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getMobnum() {
		return mobnum;
	}

	public void setMobnum(String mobnum) {
		this.mobnum = mobnum;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getImgSta() {
		return imgSta;
	}

	public void setImgSta(int imgSta) {
		this.imgSta = imgSta;
	}
}
