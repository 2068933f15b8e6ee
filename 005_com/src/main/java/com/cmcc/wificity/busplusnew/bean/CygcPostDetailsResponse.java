package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 帖子详情：主帖、回复、发帖人、图片与分页
 */
public class CygcPostDetailsResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	public CygcPostBean Post;
	public List<CygcCommentBean> PostReplys;
	public List<String> PosterUserIds;
	public List<ImageBean> TopicImages;
	public boolean isPraised;
	public boolean HasNextPage;

	public CygcPostBean getPost() {
		return Post;
	}
}
