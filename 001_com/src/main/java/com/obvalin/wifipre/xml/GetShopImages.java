/*
 * Loads the images of one shop whose id is fixed in the constructor. setParameters sends that id
 * along with the constant values type 2 and ptype 3. parserJson stores "totalCount" in mTotalSize,
 * rebuilds images from "entities" through ShopImage.parseJson and posts GETSHOPIMAGE_SUCCESS. If
 * parsing throws, the stack trace is printed and no message is posted.
 */
package com.obvalin.wifipre.xml;

import android.os.Handler;

import com.obvalin.wifipre.model.RequestMessage;
import com.obvalin.wifipre.model.ShopImage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetShopImages extends RequestMessage
{

	private static final long serialVersionUID = -5749926482629229613L;

	public ArrayList<ShopImage> images = new ArrayList<ShopImage>();

	private String mShopId;
	public static final int GETSHOPIMAGE_SUCCESS = 0xCF0002;

	public GetShopImages(String url, Handler handler, String shopid){
		super(handler, url, 0);
		mShopId = shopid;
	}

	@Override
	public void parserJson()
	{
		try {
			if (mResult.has("totalCount")) {
				mTotalSize = mResult.getInt("totalCount");
			}

			images.clear();

			if (mResult.has("entities")) {
				String entities = mResult.getString("entities");
				// getString gives the array's JSON text, which is parsed again here.
				JSONArray child = new JSONArray(entities);
				for (int i = 0; i < child.length(); i++) {
					JSONObject ja = child.getJSONObject(i);

					ShopImage si = new ShopImage();
                    si.parseJson(ja);

					images.add(si);
				}
			}

			if (null != mHandler) {
				mHandler.obtainMessage(GETSHOPIMAGE_SUCCESS).sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void setParameters() throws Exception
	{
		mJsonObject.put("id", mShopId);
		mJsonObject.put("type", 2);
        mJsonObject.put("ptype", 3);
	}

}
