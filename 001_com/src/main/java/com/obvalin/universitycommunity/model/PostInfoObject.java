package com.obvalin.universitycommunity.model;

public class PostInfoObject extends ResponseData{
	
    public String id;
    public String entName;  // 企业名
    public String jobName;  // 岗位名
    public String jobDescription; // 岗位描述
    public String jobWelfare; // 岗位福利
    public String skill;    // 其他专业技能要求
    public String entContactPerson; //企业联系人
    public String entContactPhone; //企业联系电话
    public String lastestUpdateTime; //最新更新时间
    public String invalidTime;  // 失效时间
    public String jobNum;   //  招聘人数
    public String locationName; // 工作地点
}
