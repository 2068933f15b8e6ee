/*
 * Parses a logistics tracking JSON response into a LogisticsResultBean. paserJSON delegates to
 * parseLogistics. That method reads the top-level status and msg, then the data object's SOID,
 * ErrMsg, ErrCode and now fields. It hands the Msg array to parseLogisticsInfos, which builds one
 * LogisticsInfoBean per tracking entry with location, log text, time and waybill number.
 */
package com.cmcc.wificity.sjgo.mine.parser;

import android.content.Context;

import com.cmcc.wificity.sjgo.mine.bean.LogisticsBean;
import com.cmcc.wificity.sjgo.mine.bean.LogisticsInfoBean;
import com.cmcc.wificity.sjgo.mine.bean.LogisticsResultBean;
import com.cmcc.wificity.sjgo.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：物流 解析类
 * 文件名：LogisticsParser.java
 */
public final class LogisticsParser extends com.cylalix.afinal.a.a {

    public LogisticsParser(final Context context, final String url) {
        super(context, url);
    }

    /**
     * Returns a LogisticsResultBean for any response; the result is never null.
     */
    @Override
    protected final Object paserJSON(final String response) {

        return parseLogistics(response);
    }

    private LogisticsResultBean parseLogistics(final String response) {
        LogisticsResultBean lResultBean = new LogisticsResultBean();
        // When StringUtils.isEmpty reports the response empty, the fresh bean is returned with
        // nothing set.
        if (!StringUtils.isEmpty(response)) {
            JSONObject object = null;
            try {
                object = new JSONObject(response);
                lResultBean.setStatus(object.optInt("status"));
                lResultBean.setMsg(object.optString("msg"));
                JSONObject data = object.optJSONObject("data");
                // Without a data object the caller still gets status and msg, with data left
                // unset.
                if (data == null) {
                    return lResultBean;
                }
                LogisticsBean logisticsBean = new LogisticsBean();
                logisticsBean.setSOID(data.optString("SOID"));
                logisticsBean.setErrMsg(data.optString("ErrMsg"));
                logisticsBean.setErrCode(data.optInt("ErrCode"));
                logisticsBean.setNow(data.optString("now"));

                JSONArray jsonArray = data.optJSONArray("Msg");
                LogisticsInfoBean[] infoBeans = parseLogisticsInfos(jsonArray);
                logisticsBean.setMsg(infoBeans);
                lResultBean.setData(logisticsBean);
            } catch (JSONException e) {
                // Only the JSONObject constructor can throw here, because the opt calls do not;
                // the bean then comes back with nothing set.
                e.printStackTrace();
            }

        }
        return lResultBean;
    }

    private static LogisticsInfoBean[] parseLogisticsInfos(final JSONArray jsonArray) {
        LogisticsInfoBean[] infoBeans = null;
        if (jsonArray != null) {
            try {
                // An empty Msg array yields null, the same as a missing one.
                if (jsonArray.length() == 0) {
                    return null;
                }
                // Sized from the input, so index i of the result lines up with index i of Msg and
                // the tracking order is kept.
                infoBeans = new LogisticsInfoBean[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    if (jsonObject != null) {
                        LogisticsInfoBean infoBean = new LogisticsInfoBean();
                        infoBean.setExpressLocation(jsonObject.optString("ExpressLocation"));
                        infoBean.setExpressLog(jsonObject.optString("ExpressLog"));
                        infoBean.setExpressLogTime(jsonObject.optString("ExpressLogTime"));
                        infoBean.setWaybillNO(jsonObject.optString("WaybillNO"));
                        infoBeans[i] = infoBean;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return infoBeans;
    }

}
