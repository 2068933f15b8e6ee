/*
 * Describes one stop on a line with twenty fields, among them node id, type, order, distance,
 * name, min and max latitude and longitude, speed limit, broadcast text and stay time. Every value
 * is a String, and its getter and setter store and return it unchanged. Parsing and range checks
 * therefore fall to the caller. It is Serializable, so it can be passed whole.
 */
package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;

/**
 * 站点详情bean
 * 
 *
 */
public class SmartBusStationDetail implements Serializable{
	
	private static final long serialVersionUID = 1L;

	/**
	 * None of these fields has a default, so each getter returns null until its setter has been
	 * called.
	 */
	private String  LNodeId;
    private String  LNodeType;
    /**
     * LNodeSequential and seq are separate fields, each set on its own, and nothing here keeps
     * them in step.
     */
    private String	LNodeSequential;
    private String	LNodeDistance;
    private String	StationName;
    /**
     * Latitude and longitude come as separate min and max String fields. Comparing them as text
     * gives the wrong order for numbers of different lengths, for example "9.5" sorts after
     * "10.2", so parse them before comparing.
     */
    private String	Minlatitude;
    private String	Minlongitude;
    private String	Maxlatitude;
    private String	Maxlongitude;
    private String	VoiceNum;
    private String	LineNumber;
    private String	FBackSign;
    private String	OutInType;
    private String	limitedSpeed;
    private String	broadcastText;
    private String	seq;
    private String	stayTime;  //停留时长
    private String	Interval ;
    private String	ErecCode;
    private String	IfErec;
    
	public String getBroadcastText() {
		return broadcastText;
	}
	public String getErecCode() {
		return ErecCode;
	}
	public String getFBackSign() {
		return FBackSign;
	}
	public String getIfErec() {
		return IfErec;
	}
	/**
	 * Interval is capitalised, so its accessors are getInterval and setInterval, and setInterval
	 * relies on case alone to tell the parameter from the field.
	 */
	public String getInterval() {
		return Interval;
	}
	public String getLNodeDistance() {
		return LNodeDistance;
	}
	public String getLNodeId() {
		return LNodeId;
	}
	public String getLNodeSequential() {
		return LNodeSequential;
	}
	public String getLNodeType() {
		return LNodeType;
	}
	public String getLimitedSpeed() {
		return limitedSpeed;
	}
	public String getLineNumber() {
		return LineNumber;
	}
	public String getMaxlatitude() {
		return Maxlatitude;
	}
	public String getMaxlongitude() {
		return Maxlongitude;
	}
	public String getMinlatitude() {
		return Minlatitude;
	}
	public String getMinlongitude() {
		return Minlongitude;
	}
	public String getOutInType() {
		return OutInType;
	}
	public String getSeq() {
		return seq;
	}
	public String getStationName() {
		return StationName;
	}
	public String getStayTime() {
		return stayTime;
	}
	public String getVoiceNum() {
		return VoiceNum;
	}
	public void setBroadcastText(String broadcastText) {
		this.broadcastText = broadcastText;
	}
	public void setErecCode(String erecCode) {
		ErecCode = erecCode;
	}
	public void setFBackSign(String fBackSign) {
		FBackSign = fBackSign;
	}
	public void setIfErec(String ifErec) {
		IfErec = ifErec;
	}
	public void setInterval(String interval) {
		Interval = interval;
	}
	public void setLNodeDistance(String lNodeDistance) {
		LNodeDistance = lNodeDistance;
	}
	public void setLNodeId(String lNodeId) {
		LNodeId = lNodeId;
	}
	public void setLNodeSequential(String lNodeSequential) {
		LNodeSequential = lNodeSequential;
	}
	public void setLNodeType(String lNodeType) {
		LNodeType = lNodeType;
	}
	public void setLimitedSpeed(String limitedSpeed) {
		this.limitedSpeed = limitedSpeed;
	}
	public void setLineNumber(String lineNumber) {
		LineNumber = lineNumber;
	}
	public void setMaxlatitude(String maxlatitude) {
		Maxlatitude = maxlatitude;
	}
	public void setMaxlongitude(String maxlongitude) {
		Maxlongitude = maxlongitude;
	}
	public void setMinlatitude(String minlatitude) {
		Minlatitude = minlatitude;
	}
	public void setMinlongitude(String minlongitude) {
		Minlongitude = minlongitude;
	}
	public void setOutInType(String outInType) {
		OutInType = outInType;
	}
	public void setSeq(String seq) {
		this.seq = seq;
	}
	public void setStationName(String stationName) {
		StationName = stationName;
	}
	public void setStayTime(String stayTime) {
		this.stayTime = stayTime;
	}
	public void setVoiceNum(String voiceNum) {
		VoiceNum = voiceNum;
	} 
}
