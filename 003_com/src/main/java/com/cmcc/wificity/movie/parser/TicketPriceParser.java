/*
 * Parses a ticket-price JSON response into a TicketPriceResult with code, message and page. Its
 * prices list holds one TicketPriceItem per object in the "result" array, each with id,
 * periodDate, ticketPrice and type copied as strings.
 */
package com.cmcc.wificity.movie.parser;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.wificity.movie.bean.TicketPriceItem;
import com.cmcc.wificity.movie.bean.TicketPriceResult;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TicketPriceParser extends BaseParser {
    public TicketPriceParser(Context context, String url) {
        super(context, url);
    }

    @Override // com.cmcc.wificity.movie.parser.BaseParser
    protected final Object parse(String response) {
        // Returns null for empty input or text that is not a JSON object. A result that is
        // returned always carries a non-null prices list.
        TicketPriceResult ticketPriceResult = null;
        if (!TextUtils.isEmpty(response)) {
            JSONObject stringToJsonObject = DataUtils.stringToJsonObject(response);
            if (stringToJsonObject == null) {
                return null;
            }
            // The header fields are copied before result is read, so an error response without a
            // result array still carries its code and message.
            ticketPriceResult = new TicketPriceResult();
            ticketPriceResult.code = stringToJsonObject.optString("code");
            ticketPriceResult.message = stringToJsonObject.optString("message");
            ticketPriceResult.page = stringToJsonObject.optString("page");
            List<TicketPriceItem> arrayList = new ArrayList<>();
            if (stringToJsonObject != null) {
                JSONArray optJSONArray = stringToJsonObject.optJSONArray("result");
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    // Entries that are not objects are skipped, so a result array of 4 entries
                    // where one is JSON null gives 3 prices, in their original order.
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                        if (optJSONObject != null) {
                            TicketPriceItem ticketPriceItem = new TicketPriceItem();
                            ticketPriceItem.id = optJSONObject.optString("id");
                            ticketPriceItem.periodDate = optJSONObject.optString("periodDate");
                            // ticketPrice is kept as the raw string with no numeric parsing or
                            // formatting, so any arithmetic must parse it where it is used.
                            ticketPriceItem.ticketPrice = optJSONObject.optString("ticketPrice");
                            ticketPriceItem.type = optJSONObject.optString("type");
                            arrayList.add(ticketPriceItem);
                        }
                    }
                }
            }
            ticketPriceResult.prices = arrayList;
        }
        return ticketPriceResult;
    }
}
