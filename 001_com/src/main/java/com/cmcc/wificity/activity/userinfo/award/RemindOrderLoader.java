/*
 * Parses a reminder response into RemindOrder items taken from the "obj" array. Each item holds an
 * order id, a flattened product description and the reminder text. Returns null only for a null or
 * empty body. "{}", unparseable text, or a missing or empty array give an empty list.
 */
package com.cmcc.wificity.activity.userinfo.award;

import android.content.Context;

import com.cmcc.wificity.activity.userinfo.bean.RemindOrder;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RemindOrderLoader extends AbstractWebLoadManager {

	public RemindOrderLoader(Context context, String url) {
		super(context, url, null);
	}

	@Override
	protected final Object paserJSON(String content) {
		List<RemindOrder> remindOrders = null;
		if (content != null && !"".equals(content)) {
			remindOrders = new ArrayList<RemindOrder>();
			if (content != null && !content.equals("")
					&& !content.equals("{}")) {
				JSONObject json = DataUtils.stringToJsonObject(content);
				if (json != null) {
					JSONArray valueArray = json.optJSONArray("obj");
					if (valueArray != null && valueArray.length() > 0) {
						for (int i = 0; i < valueArray.length(); i++) {
							json = valueArray.optJSONObject(i);
							RemindOrder remindOrder = new RemindOrder();
							remindOrder.setOrder_id(json.optString("order_id"));

							String prod_desc = json.optString("prod_desc");
							// An empty or "{}" prod_desc stores an empty description; a value that
							// does not parse as JSON leaves the description unset.
							if (prod_desc != null && !prod_desc.equals("")
									&& !prod_desc.equals("{}")) {
								JSONObject prod_descJs = DataUtils
										.stringToJsonObject(prod_desc);
								StringBuilder prod_descSB;
								prod_descSB = new StringBuilder("");
								if (prod_descJs != null) {
									Iterator<String> keys = prod_descJs.keys();
									String key = null;
									if (keys != null) {
										while (keys.hasNext()) {
											key = keys.next();
											// Produces "key:value" lines like the booking loaders
											// do, e.g. {"size":"L"} gives "size:L".
											prod_descSB.append(key + ":"); // 键,值
											prod_descSB.append(prod_descJs
													.optString(key)
													+ "\n");
										}
										// Trims the final newline. An object with no keys yields
										// "" instead of calling substring with an end index of -1.
										remindOrder
												.setProd_desc(prod_descSB.length() == 0 ? ""
														: prod_descSB.toString().substring(
																0,
																prod_descSB
																		.lastIndexOf("\n")));
									}
								}
							} else {
								remindOrder.setProd_desc("");
							}
							remindOrder.setRemind_content(json
									.optString("remind_content"));
							remindOrders.add(remindOrder);
						}
					}
				}
			}
		}
		return remindOrders;
	}

}
