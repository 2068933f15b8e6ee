/*
 * Plain serializable holder whose three fields are read and written only through getters, setters
 * and the two constructors; toString prints all three.
 */
package com.obvalin.universitycommunity.model;

import java.io.Serializable;

/**
 * 本地相册中图片对象模型 保存 photoId 照片Id isSelect 照片是否被选中 imgUrl 图片链接
 */
public class PhotoItem implements Serializable {

	/**
	 * Fixed id, so serialized instances stay readable as long as the fields stay the same.
	 */
	private static final long serialVersionUID = 8682674788506891598L;
	
	private int photoID;
	private boolean select;
	private String imgUrl;

	public String getImgUrl() {
		return imgUrl;
	}
	public int getPhotoID() {
		return photoID;
	}

	public boolean isSelect() {
		return select;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setPhotoID(int photoID) {
		this.photoID = photoID;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
	
	/**
	 * Leaves imgUrl null.
	 */
	public PhotoItem(int photoID,boolean select){
		this.photoID = photoID;
		this.select = select;
	}
	
	/**
	 * The item starts unselected here.
	 */
	public PhotoItem(int photoID,String imgUrl){
		this.photoID = photoID;
		this.imgUrl = imgUrl;
		this.select = false;	}
    public String toString(){
		return "PhotoItem [photoID=" + photoID + ", select=" + select + ", imgUrl=" + imgUrl + "]";	}
}
