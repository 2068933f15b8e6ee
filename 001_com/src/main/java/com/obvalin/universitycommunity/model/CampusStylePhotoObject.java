/*
 * Holds a photo post with up to five image path and id pairs, plus author and count data, as
 * public fields with no logic.
 */
package com.obvalin.universitycommunity.model;

public class CampusStylePhotoObject extends ResponseData{

	/**
	 * Fixed serialization id, used whenever instances are serialized.
	 */
	private static final long serialVersionUID = -328665711635893509L;
	
	public String photoDesc;
	public String tagName;
	public String crttime;
	public String showId;
	public String title;
	/**
	 * userId here and userid below are separate fields; filling one leaves the other null.
	 */
	public String userId;
	public String photoId;
	public String image1Path;
	public String image1Id;
	public String image2Path;
	public String image2Id;
	public String image3Path;
	public String image3Id;
	public String image4Path;
	public String image4Id;
	public String image5Path;
	public String image5Id;
	
    public String userName;
    public int photoViews;  //浏览量
    public int photoNum;  //图片张数
    public int commentCount; //评论数
    public String headImage; //头像
    public String headImageUrl; //头像
    public String publishDate; //发布时间
    public String userid;
	
}
