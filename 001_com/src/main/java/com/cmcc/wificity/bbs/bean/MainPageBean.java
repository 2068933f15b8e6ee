package com.cmcc.wificity.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * Title: MainPageBean
 * <p>
 * Description: 首页对象
 * </p>
 */
public class MainPageBean implements Serializable {

    /**
     * Fields are serialized with the bean, so the assigned lists and their CategoryBean and
     * PostBean elements must be Serializable too.
     */
    private static final long serialVersionUID = 1L;

    /** The "status" of the answer (0 is fine). */
    public int status;

    /**
     * 论坛分类集合
     */
    private List<CategoryBean> formlist;

    /**
     * 图片帖子集合
     */
    private List<PostBean> imglist;

    /**
     * 文本帖子集合
     */
    private List<PostBean> textlist;

    /**
     * 获取formlist 论坛分类集合
     * 
     * @return formlist 论坛分类集合
     */
    public List<CategoryBean> getFormlist() {
        // Returns the stored list itself, or null if the setter was never called.
        return formlist;
    }

    /**
     * 获取imglist 图片帖子集合
     * 
     * @return imglist 图片帖子集合
     */
    public List<PostBean> getImglist() {
        return imglist;
    }

    /**
     * 获取textlist 文本帖子集合
     * 
     * @return textlist 文本帖子集合
     */
    public List<PostBean> getTextlist() {
        return textlist;
    }

    /**
     * 设置formlist 论坛分类集合
     * 
     * @param formlist 论坛分类集合
     */
    public void setFormlist(List<CategoryBean> formlist) {
        // Stores the caller's list reference without copying, so later changes to that list show
        // through this bean.
        this.formlist = formlist;
    }

    /**
     * 设置imglist 图片帖子集合
     * 
     * @param imglist 图片帖子集合
     */
    public void setImglist(List<PostBean> imglist) {
        this.imglist = imglist;
    }

    /**
     * 设置textlist 文本帖子集合
     * 
     * @param textlist 文本帖子集合
     */
    public void setTextlist(List<PostBean> textlist) {
        this.textlist = textlist;
    }

}
