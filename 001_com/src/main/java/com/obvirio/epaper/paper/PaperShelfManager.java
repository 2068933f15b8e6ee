/*
 * Keeps a local shelf of downloaded xeb papers in step across three stores: rows in the local
 * paper table, rows in the deleted paper table, and files under the "key_xeb" and "key_cover"
 * directories. New papers come in two ways. A finished download task goes through addPaper, which
 * moves its file onto the shelf. A file already in the shelf directory is found by syncPaperShelf
 * and read through its opf, content table and image blocks. Both paths check the file with the xeb
 * parser's size check, save a cover image, turn the content table into subtitles and insert one
 * row. The other methods read, update or delete rows, and some remove the matching files as well.
 */
package com.obvirio.epaper.paper;

import android.content.Context;
import android.text.TextUtils;

import com.foread.xeb.common.AbstractXebBlock;
import com.foread.xeb.common.XebBlockInfo;
import com.foread.xeb.common.XebHeaderInfo;
import com.foread.xeb.common.XebImageBlock;
import com.foread.xeb.common.XebTextBlock;
import com.foread.xeb.parser.IXebFileInputStream;
import com.foread.xeb.parser.IXebParser;
import com.foread.xeb.parser.XebFileInputStreamJavaImpl;
import com.foread.xeb.parser.XebParserImpl;
import com.obvirio.epaper.ConfigureManager;
import com.obvirio.epaper.cache.Cache;
import com.obvirio.epaper.cache.LocalPaperInfo;
import com.obvirio.epaper.db.DatabaseHelper.DeletedPaperColumns;
import com.obvirio.epaper.db.DatabaseHelper.LocalPaperColumns;
import com.obvirio.epaper.db.DeletedPaperPersistence;
import com.obvirio.epaper.db.Expression;
import com.obvirio.epaper.db.LocalPaperPersistence;
import com.obvirio.epaper.download.task.DownloadXebPaperTask;
import com.obvirio.epaper.file.FileUtil;
import com.obvirio.epaper.file.LocalFileManager;
import com.obvirio.epaper.html.DefaultHtmlFetcherImpl;
import com.obvirio.epaper.html.IHtmlFetcher;
import com.obvirio.epaper.html.XebNaviNode;
import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.util.PaperSharePreference;
import com.obvirio.epaper.util.Util;
import com.obvirio.epaper.xmlparser.XebOpfBlockXmlParser;
import com.obvirio.epaper.xmlparser.data.XebOpfBlock;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no database handle between calls. Each public or private database step makes its own
 * persistence object, opens it and closes it before returning, so methods can be called in any
 * order.
 */
public class PaperShelfManager implements IPaperShelfManager {

    /**
     * Passed to every persistence object and to the file, configuration and preference helpers
     * built in the constructor.
     */
    private Context context;

    /**
     * Gives the directory paths for the keys "key_xeb" (paper files) and "key_cover" (cover
     * images).
     */
    private LocalFileManager mLocalFileManager;

    /**
     * Read only by removeExpiredPaper and removeExpiredDeletePaperRecord, for the keep-forever
     * flag and the number of days to keep.
     */
    private ConfigureManager mConfigureManager;

    /**
     * Charset handed to the HTML fetcher when it decodes the content table block bytes into
     * subtitles.
     */
    private final String HTML_DATA_ENCODING = "GBK";

    /**
     * Extension given to every file moved onto the shelf, and the suffix the directory filters in
     * cleanShelf and syncPaperShelf look for.
     */
    private final String PAPER_SUFFIX = "xeb";

    /**
     * Used only in readPaper, to count papers opened for the first time.
     */
    private PaperSharePreference prefs;

    public PaperShelfManager(Context context) {
        super();
        this.context = context;
        mLocalFileManager = new LocalFileManager(context);
        mConfigureManager = new ConfigureManager(context);
        prefs = new PaperSharePreference(context);
    }

    /**
     * Inserts one local paper row and reports success when the returned row id is positive. Every
     * caller ignores the result.
     */
    private boolean addPaperToShelf(LocalPaperInfo newPaper) {
        LocalPaperPersistence dbManager = new LocalPaperPersistence(context);
        dbManager.open();
        long insert_id = dbManager.insert(newPaper);
        dbManager.close();
        return (insert_id > 0) ? true : false;
    }

    /**
     * Builds a shelf row for a file found in the shelf directory that has no row yet. Fields a
     * download task would have filled are left empty or zero. The rest come from the file's own
     * blocks.
     */
    private void addXebToPaperShelf(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        // A file that fails the size check is deleted from disk here, so the next sync will not
        // try it again.
        if (!validateXebFile(filePath)) {
            Log.w("the specified xeb file is invalid!");
            if (FileUtil.deleteFile(filePath)) {
                Log.i("delete the invalid xeb file -> " + filePath);
            }
            return;
        }

        IXebParser parser = new XebParserImpl();
        try {
            IXebFileInputStream is = new XebFileInputStreamJavaImpl();
            is.setInput(filePath);
            parser.setXebFileInputStream(is);

            // Set up before any block is read, so the record exists even if the file has no opf
            // block. In that case uuid, title and msgId stay unset.
            LocalPaperInfo localPaperInfo = new LocalPaperInfo();
            localPaperInfo.setUrl("");
            localPaperInfo.setCreateTaskTime(System.currentTimeMillis());
            localPaperInfo.setStartDownloadTime(0);
            localPaperInfo.setFinishDownloadTime(0);
            localPaperInfo.setFailureTimes(0);
            localPaperInfo.setFilePath(filePath);
            localPaperInfo.setProductId("");
            localPaperInfo.setProductName("");
            localPaperInfo.setLock(false);
            localPaperInfo.setLastReadTime(0);

            XebHeaderInfo xebHeaderInfo = parser.getHeaderInfo();

            // The loop runs from 0 through blockCount inclusive. Any index for which the parser
            // returns no block info is skipped, so this extra index does no harm as long as it
            // yields null.
            int blockCount = xebHeaderInfo.getBlockNum();
            localPaperInfo.setFileSize(xebHeaderInfo.getFileSize());
            for (int i = 0; i <= blockCount; i++) {

                XebBlockInfo xebBlockInfo = parser.getBlockInfo(i);
                if (null == xebBlockInfo) {
                    continue;
                }
                // 4: opf block, 6: content table block, 5: thumbnail image block
                if (xebBlockInfo.getXbiType() == 4) {
                    AbstractXebBlock block = parser.loadBlock(xebBlockInfo);
                    if (!(block instanceof XebTextBlock)) {
                        Log.e("unexcepted xeb block type while load opf block from xeb file");
                        continue;
                    }

                    byte[] opfXmlData = ((XebTextBlock) block).getData();
                    ByteArrayInputStream bais = new ByteArrayInputStream(opfXmlData);

                    XebOpfBlockXmlParser xmlParser = new XebOpfBlockXmlParser();
                    XebOpfBlock opfBlock = xmlParser.parse(bais);
                    // The uuid becomes the identifier plus the current time. Adding the same file
                    // twice therefore gives two different uuids.
                    localPaperInfo.setUuid(buildUUid(opfBlock.getIdentifier()));
                    localPaperInfo.setPaperTitle(opfBlock.getTitle());
                    localPaperInfo.setMsgId(opfBlock.getIdentifier());
                    localPaperInfo.setPubTime(buildPubTime(opfBlock.getDate()));
                } else if (xebBlockInfo.getXbiType() == 6) {
                    AbstractXebBlock block = parser.loadBlock(xebBlockInfo);
                    if (!(block instanceof XebTextBlock)) {
                        Log.e("unexcepted xeb block type while load contable block from xeb file");
                        continue;
                    }
                    String[] subTitles = buildSubTitlesField(block.getData());
                    localPaperInfo.setSubTitles(subTitles);

                    // The early stop only happens when the image block came before the content
                    // table. If the content table comes first, scanning goes on so the image block
                    // can still be reached.
                    if (!TextUtils.isEmpty(localPaperInfo.getThumbnailFilePath())) {
                        break; // 存在图片文件，结束读取块操作
                    }
                } else if (xebBlockInfo.getXbiType() == 5) {
                    AbstractXebBlock block = parser.loadBlock(xebBlockInfo);
                    if (!(block instanceof XebImageBlock)) {
                        Log.e("unexcepted xeb block type while load contable block from xeb file");
                        continue;
                    }
                    // The cover is named after the uuid. If the image block is read before the opf
                    // block, the uuid is still empty and saveCoverImage falls back to the current
                    // time for the name.
                    String thumbnailFilePath = saveCoverImage((XebImageBlock) block,
                            localPaperInfo);
                    if (TextUtils.isEmpty(thumbnailFilePath)) {
                        Log.w("save thumbnail image file fail");
                        // A failed cover save ends the method without inserting a row. The xeb
                        // file stays in the directory and will be tried again on the next sync.
                        return;
                    }
                    localPaperInfo.setThumbnailFilePath(thumbnailFilePath);
                }
            }

            // 保存数据库中
            addPaperToShelf(localPaperInfo);
        } catch (Exception e) {
            // Any parse or database error is logged and swallowed, so syncPaperShelf simply moves
            // on to the next file.
            Log.w("Exception while add xeb to the paper shelf");
        } finally {
            // Releases the parser on every path, including the early return after a failed cover
            // save.
            parser.release();
        }
    }

    /**
     * Parses a "yyyy-MM-dd" string with the default time zone into epoch milliseconds at local
     * midnight of that day. If the string is null or does not parse, the exception is caught and
     * the current time is used, so the paper looks freshly published to the expiry checks.
     */
    private long buildPubTime(String dateStr) {
    	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    	long pubTime=0;
    	try {
    		pubTime = df.parse(dateStr).getTime();
		} catch (Exception e) {
			e.printStackTrace();
			pubTime = System.currentTimeMillis();
		}
    	return pubTime;
	}

    /**
     * Returns one slot per category from the HTML fetcher. Each slot holds the text of that
     * category's first navigation node. A category with no nodes leaves its slot null, so with
     * three categories and an empty second one the result is [t0, null, t2]. Null data gives a
     * null array, not an empty one.
     */
    private String[] buildSubTitlesField(byte[] data) {
        if (null != data) {
            IHtmlFetcher fetcher = new DefaultHtmlFetcherImpl();
            fetcher.init(data, HTML_DATA_ENCODING);
            List<String> categroyList = fetcher.getCategoryList();
            String subTitles[] = new String[categroyList.size()];
            for (int i = 0; i < categroyList.size(); i++) {
                List<XebNaviNode> naviNodes = fetcher.fetchByCategroy(categroyList.get(i));
                if (null == naviNodes || naviNodes.isEmpty()) {
                    Log.w("unexcepted empty node list type");
                    continue;
                }
                subTitles[i] = naviNodes.get(0).getText();
            }
            return subTitles;
        } else {
            Log.w("");
            return null;
        }
    }

    /**
     * Builds "<identifier>_<millis>". For identifier "abc" at time 1000 this gives "abc_1000". A
     * null identifier becomes the text "null" through String.valueOf.
     */
    private String buildUUid(String identifier) {
        StringBuilder uuidBuilder = new StringBuilder(String.valueOf(identifier));
        uuidBuilder.append("_");
        uuidBuilder.append(System.currentTimeMillis());
        return uuidBuilder.toString();
    }

    /**
     * Reads only the content table and image blocks of a file already moved onto the shelf,
     * filling subtitles and the cover path on the given record. It returns false when the path is
     * empty, when the cover cannot be saved, or when any exception occurs. The record must already
     * carry its uuid, because the uuid is used as the cover file name with no fallback.
     */
    private boolean fetchThumbnailSubTitles(LocalPaperInfo localPaperInfo, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            Log.w("unexcepted file path while fetch the thumbnail and subtitles");
            return false;
        }

        IXebParser parser = new XebParserImpl();
        try {
            IXebFileInputStream is = new XebFileInputStreamJavaImpl();
            is.setInput(filePath);
            parser.setXebFileInputStream(is);
            XebHeaderInfo xebHeaderInfo = parser.getHeaderInfo();
            int blockCount = xebHeaderInfo.getBlockNum();
            // Same inclusive index range and null skipping as addXebToPaperShelf.
            for (int i = 0; i <= blockCount; i++) {
                XebBlockInfo xebBlockInfo = parser.getBlockInfo(i);
                if (null == xebBlockInfo) {
                    continue;
                }
                // 6: content table block, 5: thumbnail image block
                if (xebBlockInfo.getXbiType() == 6) {
                    AbstractXebBlock block = parser.loadBlock(xebBlockInfo);
                    if (!(block instanceof XebTextBlock)) {
                        Log.e("unexcepted xeb block type while load contable block from xeb file");
                        continue;
                    }
                    String[] subTitles = buildSubTitlesField(block.getData());
                    localPaperInfo.setSubTitles(subTitles);

                    if (!TextUtils.isEmpty(localPaperInfo.getThumbnailFilePath())) {
                        break; // 存在图片文件，结束读取块操作
                    }
                } else if (xebBlockInfo.getXbiType() == 5) {
                    AbstractXebBlock block = parser.loadBlock(xebBlockInfo);
                    if (!(block instanceof XebImageBlock)) {
                        Log.e("unexcepted xeb block type while load contable block from xeb file");
                        continue;
                    }
                    StringBuilder imageFileBuilder = new StringBuilder();
                    imageFileBuilder.append(mLocalFileManager.getPath("key_cover"));
                    imageFileBuilder.append(File.separatorChar);
                    imageFileBuilder.append(localPaperInfo.getUuid());
                    if (!FileUtil
                            .saveFile(((XebImageBlock) block).getData(),
                                    imageFileBuilder.toString())) {
                        Log.w("save thumbnail image file fail");
                        // Returning false here makes addPaper return false, but the paper file has
                        // already been renamed into the shelf directory by then.
                        return false;
                    }
                    localPaperInfo.setThumbnailFilePath(imageFileBuilder.toString());
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("throw the exception when validate the xeb file size");
            return false;
        } finally {
            parser.release();
        }
    }

    /**
     * Asks the database for rows whose filePath column equals the given path. It costs one open
     * and query per call, which syncPaperShelf pays for each file it finds.
     */
    private boolean isDuplicateFile(String absoluteFilePath) {
        LocalPaperPersistence dbManager = new LocalPaperPersistence(context);
        dbManager.open();
        Expression exp = new Expression();
        exp.eq(LocalPaperColumns.filePath.toString(), absoluteFilePath);
        List<Cache> localPaperList = dbManager.query(exp);
        dbManager.close();
        return (localPaperList != null && localPaperList.size() > 0) ? true : false;
    }

    /**
     * In-memory counterpart of isDuplicateFile, used by cleanShelf so that a list queried once can
     * be checked for every file. Entries that are not LocalPaperInfo are ignored, and a null or
     * empty list means no file is known.
     */
    private boolean isExist(List<Cache> localPaperList, String absoluteFilePath) {
        if (localPaperList == null || localPaperList.isEmpty()) {
            return false;
        }
        for (Cache cache : localPaperList) {
            if (!(cache instanceof LocalPaperInfo)) {
                continue;
            }
            LocalPaperInfo paperInfo = (LocalPaperInfo) cache;
            if (paperInfo == null) {
                continue;
            }
            if (paperInfo.getFilePath().equals(absoluteFilePath)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Renames the file into the "key_xeb" directory, keeping its base name and replacing the
     * extension with "xeb". For example, "/a/b/news.tmp" becomes "<xeb dir>/news.xeb". The name is
     * cut at the last dot, so the source path needs an extension in its last segment. The method
     * returns null without moving anything if the target already exists, and null if File.renameTo
     * reports failure.
     */
    private String moveFileToPaperShelf(String from) {
        File xebSourceFile = new File(from);
        StringBuilder newFileAbPathBuilder = new StringBuilder();
        newFileAbPathBuilder.append(mLocalFileManager.getPath("key_xeb"));
        newFileAbPathBuilder.append(File.separatorChar);

        int separatorIndexOf = from.lastIndexOf(File.separatorChar);
        int pointIndexOf = from.lastIndexOf('.');

        String fileName = from.substring(separatorIndexOf + 1, pointIndexOf);
        newFileAbPathBuilder.append(fileName);
        newFileAbPathBuilder.append(".");
        newFileAbPathBuilder.append(PAPER_SUFFIX);

        String newFileAbPath = newFileAbPathBuilder.toString();
        File xebTargetFile = new File(newFileAbPath);
        if (!xebTargetFile.exists()) {
            return (xebSourceFile.renameTo(xebTargetFile)) ? newFileAbPath : null;
        } else {
            return null;
        }
    }

    /**
     * Deletes by the id column matched against the uuid. The result is true only if at least one
     * row went away.
     */
    private boolean removePaperFromShelf(LocalPaperInfo localPaperInfo) {
        LocalPaperPersistence dbManager = new LocalPaperPersistence(context);
        dbManager.open();
        Expression exp = new Expression();
        exp.eq(LocalPaperColumns.id.toString(), localPaperInfo.getUuid());
        int rows = dbManager.delete(exp);
        dbManager.close();
        if (rows > 0) {
            return true;
        } else {
            Log.w("fail to delete the paper record from db");
            return false;
        }
    }

    /**
     * Writes the image block bytes to "<cover dir>/<uuid>", or to "<cover dir>/<current millis>"
     * when the uuid is empty. It returns the written path, or null if either guard fails or the
     * save reports failure.
     */
    private String saveCoverImage(XebImageBlock block, LocalPaperInfo localPaperInfo) {
        if (null == mLocalFileManager) {
            Log.e("unexception local file manager null while save cover image");
            return null;
        }
        if (null == localPaperInfo) {
            Log.e("unexception paper null while save cover image");
            return null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(mLocalFileManager.getPath("key_cover"));
        builder.append(File.separatorChar);
        if (!TextUtils.isEmpty(localPaperInfo.getUuid())) {
            builder.append(localPaperInfo.getUuid());
        } else {
            builder.append(System.currentTimeMillis());
        }

        if (FileUtil.saveFile(block.getData(), builder.toString())) {
            return builder.toString();
        } else {
            return null;
        }
    }

    /**
     * Sets the lock flag on the caller's object before the update, so the object shows the new
     * flag even when no row is updated. The row is found by uuid.
     */
    private boolean updatePaperLockStatus(LocalPaperInfo localPaperInfo, boolean lock) {
        LocalPaperPersistence dbManager = new LocalPaperPersistence(context);
        dbManager.open();
        localPaperInfo.setLock(lock);
        int rows = dbManager.update(localPaperInfo.getUuid(), localPaperInfo);
        dbManager.close();
        if (rows > 0) {
            return true;
        } else {
            Log.w("failure while excuting the update operation");
            return false;
        }
    }

    /**
     * True only when the parser's file size check passes. An exception while opening or checking
     * counts as invalid. The parser is released on both paths.
     */
    private boolean validateXebFile(String filePath) {
        IXebParser parser = new XebParserImpl();
        try {
            IXebFileInputStream is = new XebFileInputStreamJavaImpl();
            is.setInput(filePath);
            parser.setXebFileInputStream(is);
            boolean vaildateXebFileResult = parser.checkFileSize();
            parser.release();
            return vaildateXebFileResult;
        } catch (Exception e) {
            Log.e("throw the exception when validate the xeb file size");
            parser.release();
            return false;
        }

    }

    /**
     * Turns a completed download task into a shelf paper. It checks the task, checks that the file
     * is readable and passes the xeb size check, then moves the file onto the shelf. It copies the
     * task's metadata, reads cover and subtitles from the moved file and inserts the row. Each
     * failed step returns false, but steps already done are not undone.
     */
    @Override
    public boolean addPaper(DownloadXebPaperTask task) {
        if (null == task) {
            Log.w("unexcepted null task while adding paper to shelf");
            return false;
        }

        if (!task.isCompleted()) {
            Log.w("unexcepted task status while adding paper to shelf");
            return false;
        }

        String filePath = task.getFilePath();
        File downloadedFile = new File(filePath);
        if (!downloadedFile.exists() || !downloadedFile.isFile() || !downloadedFile.canRead()) {
            Log.w("The specified file is not exist or can not read");
            return false;
        }

        if (!validateXebFile(filePath)) {
            Log.w("The specified xeb file is invalid!");
            return false;
        }

        String absoluteFilePath = moveFileToPaperShelf(filePath);
        if (TextUtils.isEmpty(absoluteFilePath)) {
            return false;
        }

        // 更新task中文件路径信息
        task.setFilePath(absoluteFilePath);

        LocalPaperInfo localPaperInfo = new LocalPaperInfo();
        localPaperInfo.setUuid(task.getUuid());
        localPaperInfo.setUrl(task.getUrl());
        localPaperInfo.setCreateTaskTime(task.getCreateTaskTime());
        localPaperInfo.setStartDownloadTime(task.getStartDownloadTime());
        localPaperInfo.setFinishDownloadTime(task.getFinishDownloadTime());
        localPaperInfo.setFailureTimes(task.getFailureTimes());
        localPaperInfo.setMsgId(task.getMsgId());
        localPaperInfo.setFilePath(absoluteFilePath);
        localPaperInfo.setFileSize(task.getFileSize());
        localPaperInfo.setPaperTitle(task.getPaperTitle());
        localPaperInfo.setProductId(task.getProductId());
        localPaperInfo.setProductName(task.getProductName());
        localPaperInfo.setPubTime(task.getPubTime());
        localPaperInfo.setLock(task.isLock());
        localPaperInfo.setLastReadTime(task.getLastReadTime());
        localPaperInfo.setSkinId(task.getSkinId());
        localPaperInfo.setPoint(task.getPoint());
        localPaperInfo.setPt(task.getPt());
        localPaperInfo.setRepeat(task.getRepeat());
        localPaperInfo.setvType(task.getvType());
        
        // Price and description have no source in the task, so they always start as zero and
        // empty.
        localPaperInfo.setPrice(0.0f);
        localPaperInfo.setDescription("");

        // 获取封面文件路径和子标题
        boolean result = fetchThumbnailSubTitles(localPaperInfo, localPaperInfo.getFilePath());
        if (!result) {
            return false;
        }

        // 添加到数据库中
        addPaperToShelf(localPaperInfo);
        return true;
    }

    /**
     * Brings the shelf directory and the local paper table back into agreement in two passes over
     * a single query of every row. First, each readable xeb file with no row whose filePath
     * matches its absolute path is deleted. Then each row whose file no longer exists is deleted
     * by uuid. Its cover file is left on disk.
     */
    @Override
    public void cleanShelf() {
        if (null == mLocalFileManager) {
            Log.e("The local file manager is null while sync the paper shelf");
            return;
        }

        String dirPath = mLocalFileManager.getPath("key_xeb");
        File xebDir = new File(dirPath);
        if (!xebDir.exists() || !xebDir.canRead() || !xebDir.isDirectory()) {
            return;
        }
        File[] files = xebDir.listFiles(new XebFileNameFilter(PAPER_SUFFIX));
        // An empty directory ends the method before the database is opened, so rows whose files
        // are gone are only removed while at least one file is present.
        if (files.length <= 0) {
            return;
        }
        LocalPaperPersistence dbManager = new LocalPaperPersistence(context);
        dbManager.open();
        List<Cache> localPaperList = dbManager.query(new Expression());
        for (File file : files) {
            if (!file.exists() || !file.isFile() || !file.canRead()) {
                Log.w("The specified file is not exist or can not read");
                continue;
            }

            String absoluteFilePath = file.getAbsolutePath();
            // The match is on the exact absolute path string. A row storing the same file under a
            // different path spelling would not protect it.
            if (!isExist(localPaperList, absoluteFilePath)) {
                file.delete();
            }
        }
        for (Cache cache : localPaperList) {
            if (!(cache instanceof LocalPaperInfo)) {
                continue;
            }
            LocalPaperInfo localPaperInfo = (LocalPaperInfo) cache;
            File paperFile = new File(localPaperInfo.getFilePath());
            if (!paperFile.exists()) {
                Expression exp = new Expression();
                exp.eq(LocalPaperColumns.id.toString(), localPaperInfo.getUuid());
                dbManager.delete(exp);
            }
        }

        dbManager.close();
    }

    /**
     * Removes the row first and touches files only if that worked. A failed delete leaves both
     * files on disk. The cover deletion result is ignored, and the return value comes from
     * deleting the xeb file alone.
     */
    @Override
    public boolean deletePaper(LocalPaperInfo localPaperInfo) {
        if (null == localPaperInfo) {
            Log.w("unexcepted the paper object while del it");
            return false;
        }

        if (TextUtils.isEmpty(localPaperInfo.getFilePath())) {
            Log.w("invalid file path param when delete local paper file");
            return false;
        }

        boolean result = removePaperFromShelf(localPaperInfo);
        if (!result) {
            return false;
        }

        // 删除封面文件
        FileUtil.deleteFile(localPaperInfo.getThumbnailFilePath());

        // 删除xeb文件
        return FileUtil.deleteFile(localPaperInfo.getFilePath());
    }

    /**
     * Adds every readable xeb file in the shelf directory that has no row with the same path.
     * Invalid files are deleted inside addXebToPaperShelf, and any one file's failure does not
     * stop the loop.
     */
    @Override
    public void syncPaperShelf() {
        if (null == mLocalFileManager) {
            Log.e("The local file manager is null while sync the paper shelf");
            return;
        }

        // 获取xeb目录下所有xeb文件
        String dirPath = mLocalFileManager.getPath("key_xeb");
        File xebDir = new File(dirPath);
        if (!xebDir.exists() || !xebDir.canRead() || !xebDir.isDirectory()) {
            return;
        }

        File[] files = xebDir.listFiles(new XebFileNameFilter(PAPER_SUFFIX));
        for (File file : files) {

            if (!file.exists() || !file.isFile() || !file.canRead()) {
                Log.w("The specified file is not exist or can not read");
                continue;
            }
            String absoluteFilePath = file.getAbsolutePath();
            if (!isDuplicateFile(absoluteFilePath)) {
                addXebToPaperShelf(absoluteFilePath);
            }
        }

    }

    @Override
    public boolean lockPaper(LocalPaperInfo localPaperInfo) {
        if (null == localPaperInfo) {
            Log.w("unexcepted the paper object while lock it");
            return false;
        } else {
            return updatePaperLockStatus(localPaperInfo, true);
        }
    }

    @Override
    public boolean unlockPaper(LocalPaperInfo localPaperInfo) {
        if (null == localPaperInfo) {
            Log.w("unexcepted the paper object while unlock it");
            return false;
        } else {
            return updatePaperLockStatus(localPaperInfo, false);
        }
    }

    /**
     * Marks a paper as opened now and saves the record by uuid. The first-read check must come
     * before setLastReadTime. Once the time is set, a later call no longer sees a value of zero or
     * less and will not bump the preference count again.
     */
    @Override
    public boolean readPaper(LocalPaperInfo localPaperInfo) {
        if (null == localPaperInfo) {
            Log.w("unexcepted the paper object while read it");
            return false;
        }

        // A last read time of zero or less means the paper has never been opened, so the stored
        // count goes up by exactly one for each paper's first read.
        if (localPaperInfo.getLastReadTime() <= 0) {
            prefs.addMagDownloadCount(1);
        }

        Log.e("mag last read time = " + localPaperInfo.getLastReadTime());
        Log.e("mag count = " + prefs.getMagDownloadCount());


        LocalPaperPersistence dbManager = new LocalPaperPersistence(context);
        dbManager.open();
        localPaperInfo.setLastReadTime(System.currentTimeMillis());
        int rows = dbManager.update(localPaperInfo.getUuid(), localPaperInfo);
        dbManager.close();
        if (rows > 0) {
            return true;
        } else {
            Log.w("failure while excuting the update operation");
            return false;
        }
    }

    /**
     * Stores the given position on the caller's object and then updates the row by uuid. The
     * object keeps the new position even when no row matched.
     */
    @Override
    public boolean updatePaperLastReadPosition(LocalPaperInfo localPaperInfo, int readPosition) {
        if (null == localPaperInfo) {
            Log.w("unexcepted the paper object while update the last read position");
            return false;
        }
        LocalPaperPersistence dbManager = new LocalPaperPersistence(context);
        dbManager.open();
        localPaperInfo.setLastReadPosition(readPosition);
        int rows = dbManager.update(localPaperInfo.getUuid(), localPaperInfo);
        dbManager.close();
        if (rows > 0) {
            return true;
        } else {
            Log.w("failure while update the last read position");
            return false;
        }
    }

    /**
     * Returns every local paper row in a new list. Each cached entry is cast to LocalPaperInfo, so
     * the query is expected to hold only that type.
     */
    @Override
    public List<LocalPaperInfo> loadPaperList() {
        LocalPaperPersistence dbManager = new LocalPaperPersistence(context);
        dbManager.open();
        List<Cache> localPaperList = dbManager.query(new Expression());
        dbManager.close();
        List<LocalPaperInfo> l = new ArrayList<LocalPaperInfo>();
        for (Cache cache : localPaperList) {
            l.add((LocalPaperInfo) cache);
        }
        return l;
    }

    /**
     * Counts all rows by loading every one of them, not with a count query.
     */
    @Override
    public int statisticsPaperCount() {
        LocalPaperPersistence dbManager = new LocalPaperPersistence(context);
        dbManager.open();
        List<Cache> localPaperList = dbManager.query(new Expression());
        dbManager.close();
        return localPaperList.size();
    }

    /**
     * Counts rows whose isRead flag is false. The database stays open during the loop, and each
     * entry is cast to LocalPaperInfo.
     */
    @Override
    public int statisticsUnreadPaper() {
        LocalPaperPersistence dbManager = new LocalPaperPersistence(context);
        dbManager.open();
        List<Cache> localPaperList = dbManager.query(new Expression());
        int unreadCount = 0;
        for (Cache cache : localPaperList) {
            LocalPaperInfo paperInfo = (LocalPaperInfo) cache;
            if (!paperInfo.isRead()) {
                ++unreadCount;
            }
        }
        dbManager.close();
        return unreadCount;
    }

    /**
     * Deletes papers older than the configured number of days, unless papers are set to be kept
     * forever. Locked papers are always kept. Age comes from Util.expireDays on the current time
     * and the publish time. A paper goes only when that value is more than saveDays plus one. With
     * saveDays 7, a value of 9 is removed and 8 is kept.
     */
    @Override
    public void removeExpiredPaper() {
        if (mConfigureManager.shouldSavePaperForever()) {
            return; // 永久保存
        }

        int saveDays = mConfigureManager.getPaperSaveDays();
        LocalPaperPersistence dbManager = new LocalPaperPersistence(context);
        dbManager.open();
        List<Cache> localPaperList = dbManager.query(new Expression());
        
        long now = System.currentTimeMillis();

        for (Cache cache : localPaperList) {
            LocalPaperInfo paperInfo = (LocalPaperInfo) cache;
            if (paperInfo.isLock()) {
                // 被锁定
                continue;
            }
            // 计算日期差
            long expireDays = Util.expireDays(now, paperInfo.getPubTime());
            if (expireDays > (saveDays + 1)) {
                // 过期的
                Expression exp = new Expression();
                exp.eq(LocalPaperColumns.id.toString(), paperInfo.getUuid());
                int rows = dbManager.delete(exp);
                // Files are removed only after their row was deleted, so a failed delete keeps
                // both the record and its files.
                if (rows > 0) {
                    // 删除xeb文件
                    FileUtil.deleteFile(paperInfo.getFilePath());
                    // 删除封面文件
                    FileUtil.deleteFile(paperInfo.getThumbnailFilePath());
                }
            }

        }

        dbManager.close();
    }
    
    /**
     * Applies the same age threshold as removeExpiredPaper to the deleted paper table, but with no
     * keep-forever or lock check. Each expired entry is removed through a delete keyed by msgId,
     * which also takes out any other row sharing that msgId.
     */
    @Override
    public void removeExpiredDeletePaperRecord() {
        DeletedPaperPersistence dbManager = new DeletedPaperPersistence(context);
        dbManager.open();
        List<Cache> localPaperList = dbManager.query(new Expression());
        
        long now = System.currentTimeMillis();
        int saveDays = mConfigureManager.getPaperSaveDays();
        for (Cache cache : localPaperList) {
            // Entries from the deleted paper table are cast to LocalPaperInfo, matching the type
            // addPaperToDeletedPaper inserts.
            LocalPaperInfo paperInfo = (LocalPaperInfo) cache;
            
            long expireDays = Util.expireDays(now, paperInfo.getPubTime());
            Log.w("paper:" + paperInfo.getMsgId()
                    + ", expireDays:" + expireDays);
            if (expireDays > (saveDays + 1)) {
                // 过期的
                Expression exp = new Expression();
                exp.eq(DeletedPaperColumns.msgId.toString(), paperInfo.getMsgId());
                
                int rows = dbManager.delete(exp);
                if(rows > 0) {
                    Log.i("clear download record success.");
                }
            }

        }

        dbManager.close();
    }

    /**
     * Removes every deleted paper row with the paper's msgId. It returns true when at least one
     * row went away, and false for a null paper.
     */
    public boolean deletePaperRecordAtDownloadedList(LocalPaperInfo paper) {
        if (paper == null) {
            return false;
        }
        DeletedPaperPersistence dbManager = new DeletedPaperPersistence(context);
        dbManager.open();
        Expression exp = new Expression();
        exp.eq(DeletedPaperColumns.msgId.toString(), paper.getMsgId());
        long result = dbManager.delete(exp);
        Log.d("delete magazine record = " + result);
        dbManager.close();
        if (result > 0) {
            return true;
        } else {
            return false;
        }
    }

	/**
	 * Works out the shelf path a file would get from moveFileToPaperShelf, using the same name cut
	 * at the last dot. It reports true only when a file already exists at that path and the given
	 * file exists with the same length in bytes. The contents are not compared.
	 */
	public boolean existDuplicatedFile(String absoluteFilePath) {
		// 检查文件是否存在，然后尺寸是否相同
		boolean isExist = false;
		StringBuilder newFileAbPathBuilder = new StringBuilder();
	    newFileAbPathBuilder.append(mLocalFileManager.getPath("key_xeb"));
	    newFileAbPathBuilder.append(File.separatorChar);

	    int separatorIndexOf = absoluteFilePath.lastIndexOf(File.separatorChar);
	    int pointIndexOf = absoluteFilePath.lastIndexOf('.');

	    String fileName = absoluteFilePath.substring(separatorIndexOf + 1, pointIndexOf);
	    newFileAbPathBuilder.append(fileName);
	    newFileAbPathBuilder.append(".");
	    newFileAbPathBuilder.append(PAPER_SUFFIX);
	    
	    String newFileAbPath = newFileAbPathBuilder.toString();
	    File oldFile = new File(newFileAbPath);
	    if(oldFile.exists()) {
	    	File newFile = new File(absoluteFilePath);
	    	if(newFile.exists() && newFile.length() == oldFile.length()) {
	    		isExist = true;
	    	}
	    }
		return isExist;
	}

    /**
     * True when at least one local paper row has the given paper's msgId. A null paper gives false
     * without opening the database.
     */
    public boolean queryLocalPaper(LocalPaperInfo paper) {
        boolean isExist = false;
        if(paper != null) {
            LocalPaperPersistence dbManager = new LocalPaperPersistence(context);
            dbManager.open();
            Expression exp = new Expression();
            exp.eq(LocalPaperColumns.msgId.toString(), paper.getMsgId());
            
            List<Cache> localPaperList = dbManager.query(exp);
            dbManager.close();
            if(localPaperList != null && localPaperList.size() > 0) {
                isExist = true;
            }
        }
        return isExist;
    }

    /**
     * Looks up rows whose id column equals the given uuid and returns the first, or null when none
     * match. If several rows match, only the first in query order is returned.
     */
    public LocalPaperInfo queryLocalPaperById(String magUuid) {
        LocalPaperPersistence dbManager = new LocalPaperPersistence(context);
        dbManager.open();
        Expression exp = new Expression();
        exp.eq(LocalPaperColumns.id.toString(), magUuid);
        
        LocalPaperInfo paper = null;
        List<Cache> localPaperList = dbManager.query(exp);
        if(localPaperList != null && localPaperList.size() > 0) {
            paper = (LocalPaperInfo) localPaperList.get(0);
        }
        dbManager.close();
        return paper;
    }

    /**
     * Inserts the paper into the deleted paper table only if no row there has its msgId yet, so
     * each msgId is recorded at most once. It returns false both when a row already exists and
     * when the insert does not return a positive id. The paper must not be null, since its msgId
     * is read before any check.
     */
    public boolean addPaperToDeletedPaper(LocalPaperInfo paper) {
        DeletedPaperPersistence deletedPersis = new DeletedPaperPersistence(context);
        deletedPersis.open();
        
        Expression exp = new Expression();
        exp.eq(DeletedPaperColumns.msgId.toString(), paper.getMsgId());
        
        List<Cache> deletedList = deletedPersis.query(exp);
        if(deletedList == null || deletedList.isEmpty()) {
            long insert_id = deletedPersis.insert(paper);
            deletedPersis.close();
            if (insert_id > 0) {
                
                return true;
            } else {
                return false;
            }
        }
        deletedPersis.close();
        return false;
    }

}
