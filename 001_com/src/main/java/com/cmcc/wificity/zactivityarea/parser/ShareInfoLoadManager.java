/*
 * Builds a ShareInfoBean by writing its public fields directly from a share-info response. The
 * bean is created as soon as the top object passes its check. It is then set back to null when
 * returnCode is not "000000" or when "result" is unusable. As a result the method returns either a
 * fully filled bean or null, never a bean with only the header fields.
 */
package com.cmcc.wificity.zactivityarea.parser;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.zactivityarea.bean.ShareInfoBean;
import com.cylalix.wicity.core.DataUtils;

import org.json.JSONObject;

/**
 * @ 功能描述: 获取分享信息的解析
 */
public final class ShareInfoLoadManager extends AbstractWebLoadManager {
    public ShareInfoLoadManager(Context mContext, String mRequestUrl) {
        super(mContext, mRequestUrl);
    }

    @Override
    protected Object paserJSON(String jsonValue) {
        JSONObject jsonObject = DataUtils.stringToJsonObject(jsonValue);
        ShareInfoBean shareInfo = null;
        if (jsonObject != null && !"".equals(jsonObject.toString())
                && !"{}".equals(jsonObject.toString())
                && !jsonObject.toString().equalsIgnoreCase("null")) {
            // errorMsg and returnCode are written first but are discarded by the null assignments
            // below on every failure path.
            shareInfo = new ShareInfoBean();
            String returnCode = jsonObject.optString("returnCode");
            shareInfo.errorMsg = jsonObject.optString("errorMsg");
            shareInfo.returnCode = returnCode;
            if (returnCode != null && returnCode.equals("000000")) {
                JSONObject resultObject = jsonObject.optJSONObject("result");
                if (resultObject != null && !"".equals(resultObject.toString())
                        && !"{}".equals(resultObject.toString())
                        && !resultObject.toString().equalsIgnoreCase("null")) {
                    // shareType 取自顶层对象，其余字段取自 result
                    int shareType = jsonObject.optInt("shareType");
                    String content = resultObject.optString("content");
                    String image = resultObject.optString("image");
                    String url = resultObject.optString("url");
                    String title = resultObject.optString("title");
                    shareInfo.content = content;
                    shareInfo.image = image;
                    shareInfo.shareType = shareType;
                    shareInfo.title = title;
                    shareInfo.url = url;
                } else {
                    // An unusable result on the success code returns null rather than a partly
                    // filled bean.
                    shareInfo = null;
                }

            } else {
                // Any other returnCode also returns null, dropping the errorMsg read above.
                shareInfo = null;
            }
        }
        return shareInfo;
    }
}
