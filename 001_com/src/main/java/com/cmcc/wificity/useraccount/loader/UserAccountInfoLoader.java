/*
 * Parses the account-info JSON from the web load into a UserAccountInfo holding balances, traffic
 * records, ringtones and gift-box data. It returns null when the input is null or DataUtils cannot
 * turn it into a JSON object; otherwise it returns an object. Every section is filled only when
 * the userInfo object exists, so a reply without it yields an object whose fields are all null.
 * Missing keys inside a section that is present become empty strings rather than null.
 */
package com.cmcc.wificity.useraccount.loader;

import android.content.Context;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.useraccount.model.RingtoneRecord;
import com.cmcc.wificity.useraccount.model.TrafficRecord;
import com.cmcc.wificity.useraccount.model.UserAccountInfo;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UserAccountInfoLoader extends AbstractWebLoadManager {

    public UserAccountInfoLoader(Context context, String baseUrl) {
        super(context, baseUrl);
    }

    @Override
    protected Object paserJSON(String jsonData) {
        UserAccountInfo parserObject = null;
        JSONObject userAcct = null;
        JSONObject tones = null;
        JSONObject boxObject = null;
        if (jsonData != null) {
            JSONObject bobject = DataUtils.stringToJsonObject(jsonData);
            if (bobject != null) {
                // The three sections are looked up independently at the top level; ringTones and
                // giftBox sit beside userInfo, not inside it.
                userAcct = bobject.optJSONObject("userInfo");
                tones = bobject.optJSONObject("ringTones");
                boxObject = bobject.optJSONObject("giftBox");

                // Created as soon as the top-level object parses, before it is known whether
                // userInfo exists.
                parserObject = new UserAccountInfo();
                if (userAcct != null) {
                    // 基本信息
                    parserObject.rspType = userAcct.optString("RspType", "");
                    parserObject.rspCode = userAcct.optString("RspCode", "");
                    parserObject.rspDesc = userAcct.optString("RspDesc", "");

                    // 余额信息
                    parserObject.accountBalance = userAcct.optString("AccountBalance", "");

                    // 积分信息
                    parserObject.scoreBalance = userAcct.optString("ScoreBalance", "");

                    // 流量信息
                    JSONArray datas = userAcct.optJSONArray("GPRS_WLAN");
                    // The list is assigned even when unused, so trafficList is empty rather than
                    // null when GPRS_WLAN is absent or empty.
                    List<TrafficRecord> records = new ArrayList<TrafficRecord>();
                    if (datas != null && datas.length() > 0) {
                        for (int i = 0; i < datas.length(); i++) {
                            JSONObject obj = datas.optJSONObject(i);
                            TrafficRecord rec = new TrafficRecord();
                            rec.remain = obj.optString("Remain", "");
                            rec.privName = obj.optString("Privname", "");
                            rec.used = obj.optString("Used", "");
                            rec.privType = obj.optString("privtype", "");
                            rec.total = obj.optString("Total", "");
                            records.add(rec);
                        }
                    }
                    parserObject.trafficList = records;

                    // 彩铃信息
                    if (tones != null) {
                        parserObject.ringtoneFlag = tones.optString("flag", "");
                    } else {
                        parserObject.ringtoneFlag = "";
                    }

                    // Only a flag of exactly "1" reads the list, and the flag can be "1" only when
                    // tones was present, so tones is non-null here. For example, flag "0" or a
                    // missing ringTones both give an empty ringtones list.
                    if ("1".equals(parserObject.ringtoneFlag)) {
                        List<RingtoneRecord> rings = new ArrayList<RingtoneRecord>();
                        JSONArray ringsJsonArray = tones.optJSONArray("list");
                        if (ringsJsonArray != null && ringsJsonArray.length() > 0) {
                            for (int i = 0; i < ringsJsonArray.length(); i++) {
                                JSONObject obj = ringsJsonArray.optJSONObject(i);
                                RingtoneRecord rec = new RingtoneRecord();
                                rec.uploadType = obj.optString("uploadtype", "");
                                rec.tonePrice = obj.optString("toneprice", "");
                                rec.toneName = obj.optString("tonename", "");
                                rec.toneCode = obj.optString("tonecode", "");
                                rings.add(rec);
                            }
                        }
                        parserObject.ringtones = rings;
                    } else {
                        parserObject.ringtones = new ArrayList<RingtoneRecord>();
                    }

                    // 宝箱信息
                    if (boxObject != null) {
                        parserObject.giftTotal = boxObject.optString("total", "");
                        parserObject.giftUrl = boxObject.optString("url", "");
                    } else {
                        parserObject.giftTotal = "";
                        parserObject.giftUrl = "";
                    }
                }
            }
        }
        return parserObject;
    }
}
