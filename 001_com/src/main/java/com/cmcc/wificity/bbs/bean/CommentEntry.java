/*
 * Plain holder pairing a text string with a CommentBean, both public and mutable.
 */
package com.cmcc.wificity.bbs.bean;

public final class CommentEntry {
    public String text;
    public CommentBean comment;
}
