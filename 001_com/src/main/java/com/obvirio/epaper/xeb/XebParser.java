/*
 * Opens an XEB file through the com.foread.xeb parser library and extracts its blocks into a cache
 * directory under the app's files directory, one file per block named by block id. The constructor
 * only prepares the cache directory and the WebView size. init() must run next, since it creates
 * the library parser and the blocks list that the lookups and loads use. Text blocks are decoded
 * from GBK, adjusted, passed through HtmlFilter and written as UTF-8, with the resource blocks
 * they reference cached recursively; image blocks are written as raw bytes. close() releases the
 * parser and deletes the cache files.
 */
package com.obvirio.epaper.xeb;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.foread.xeb.common.AbstractXebBlock;
import com.foread.xeb.common.XebBlockInfo;
import com.foread.xeb.common.XebImageBlock;
import com.foread.xeb.common.XebTextBlock;
import com.foread.xeb.parser.IXebFileInputStream;
import com.foread.xeb.parser.IXebParser;
import com.foread.xeb.parser.XebFileInputStreamJavaImpl;
import com.foread.xeb.parser.XebParserImpl;
import com.foread.xeb.util.ArrayList;
import com.obvirio.epaper.ConfigureManager;
import com.obvirio.epaper.cache.LocalPaperInfo;
import com.obvirio.epaper.html.DefaultHtmlFilter;
import com.obvirio.epaper.html.HtmlFilter;
import com.obvirio.epaper.log.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * 简单实现的 XEB 解析
 */
public class XebParser {
    /**
     * Encoding of every HTML file this class writes to the cache; XebUtil.getHtmlText decodes
     * cached files with it.
     */
    public static final String CACHE_HTML_ENCODING = "UTF-8";
    /**
     * Encoding of the HTML bytes stored inside text blocks of the XEB file.
     */
    private static final String XEB_HTML_ENCODING = "GBK";

    private Context mContext;
    /**
     * XEB 文件的路径
     */
    private String mFilePath;
    private IXebParser mIXebParser;
    /**
     * Copy of the file's block table made in init(), in the library's order; the lookups below
     * scan it linearly and compare block ids, not list positions.
     */
    private List<XebBlockInfo> blocks;
    private LocalPaperInfo mPaperInfo;
    /**
     * 缓存的路径
     */
    private String mCachePath;
    private ConfigureManager mConfigureManager;
    /**
     * 屏幕可用的宽度，单位 DP (浏览器用)
     */
    private int mScreenWidth;
    /**
     * 屏幕可用的高度，单位 DP (浏览器用)
     */
    private int mScreenHeight;

    /**
     * 
     * @param cxt
     * @param xebFielPath
     *            XEB 文件的路径
     * @param buildCachePathKey
     *            缓存路径的关键值
     */
    public XebParser(Context cxt, String xebFielPath, String buildCachePathKey) {
        this.mContext = cxt;
        this.mFilePath = xebFielPath;
        mConfigureManager = new ConfigureManager(mContext);
        buildCachePath(buildCachePathKey);
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        final int padding = 21;// 上左下右各自 padding
        // Pixels are converted to DP and 21 DP of padding is removed on each side, e.g. 1080 px at
        // density 3.0 gives 360 - 42 = 318 DP; HtmlFilter receives these sizes.
        mScreenWidth = (int) (metrics.widthPixels / metrics.density) - padding * 2;// webview
        mScreenHeight = (int) (metrics.heightPixels / metrics.density) - padding * 2;// webview
    }

    /**
     * 创建存储的缓存目录
     * 
     * @param buildCachePathKey
     *            缓存路径的关键值,可以为null,为null的话就用默认的缓存母录
     */
    private void buildCachePath(String buildCachePathKey) {
        // Builds files dir + separator + key + separator, or just files dir + separator when the
        // key is null or empty; the trailing separator matters because saveCacheBlock appends the
        // block id directly to mCachePath.
        File cacheDir = mContext.getFilesDir();
        StringBuilder sb = new StringBuilder();
        sb.append(cacheDir.getAbsolutePath());
        sb.append(File.separatorChar);
        if (!TextUtils.isEmpty(buildCachePathKey)) {
            sb.append(buildCachePathKey);
            sb.append(File.separatorChar);
        }

        File cp = new File(sb.toString());
        if (!cp.exists()) {
            cp.mkdirs();
        }

        mCachePath = sb.toString();
    }

    /**
     * Releases the library parser if init() ran, then deletes each entry directly inside the cache
     * directory before deleting the directory itself.
     */
    public void close() {
        if (mIXebParser != null) {
            mIXebParser.release();
        }
        if (!TextUtils.isEmpty(mCachePath)) {
            File cache = new File(mCachePath);
            if (cache.exists()) {
                File[] files = cache.listFiles();
                for (File f : files) {
                    f.delete();
                }
                cache.delete();
            }
        }
    }

    /**
     * 获取块信息,但不代表已经加载到缓存
     * 
     * @param blockId
     * @return
     */
    public XebBlockInfo getBlockInfo(int blockId) {
        // Linear search of the block table; null when blockId is zero or negative, when init() has
        // not run, or when no block has that id.
        XebBlockInfo xebBlockInfo = null;
        if (blockId > 0) {

            if (blocks != null) {
                for (XebBlockInfo info : blocks) {
                    if (info.getXbiID() == blockId) {
                        xebBlockInfo = info;
                        break;
                    }
                }
            }
        }
        return xebBlockInfo;
    }

    /**
     * 获取文件缓存路径
     * 
     * @return
     */
    public String getCachePath() {
        return mCachePath;
    }

    /**
     * 获取当前块的下一篇文章的block info,找不到时返回最后一个块
     * 
     * @return
     */
    public XebBlockInfo getNextBlock(XebBlockInfo currentBlockInfo) {

        // Walks the list from the start and stops at the first paginated block with a larger id.
        // When there is none, the loop ends with mInfo holding the last element, paginated or not,
        // or null for an empty list. Example: ids 1(p), 2, 3(p), 4 with current 1 give 3; current
        // 3 gives 4.
        XebBlockInfo mInfo = null;
        for (int i = 0; i < blocks.size(); i++) {
            mInfo = blocks.get(i);
            if (mInfo.getXbiID() > currentBlockInfo.getXbiID() && mInfo.isXbiPagination()) {
                break;
            }
        }
        return mInfo;
    }

    /**
     * 获取当前块的上一篇文章的block info,找不到时返回第一个块
     * 
     * @return
     */
    public XebBlockInfo getPreviousBlock(XebBlockInfo currentBlockInfo) {
        // Mirror of getNextBlock scanning from the end. With ids 1(p), 2, 3(p), 4, current 4 gives
        // 3 and current 1 gives 1.
        int iblockIdx = blocks.size() - 1;
        XebBlockInfo mInfo = null;

        for (; iblockIdx >= 0; iblockIdx--) {
            mInfo = blocks.get(iblockIdx);
            if (mInfo.getXbiID() < currentBlockInfo.getXbiID() && mInfo.isXbiPagination()) {
                break;
            }
        }
        return mInfo;
    }

    /**
     * 加载数据块中的 TEXT Block 内容，仅仅处理文章等文本内容
     * 
     * @return
     */
    public String getTextBlock(int blockIds) {
        // Returns the block's bytes decoded from GBK with no font tag, remark renaming or
        // HtmlFilter pass, and writes nothing to the cache; exceptions from loading and decoding
        // are swallowed and leave the result null.
        String data = null;
        if (blockIds > 0) {
            if (blocks != null) {
                XebBlockInfo info = null;
                for (XebBlockInfo block : blocks) {
                    if (block.getXbiID() == blockIds) {
                        info = block;
                        break;
                    }
                }

                AbstractXebBlock textBlock = null;
                try {
                    textBlock = mIXebParser.loadBlock(info);
                } catch (Exception e) {
                    // ignore
                }

                if (textBlock != null) {
                    byte[] textData = ((XebTextBlock) textBlock).getData();
                    try {
                        data = new String(textData, XEB_HTML_ENCODING);
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
        }
        return data;
    }

    /**
     * Must run before the lookup and load methods. It wires a file input stream for mFilePath into
     * a new XebParserImpl, reads the header, then fetches the block table.
     */
    public void init() {
        mIXebParser = new XebParserImpl();
        IXebFileInputStream iXebFileInputStream = new XebFileInputStreamJavaImpl();
        iXebFileInputStream.setInput(mFilePath);
        mIXebParser.setXebFileInputStream(iXebFileInputStream);
        mIXebParser.getHeaderInfo();
        // The library returns its own com.foread.xeb.util.ArrayList, so each element is cast and
        // copied into a java.util list that the rest of this class iterates.
        ArrayList blockList = mIXebParser.getBlockTable();
        // 预先取出文件中的所有块信息
        blocks = new java.util.ArrayList<XebBlockInfo>();
        for (int i = 0; i < blockList.size(); i++) {
            blocks.add(((XebBlockInfo) (blockList.get(i))));
        }
    }

    /**
     * 装载特定的一个块信息
     * 
     * @param blockId
     *            块
     */
    public void load(int blockId) {
        // An id with no matching block leaves info null, which saveCacheBlock ignores, so nothing
        // is cached.
        if (blockId > 0) {
            XebBlockInfo info = null;
            for (XebBlockInfo block : blocks) {
                if (block.getXbiID() == blockId) {
                    info = block;
                    break;
                }
            }
            load(info);
        }
    }

    /**
     * 预加载指定的块信息,并将其缓存到指定的路径,如果带了html,css等内容,一次性缓存完
     * 
     * @param info
     *            块
     */
    public void load(XebBlockInfo info) {
        saveCacheBlock(info);
    }

    /**
     * 装载数据块的内容
     * 
     * @return 装载成功返回数据块，失败返回 null
     */
    public AbstractXebBlock loadBlockData(XebBlockInfo info) {
        // Unlike saveCacheBlock, failures are printed and turned into a null result rather than
        // rethrown.
        AbstractXebBlock block = null;
        if (info != null) {
            try {
                block = mIXebParser.loadBlock(info);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return block;
    }

    /**
     * 获取内容列表块
     * 
     * @return
     */
    public XebBlockInfo loadContentTableBlockInfo() {
        if (blocks != null) {
            for (XebBlockInfo block : blocks) {
                if (block.getXbiType() == 6) {
                    return block;
                }
            }
        }
        return null;
    }

    /**
     * 装载封面
     * 
     * @return 成功返回封面信息
     */
    public XebBlockInfo loadCoverBlockInfo() {
        if (blocks != null) {
            for (XebBlockInfo block : blocks) {
                if (block.getXbiType() == 5) {
                    return block;
                }
            }
        }
        return null;
    }

    /**
     * 直接获取下一个内容块的信息
     * 
     * @return 下一个内容块对象或者null
     */
    public XebBlockInfo nextBlockInfo() {
        XebBlockInfo blockInfo = null;
        if (mIXebParser != null && blocks != null) {
            // Advances the library's own cursor rather than the blocks list, skipping blocks
            // without the pagination flag; returns null once the cursor runs out or before init().
            while ((blockInfo = mIXebParser.nextBlockInfo()) != null) {
                if (blockInfo.isXbiPagination()) {
                    break;
                }
            }
        }

        return blockInfo;
    }

    /**
     * 预加载指定块的前一个及后一个块信息
     * 
     * @param currentBlockInfo
     */
    public void preLoad(XebBlockInfo currentBlockInfo) {
        // Finds the nearest paginated neighbours by id as getPreviousBlock and getNextBlock do,
        // but with no fallback to the first or last block, and caches each only when its type is
        // 0. Example: ids 1(p), 2(p), 3(p) with current 2 cache blocks 1 and 3; current 3 caches
        // only 2.
        if (currentBlockInfo != null) {
            int iblockIdx = blocks.size() - 1;
            XebBlockInfo previewBlockInfo = null;
            XebBlockInfo nextBlockInfo = null;

            for (; iblockIdx >= 0; iblockIdx--) {
                XebBlockInfo tmp = blocks.get(iblockIdx);
                if (tmp.getXbiID() < currentBlockInfo.getXbiID() && tmp.isXbiPagination()) {
                    previewBlockInfo = tmp;
                    break;
                }
            }

            iblockIdx = 0;
            for (; iblockIdx < blocks.size(); iblockIdx++) {
                XebBlockInfo tmp = blocks.get(iblockIdx);
                if (tmp.getXbiID() > currentBlockInfo.getXbiID() && tmp.isXbiPagination()) {
                    nextBlockInfo = tmp;
                    break;
                }
            }

            // Type 0 is also the only type XebUtil.getHtmlText reads back from the cache.
            if (previewBlockInfo != null && previewBlockInfo.getXbiType() == 0 && previewBlockInfo.isXbiPagination()) {
                saveCacheBlock(previewBlockInfo);
            }

            if (nextBlockInfo != null && nextBlockInfo.getXbiType() == 0 && nextBlockInfo.isXbiPagination()) {
                saveCacheBlock(nextBlockInfo);
            }

        }

    }

    /**
     * 直接获取上一个内容块的信息
     * 
     * @return 上一个内容块对象或者null
     */
    public XebBlockInfo previousBlockInfo() {
        XebBlockInfo blockInfo = null;
        if (mIXebParser != null && blocks != null) {
            while ((blockInfo = mIXebParser.previousBlockInfo()) != null) {
                if (blockInfo.isXbiPagination()) {
                    break;
                }
            }
        }
        return blockInfo;
    }

    /**
     * 将文件块信息载入到缓冲区中
     * 
     * @param blockInfo
     *            文件块
     */
    public void saveCacheBlock(XebBlockInfo blockInfo) {
        // Defaults to withHtml true; the recursive caching of resources also goes through this
        // overload.
        saveCacheBlock(blockInfo, true);
    }

    /**
     * 将文件块信息载入到缓冲区中
     * 
     * @param blockInfo
     *            文件块
     */
    public void saveCacheBlock(XebBlockInfo blockInfo, boolean withHtml) {
        try {
            if (blockInfo != null) {
                // The block is loaded from the XEB file before the cache is checked, so the load
                // happens even when the file already exists. An existing file is never rewritten,
                // so each block is written at most once per cache directory.
                AbstractXebBlock textBlock = mIXebParser.loadBlock(blockInfo);
                // The cache file name is the bare block id, e.g. <filesDir>/<key>/45 for block 45.
                String fullpath = mCachePath + blockInfo.getXbiID();
                File file = new File(fullpath);
                if (!file.exists()) {

                    if (textBlock instanceof XebTextBlock) {
                        byte[] data = ((XebTextBlock) textBlock).getData();
                        // XEB 里的 HTML 用 GBK 编码，其它用 UTF-8
                        String html = new String(data, XEB_HTML_ENCODING);
                        if (mConfigureManager != null) {
                            String tag = mConfigureManager.getFontFamilyHtmlTag();
                            if (!TextUtils.isEmpty(tag)) {
                                // Every literal lowercase <html> is replaced; other spellings of
                                // the tag are left as they are.
                                html = html.replace("<html>", tag);
                            }
                        }

                        // Remark anchors are renamed to <aa, so they no longer have the <a x_type=
                        // form when the filter runs.
                        html = html.replace("<a x_type=\"xeb_remark\"", "<aa x_type=\"xeb_remark\"");
                        HtmlFilter filter = new DefaultHtmlFilter();
                        filter.init(html, "file://" + mCachePath, mScreenWidth, mScreenHeight);
                        String strData = filter.filter(withHtml);
                        // 把 HTML 引用的资源块也存入缓存
                        for (Integer childId : filter.getResources()) {
                            // Resources are cached before this block's own file is created. Ids
                            // from getResources that are zero or negative are skipped, and ids
                            // without a matching block give null, which the recursive call
                            // ignores.
                            if (childId > 0) {
                                saveCacheBlock(getBlockInfo(childId));
                            }
                        }

                        file.createNewFile();
                        if (file.canWrite()) {
                            // Written as UTF-8 whatever the source encoding, so readers must
                            // decode with CACHE_HTML_ENCODING.
                            FileOutputStream os = new FileOutputStream(file);
                            try {
                                // 缓存全部改用 UTF-8
                                os.write(strData.getBytes(CACHE_HTML_ENCODING));
                                os.flush();
                            } finally {
                                os.close();
                            }
                        } else {
                            Log.w("Can not save the html file to the cache");
                        }
                    } else if (textBlock instanceof XebImageBlock) {
                        // Image data is stored byte for byte; any other block type writes no file.
                        byte[] data = ((XebImageBlock) textBlock).getData();

                        file.createNewFile();
                        if (file.canWrite()) {
                            FileOutputStream os = new FileOutputStream(file);
                            try {
                                os.write(data);
                                os.flush();
                            } finally {
                                os.close();
                            }
                        } else {
                            Log.w("Can not save the image file to the cache");
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Every Throwable, including a checked IOException, leaves this method unchanged but
            // undeclared.
            throw rethrow(e);
        }
    }

    /**
     * 不声明受检异常地原样抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked, so the
        // original throwable is thrown as it is. The RuntimeException return type only lets
        // callers write throw rethrow(e).
        throw (T) thrown;
    }
}
