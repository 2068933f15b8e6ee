/*
 * Loads hot shops from a path and request type the caller gives, with no body parameters, and
 * fills shops for the caller to read once GETHOTSHOP_SUCCESS arrives. totalCount goes to
 * mTotalSize when present. A single failing entry is skipped, but a malformed entities value ends
 * parsing in the outer catch, and then no message is sent.
 */
package com.obvalin.wifipre.xml;

import android.os.Handler;

import com.obvalin.wifipre.model.RequestMessage;
import com.obvalin.wifipre.model.Shop;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetHotShops extends RequestMessage {
    /**
     * 获取热门门店成功
     */
    public static final int   GETHOTSHOP_SUCCESS = 13565955;

    private static final long serialVersionUID   = -5749926482629229613L;

    public ArrayList<Shop>    shops              = new ArrayList<Shop>();

    public GetHotShops(String path, int type, Handler handler) {
        super(handler, path, type);
    }

    @Override
    protected void setParameters() throws Exception {

    }

    @Override
    public void parserJson() {
        try {
            if (mResult.has("totalCount")) {
                // totalCount is the server's figure, so it can exceed shops.size() when entries
                // are skipped.
                mTotalSize = mResult.getInt("totalCount");
            }
            // Cleared before parsing so repeated loads don't duplicate shops. An entry that fails
            // to parse is skipped and the rest are still loaded.
            shops.clear();
            // With no entities key the list stays empty and success is still posted.
            if (mResult.has("entities")) {
                String entities = mResult.getString("entities");
                JSONArray array = new JSONArray(entities);
                for (int i = 0; i < array.length(); i++) {
                    try {
                        JSONObject rollerObject = array.getJSONObject(i);
                        Shop shop = new Shop();
                        shop.parseJson(rollerObject);
                        shops.add(shop);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (mHandler != null) {
                mHandler.obtainMessage(GETHOTSHOP_SUCCESS).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
