/*
 * Parses a compact text list of lottery results. The response's "Data" string is unescaped with
 * ToolHelper, then split into records on ";" and into fields on "|". Each record with at least
 * three fields becomes a LotteryMore of type, stage and ball number, in that order.
 */
package com.cmcc.wificity.lotteryticket.ticket.manager;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryMore;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LotteryMoreManager extends AbstractWebLoadManager<List<LotteryMore>>{

	public LotteryMoreManager(Context context, String url) {
		super(context, url);
	}

	@Override
	protected List<LotteryMore> paserJSON(String json) {
		// Stays null when the body does not parse as a JSON object.
		List<LotteryMore> list = null;
		JSONObject obj = DataUtils.stringToJsonObject(json);
		if (obj != null) {
			String data = obj.optString("Data");
			// 解码处理
			data = ToolHelper.unescape(data);
			list = getList(data);
		}
		return list;
	}

	private List<LotteryMore> getList(String data) {
		List<LotteryMore> list = null;
		// A null string, for example from unescape, yields null rather than an empty list.
		if (data == null) {
			return null;
		}
		list = new ArrayList<LotteryMore>();
		String[] datas = data.split(";");
		String[] value;
		LotteryMore more;
		for (int i = 0; i < datas.length; i++) {
			value = datas[i].split("\\|");
			// Short records are skipped, and fields past the third are ignored, so "a|b|c|d" keeps
			// a, b and c.
			if (value.length < 3) {
				continue;
			}
			more = new LotteryMore();
			more.setType(value[0]);
			more.setStage(value[1]);
			more.setBallNum(value[2]);
			list.add(more);
		}
		return list;
	}

}
