/*
 * Turns a JSON reply into lottery prize notices and broadcasts them through the PrizeNoticeService
 * held by this callback. The same block runs in a fixed order for eight keys: sfp, qlc, fc3d, ssq,
 * dlt, football, basketball and kuailepuke. Each block adds a notice only when that key holds an
 * object whose money is above zero. If at least one notice is found, the list is serialized into
 * the intent extra and sent under the lottery notice permission. Otherwise nothing is sent.
 */
package com.cmcc.wificity.service;

import android.content.Intent;

import com.cmcc.wificity.lotteryticket.ticket.entity.PrizeNotice;
import com.cmcc.wificity.lotteryticket.ticket.entity.PrizeNoticeList;
import com.pelvirex.plugin.util.FileUtil;
import com.cylalix.wicity.core.DataUtils;
import com.cylalix.wicity.core.afinal.http.AjaxCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 彩票通知service中的ajaxcallback异步回调方法
 */
final class PrizeNoticeCallback extends AjaxCallBack {
    /**
     * Service that sends the broadcast; it is set once in the constructor.
     */
    final PrizeNoticeService service;

    PrizeNoticeCallback(PrizeNoticeService notice) {
        service = notice;
    }

    public final void onSuccess(Object obj) {
        // Assumes the HTTP layer passes a String; any other type throws ClassCastException here.
        String value = (String) obj;
        super.onSuccess(value);
        if (value == null) {
            return;
        }
        // A reply that does not parse into a JSON object ends the callback without any broadcast.
        JSONObject jsonObject = DataUtils.stringToJsonObject(value);
        if (jsonObject == null) {
            return;
        }
        // Holds at most one notice per lottery key, in the key order used below.
        List list = new ArrayList();
        // optJSONObject gives null when the key is missing or is not an object, so that lottery is
        // skipped.
        JSONObject jsonObject_sfc = jsonObject.optJSONObject("sfp");
        if (jsonObject_sfc != null && !jsonObject_sfc.equals("{}")) {
        	PrizeNotice notice = new PrizeNotice();
            // optInt falls back to 0 when money is missing or not numeric, so such entries are
            // dropped. For money "15", optInt gives 15 > 0, and the notice keeps the raw string
            // "15" through optString.
            if (jsonObject_sfc.optInt("money", 0) > 0) {
                notice.setMoney(jsonObject_sfc.optString("money"));
                notice.setLotteryType(jsonObject_sfc.optString("lotteryType"));
                list.add(notice);
            }
        }
        JSONObject jsonObject_qlc = jsonObject.optJSONObject("qlc");
        if (jsonObject_qlc != null && !jsonObject_qlc.equals("{}")) {
        	PrizeNotice notice = new PrizeNotice();
            if (jsonObject_qlc.optInt("money", 0) > 0) {
                notice.setMoney(jsonObject_qlc.optString("money"));
                notice.setLotteryType(jsonObject_qlc.optString("lotteryType"));
                list.add(notice);
            }
        }
        JSONObject jsonObject_fc3d = jsonObject.optJSONObject("fc3d");
        if (jsonObject_fc3d != null && !jsonObject_fc3d.equals("{}")) {
        	PrizeNotice notice = new PrizeNotice();
            if (jsonObject_fc3d.optInt("money", 0) > 0) {
                notice.setMoney(jsonObject_fc3d.optString("money"));
                notice.setLotteryType(jsonObject_fc3d.optString("lotteryType"));
                list.add(notice);
            }
        }
        JSONObject jsonObject_ssq = jsonObject.optJSONObject("ssq");
        if (jsonObject_ssq != null && !jsonObject_ssq.equals("{}")) {
        	PrizeNotice notice = new PrizeNotice();
            if (jsonObject_ssq.optInt("money", 0) > 0) {
                notice.setMoney(jsonObject_ssq.optString("money"));
                notice.setLotteryType(jsonObject_ssq.optString("lotteryType"));
                list.add(notice);
            }
        }
        JSONObject jsonObject_dlt = jsonObject.optJSONObject("dlt");
        if (jsonObject_dlt != null && !jsonObject_dlt.equals("{}")) {
        	PrizeNotice notice = new PrizeNotice();
            if (jsonObject_dlt.optInt("money", 0) > 0) {
                notice.setMoney(jsonObject_dlt.optString("money"));
                notice.setLotteryType(jsonObject_dlt.optString("lotteryType"));
                list.add(notice);
            }
        }
        JSONObject jsonObject_football = jsonObject.optJSONObject("football");
        if (jsonObject_football != null && !jsonObject_football.equals("{}")) {
        	PrizeNotice notice = new PrizeNotice();
            if (jsonObject_football.optInt("money", 0) > 0) {
                notice.setMoney(jsonObject_football.optString("money"));
                notice.setLotteryType(jsonObject_football.optString("lotteryType"));
                list.add(notice);
            }
        }
        JSONObject jsonObject_basketball = jsonObject.optJSONObject("basketball");
        if (jsonObject_basketball != null && !jsonObject_basketball.equals("{}")) {
        	PrizeNotice notice = new PrizeNotice();
            if (jsonObject_basketball.optInt("money", 0) > 0) {
                notice.setMoney(jsonObject_basketball.optString("money"));
                notice.setLotteryType(jsonObject_basketball.optString("lotteryType"));
                list.add(notice);
            }
        }
        JSONObject jsonObject_kuailepuke = jsonObject.optJSONObject("kuailepuke");
        if (jsonObject_kuailepuke != null && !jsonObject_kuailepuke.equals("{}")) {
        	PrizeNotice notice = new PrizeNotice();
            if (jsonObject_kuailepuke.optInt("money", 0) > 0) {
                notice.setMoney(jsonObject_kuailepuke.optString("money"));
                notice.setLotteryType(jsonObject_kuailepuke.optString("lotteryType"));
                list.add(notice);
            }
        }
        // An empty list means no lottery had money above zero, so no broadcast is sent.
        if (list.size() > 0) {
        	PrizeNoticeList prizeNoticeList = new PrizeNoticeList();
            prizeNoticeList.setList(list);
            Intent intent = new Intent("CPT_HAS_NOTICE");
            if (prizeNoticeList != null) {
                FileUtil.getInstance();
                // The whole PrizeNoticeList goes in as one serialized value under
                // "PrizeNoticeList", so receivers must decode it in the form FileUtil.serialize
                // produces.
                intent.putExtra("PrizeNoticeList", FileUtil.serialize(prizeNoticeList));
            }
            // Only receivers holding this permission get the intent.
            service.sendBroadcast(intent, "com.cmcc.wificity.permission.LOTTERY_NOTICE");
        }
    }
}
