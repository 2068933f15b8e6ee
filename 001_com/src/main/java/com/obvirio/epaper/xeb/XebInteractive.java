package com.obvirio.epaper.xeb;

/**
 * Xeb 交互文件的描述
 */
public class XebInteractive {
    /**
     * 未知的类型
     */
    public static final int INTERACT_UNDEFINE = 0;
    /**
     * 内部翻译交互
     */
    public static final int INTERACT_TYPE_TRANS = 1;
    /**
     * 内部注释交互
     */
    public static final int INTERACT_TYPE_REMARK = 2;
    /**
     * 内部划词交互
     */
    public static final int INTERACT_TYPE_SUB = 3;
    /**
     * 内部视频交互 MP4
     */
    public static final int INTERACT_TYPE_MP4 = 4;
    /**
     * 内部视频交互 3GP
     */
    public static final int INTERACT_TYPE_3GP = 5;
    /**
     * 内部音频交互 MP3
     */
    public static final int INTERACT_TYPE_MP3 = 6;
    /**
     * 内部音频交互 AMR
     */
    public static final int INTERACT_TYPE_AMR = 7;
    /**
     * 内部音频交互 AAC
     */
    public static final int INTERACT_TYPE_AAC = 8;
    /**
     * 内部音频交互 M4A
     */
    public static final int INTERACT_TYPE_M4A = 9;
    /**
     * 内部文本交互
     */
    public static final int INTERACT_TYPE_TEXT = 10;
    /**
     * 内部图片交互
     */
    public static final int INTERACT_TYPE_PIC = 11;
    /**
     * 外部链接交互
     */
    public static final int INTERACT_TYPE_OFFSITE_LINK = 12;
    /**
     * 内部新闻交互
     */
    public static final int INTERACT_TYPE_INNER_NEWS = 13;
    /**
     * 非媒体文件，不支持的类型
     */
    public static final int INTERACT_TYPE_NA=14;

    private int type;// 交互的媒体类型

    /**
     * Set and read only when type is INTERACT_TYPE_OFFSITE_LINK; holds everything after the type
     * segment of the link.
     */
    private String xref;// URL 值

    private String aid;// 媒体文件相关

    public XebInteractive() {

    }

    public XebInteractive(int type) {
        this.type = type;
    }

    public String getAid() {
        return aid;
    }

    public int getType() {
        return type;
    }

    public String getXref() {
        return xref;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setXref(String xref) {
        this.xref = xref;
    }

}
