package com.cmcc.wificity.activity.userinfo.award;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.StringUtil;

import org.json.JSONObject;

/**
 * 上传头像，结果为 [retCode, message]
 */
public final class AvatarUploadManager extends AbstractWebLoadManager<String[]> {

    public AvatarUploadManager(Context context, String url) {
        super(context, url);
    }

    @Override
    protected final String[] paserJSON(String result) {
        JSONObject jsonObject = DataUtils.stringToJsonObject(result);
        return new String[] { StringUtil.optString(jsonObject, "retCode"), StringUtil.optString(jsonObject, "message") };
    }
}
