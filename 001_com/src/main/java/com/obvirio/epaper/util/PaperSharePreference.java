/*
 * Stores reader settings, versions and counters as typed key-value pairs in one private
 * SharedPreferences file. Generic getters and setters per value type sit underneath, and named
 * accessors for the last read item, tab modification markers, content versions and the download
 * total call them with fixed keys. Every call re-opens the same file by name and writes with a
 * synchronous commit, so a value saved through one instance is seen by any other instance on the
 * next read.
 */
package com.obvirio.epaper.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharePreference帮助类，对处理与阅读器版本有关的存储处理操作
 */
public class PaperSharePreference {

    /**
     * The context is kept only to open the preferences file on each call.
     */
    private Context mContext;
    /**
     * Every key of this class lives in this single file, so the keys must stay distinct across all
     * named accessors.
     */
    private final String fileName = "subscribe";
    private final String KEY_LAST_READ = "last_read";
    private final String KEY_STAND_TAB_LAST_MODIFY = "stand_tab_last_modify";
    private final String KEY_ONLINE_NEWS_TAB_LAST_MODIFY = "online_news_tab_last_modify";
    private final String KEY_RECOMMEND_VER = "recommend_ver";
    private final String KEY_MORE_VER = "more_ver";
    private final String KEY_SUB_MORE_VER = "sub_more_ver";
    private final String KEY_ONLINE_NEWS_TAB_VER = "online_news_tab_ver";
    private final String KEY_ONLINE_NEWS_TITLE_VER = "online_news_title_ver";
    private final String KEY_DOWNLOAD_COUNT = "download_count";
    private final String KEY_RECOMMEND_BLOCK = "recommend_block";

    public PaperSharePreference(Context context) {
        this.mContext = context;
    }

    /**
     * Adds count to the stored total, where a missing total counts as 0.
     */
    public void addMagDownloadCount(int count) {
        // The contains check is needed because getIntValueByKey returns -1 for a missing key.
        // Without it the first add of 3 would store 2 instead of 3. A second add of 2 then gives
        // 5.
        int value = contains(KEY_DOWNLOAD_COUNT) ? getIntValueByKey(KEY_DOWNLOAD_COUNT) : 0;
        saveIntValueToSharePreferences(KEY_DOWNLOAD_COUNT, value + count);
    }

    public boolean contains(String key) {
        SharedPreferences sp = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * Missing keys read as false, so an absent flag and an explicit false cannot be told apart
     * here.
     */
    public Boolean getBooleanValueByKey(String key) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Missing keys read as -1f.
     */
    public Float getFloatValueByKey(String key) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sharedPreferences.getFloat(key, -1f);
    }

    /**
     * Reads, then deletes, so a second call for the same key returns -1. A stored -1 and an absent
     * key look the same to the caller.
     */
    public Integer getIntValueAndRemoveByKey(String key) {
        int value = getIntValueByKey(key);

        removeSharePreferences(key);

        return value;
    }

    /**
     * Missing keys read as -1. Reading a key stored with a different type makes SharedPreferences
     * throw ClassCastException.
     */
    public Integer getIntValueByKey(String key) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, -1);
    }

    public String getLastReadPaper() {
        return getStringValueByKey(KEY_LAST_READ);
    }

    /**
     * Gives -1 until addMagDownloadCount or a direct save has stored a total.
     */
    public int getMagDownloadCount() {
        return getIntValueByKey(KEY_DOWNLOAD_COUNT);
    }

    public String getMoreVer() {
        return getStringValueByKey(KEY_MORE_VER);
    }

    public String getOnlineNewsTabLastModify() {
        return getStringValueByKey(KEY_ONLINE_NEWS_TAB_LAST_MODIFY);
    }

    public String getOnlineNewsTabVer() {
        return getStringValueByKey(KEY_ONLINE_NEWS_TAB_VER);
    }

    public String getOnlineNewsTitleVer() {
        return getStringValueByKey(KEY_ONLINE_NEWS_TITLE_VER);
    }

    public String getRecommendVer() {
        return getStringValueByKey(KEY_RECOMMEND_VER);
    }

    public String getStandTabLastModify() {
        return getStringValueByKey(KEY_STAND_TAB_LAST_MODIFY);
    }

    /**
     * Missing keys read as null, which the string-typed named getters pass straight through.
     */
    public String getStringValueByKey(String key) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, null);
    }

    public String getSubMoreVer() {
        return getStringValueByKey(KEY_SUB_MORE_VER);
    }

    public void removeSharePreferences(String key) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.remove(key);
        // commit writes synchronously and its success flag is dropped, so a failed write goes
        // unnoticed by callers.
        editor.commit();
    }

    public void saveBooleanValueToSharePreference(String key, boolean value) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void saveFloatValueToSharePreferences(String key, float value) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putFloat(key, value);
        editor.commit();
    }

    public void saveIntValueToSharePreferences(String key, int value) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Passing null through putString removes the key, so a later getLastReadPaper returns null.
     */
    public void saveLastReadPaper(String martialID) {
        saveStringValueToSharePreference(KEY_LAST_READ, martialID);
    }

    public void saveStringValueToSharePreference(String key, String value) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void setMoreVer(String moreVer) {
        saveStringValueToSharePreference(KEY_MORE_VER, moreVer);
    }

    public void setOnlineNewsTabLastModify(String lastModify) {
        saveStringValueToSharePreference(KEY_ONLINE_NEWS_TAB_LAST_MODIFY, lastModify);
    }

    public void setOnlineNewsTabVer(String ver) {
        saveStringValueToSharePreference(KEY_ONLINE_NEWS_TAB_VER, ver);
    }

    public void setOnlineNewsTitleVer(String ver) {
        saveStringValueToSharePreference(KEY_ONLINE_NEWS_TITLE_VER, ver);
    }

    public void setRecommendVer(String recommendVer) {
        saveStringValueToSharePreference(KEY_RECOMMEND_VER, recommendVer);
    }

    public void setStandTabLastModify(String lastModify) {
        saveStringValueToSharePreference(KEY_STAND_TAB_LAST_MODIFY, lastModify);
    }

    public void setSubMoreVer(String subMoreVer) {
        saveStringValueToSharePreference(KEY_SUB_MORE_VER, subMoreVer);
    }

}
