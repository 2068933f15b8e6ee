package com.obvirio.epaper.xeb;

import android.content.Context;
import android.text.TextUtils;

import com.foread.xeb.common.XebBlockInfo;
import com.obvirio.epaper.cache.LocalPaperInfo;
import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.xeb.provider.XebContentProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * XEB 工具函数
 * 
 */
public final class XebUtil {
    /**
     * 划词HTML link 默认的协议
     */
    public static final String INTERACT_PROTOCOL_PREFIX = "interact://";

    /**
     * 将指定的 Html text 转换成定义的
     * 
     * @param html
     * @return
     */
    public static String buildInteractUrlProtocolFromHtml(String html) {
        // Expects text starting with an opening <a tag; anything else, including null or empty
        // text, is returned unchanged.
        if (!TextUtils.isEmpty(html)) {
            if (html.startsWith("<a ")) {
                int xType_start = html.indexOf("x_type=\"") + 8;
                // indexOf returns -1 when there is no x_type attribute, giving 7, so typeNumeric
                // is true exactly when x_type is absent; that case is handled as an external link.
                boolean typeNumeric = xType_start < 8;
                String type_sub_html = html.substring(xType_start, html.indexOf("\"", xType_start));
                if (!typeNumeric && type_sub_html.equals("xeb_remark")) {
                    StringBuilder urlb = new StringBuilder();
                    urlb.append("file://");
                    urlb.append(File.separatorChar);
                    urlb.append(XebUtil.INTERACT_PROTOCOL_PREFIX);
                    // 类型
                    urlb.append(XebInteractive.INTERACT_TYPE_REMARK);
                    urlb.append(File.separatorChar);
                    // 注释的ID
                    int start = html.indexOf("x_aid=\"") + 7;
                    int end = html.indexOf("\"", start);
                    urlb.append(html.substring(start, end));

                    int idx = html.indexOf("href=\"");
                    if (idx >= 0) {
                        int href_end = html.indexOf("\"", idx + 6);
                        html = html.substring(0, idx + 6) + urlb + html.substring(href_end);
                    } else {
                        html = html.substring(0, 2) + " href=\"" + urlb + "\"" + html.substring(2);
                    }
                } else if (!typeNumeric) {
                    // 不同的块中定义
                    int blk_start = html.indexOf("block_id=\"") + 10;
                    // The rewrite needs a block_id attribute; the > 10 test fails when indexOf
                    // returns -1, leaving the tag unchanged.
                    if (blk_start > 10) {
                        StringBuilder urlb = new StringBuilder();
                        urlb.append("file://");
                        urlb.append(File.separatorChar);
                        urlb.append(XebUtil.INTERACT_PROTOCOL_PREFIX);

                        int blk_end = html.indexOf("\"", blk_start);
                        // 类型
                        if (type_sub_html.equals("text")) {
                            urlb.append(XebInteractive.INTERACT_TYPE_TEXT);
                        } else if (type_sub_html.equals("pic")) {
                            urlb.append(XebInteractive.INTERACT_TYPE_PIC);
                        } else if (type_sub_html.equals("video-3gp")) {
                            urlb.append(XebInteractive.INTERACT_TYPE_3GP);
                        } else if (type_sub_html.equals("audio-mp3")) {
                            urlb.append(XebInteractive.INTERACT_TYPE_MP3);
                        } else if (type_sub_html.equals("video-mp4")) {
                            urlb.append(XebInteractive.INTERACT_TYPE_MP4);
                        } else if (type_sub_html.equals("xeb_news")) {
                            urlb.append(XebInteractive.INTERACT_TYPE_INNER_NEWS);
                        } else {
                            // 其它的都属于未知类型
                            urlb.append(XebInteractive.INTERACT_UNDEFINE);
                        }
                        urlb.append(File.separatorChar);
                        int idx = html.indexOf("href=\"");
                        int href_end = html.indexOf("\"", idx + 6);
                        if (idx > 0) {
                            html = html.substring(0, idx + 6) + urlb + html.substring(blk_start, blk_end) + html.substring(href_end);
                        } else {
                            html = html.substring(0, 2) + " href=\"" + urlb + html.substring(blk_start, blk_end) + "\"" + html.substring(2);
                        }
                    }
                } else {
                    // 外部链接
                    int idx = html.indexOf("href=\"");
                    if (idx >= 0) {
                        html = html.substring(0, idx + 6) + "file://" + File.separatorChar + XebUtil.INTERACT_PROTOCOL_PREFIX + XebInteractive.INTERACT_TYPE_OFFSITE_LINK
                                + File.separatorChar + html.substring(idx + 6);
                    }
                }
            }
        }
        return html;
    }

    /**
     * 构建内置的交互协议URL
     * 
     * @param interactive
     * @return
     */
    public static String buildInteractUrlProtocol(XebInteractive interactive) {
        String ret = null;
        if (interactive != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(INTERACT_PROTOCOL_PREFIX);
            int type = interactive.getType();
            sb.append(type);
            sb.append(File.separatorChar);
            if (type == XebInteractive.INTERACT_TYPE_OFFSITE_LINK) {
                sb.append(interactive.getXref());
            } else {
                sb.append(interactive.getAid());

            }
            ret = sb.toString();
        }
        return ret;
    }

    /**
     * Reads <filesDir>/<msgId>/<blockId>, the layout XebParser.saveCacheBlock produces when its
     * cache key is the paper's message id. Returns null unless the paper info and block are
     * non-null, the block type is 0, the id is positive and the file exists.
     */
    public static String getHtmlText(Context ctx, XebBlockInfo info, LocalPaperInfo mPaperInfo) {
        String data = null;
        if (mPaperInfo != null) {
            if (info != null && info.getXbiType() == 0) {
                int blockId = info.getXbiID();
                if (blockId > 0) {
                    File cf = new File(ctx.getFilesDir().getAbsolutePath() + File.separatorChar + mPaperInfo.getMsgId() + File.separatorChar + blockId);
                    if (cf.exists()) {
                        // The buffer is sized to the whole file; read errors are printed rather
                        // than rethrown.
                        byte[] len = new byte[(int) (cf.length())];
                        FileInputStream fis = null;
                        try {
                            fis = new FileInputStream(cf);
                            fis.read(len);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            if (fis != null) {
                                try {
                                    fis.close();
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                        try {
                            data = new String(len, XebParser.CACHE_HTML_ENCODING);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        return data;
    }

    /**
     * 解析内置的交互协议URL
     * 
     * @param url
     * @return
     */
    public static XebInteractive parseInteractUrlProtocol(String url) {
        XebInteractive interactive = null;
        if (!TextUtils.isEmpty(url)) {
            // 将 url 解析出来
            if (url.startsWith("file://")) {
                // 内部的链接
                int shift = XebContentProvider.BASE_URI_LEN;
                // 文件路径
                url = url.substring(shift + 1);
                // 交互部份
                url = url.substring(url.indexOf(INTERACT_PROTOCOL_PREFIX) + INTERACT_PROTOCOL_PREFIX.length());
                // -1 marks an unparseable type; a negative number also ends in the warning branch
                // and gives a null result.
                int type = -1;
                String typeStr = url.substring(0, url.indexOf('/'));
                try {
                    type = Integer.parseInt(typeStr);
                } catch (Exception es) {
                    // ignore the exception
                }
                if (type < 0) {
                    Log.w("Unexcepted xeb interactive type");
                } else {
                    interactive = new XebInteractive();
                    // 设置类型
                    interactive.setType(type);
                    // 交互的ID值
                    url = url.substring(url.indexOf('/') + 1);
                    if (type == XebInteractive.INTERACT_TYPE_OFFSITE_LINK) {
                        interactive.setXref(url);
                    } else {
                        interactive.setAid(url);
                    }
                }
            }
        }
        return interactive;
    }

}
