/*
 * Turns a JSON response string into a NewsListEntity that holds news items, ad items and a merged
 * list for display. When DataUtils yields no JSON object the result is null. When the code is
 * anything other than "000000", only code and message are filled in. On success, each "result"
 * element becomes a NewsEntity with its thumbnail URLs, and each "advResult" element becomes an ad
 * entity. Ads that have a display index are then spliced into allList.
 */
package com.cmcc.wificity.newspapers.newslist;

import android.content.Context;

import com.cmcc.wificity.newspapers.entity.NewsEntity;
import com.cmcc.wificity.newspapers.entity.NewsListEntity;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NewsListManager extends AbstractWebLoadManager {
	
	public NewsListManager(Context context, String urlString) {
		super(context, urlString);
	}

	@Override
	protected final Object paserJSON(String result) {
		JSONArray resultArr = null;
		 JSONArray advArr = null;
		NewsListEntity newslist = new NewsListEntity();
		JSONObject json = DataUtils.stringToJsonObject(result);
		if(json == null){
			return null;
		}
		newslist.code = json.optString("code");
		newslist.message = json.optString("message");
		// Only the success code fills the lists; any other code still returns the entity with code
		// and message set.
		if(newslist.code != null && "000000".equals(newslist.code)){
			resultArr = json.optJSONArray("result");
			if(resultArr != null && resultArr.length() > 0){
				JSONObject item = null;
				JSONObject thumb = null;
				for(int i=0;i<resultArr.length();i++){
					NewsEntity news = new NewsEntity();
					item = resultArr.optJSONObject(i);
					news.ID = item.optString("ID");
					news.CATEGORY = item.optString("CATEGORY");
					news.DISPLAY_TIME = item.optString("DISPLAY_TIME");
					news.DISPLAY_TIME_NAME = item.optString("DISPLAY_TIME_NAME");
					news.SITE = item.optString("SITE");
					news.TITLE = item.optString("TITLE");
					news.COMMENT_COUNT = item.optString("COMMENT_COUNT");
					// optInt gives 0 when a count is missing or not numeric.
					news.zan = item.optInt("DIGG_COUNT");
					news.cai = item.optInt("BURY_COUNT");
					news.imageUrls = new ArrayList<String>();
					JSONArray thumbs = item.optJSONArray("THUMBLIST");
					if(thumbs != null && thumbs.length() > 0){
						news.isHavePictrue = true;
						for(int j=0;j<thumbs.length();j++){
							thumb = thumbs.optJSONObject(j);
							news.imageUrls.add(thumb.optString("URLS"));
							// isBigPictrue is set as soon as any thumbnail is wider than 120 and
							// is not cleared by later, narrower ones.
							if(thumb.optInt("WIDTH") > 120){
								news.isBigPictrue = true;
							}
						}
					}else{
						news.isHavePictrue = false;
					}
					newslist.newsList.add(news);
				}
			}
			advArr = json.optJSONArray("advResult");
			if(advArr != null && advArr.length() > 0){
				JSONObject item = null;
				for(int i=0;i<advArr.length();i++){
					NewsEntity news = new NewsEntity();
					item = advArr.optJSONObject(i);
					news.isAdv = true;
					news.advID = item.optString("ID");
					news.advName = item.optString("NAME");
					news.advType = item.optString("TYPE");
					news.advUrl = item.optString("URL");
					news.advUrl_log = item.optString("URL_LOG");
					news.advClientRule = item.optString("CLIENT_RULE");
					news.img_480 = item.optString("IMG");
					news.img_720 = item.optString("IMG_2");
					news.advContent = item.optString("CONTENT");
					// -1 is the default when DISPLAYINDEX is absent, and the merge step below
					// skips such ads.
					news.displayindex = item.optInt("DISPLAYINDEX", -1);
					newslist.advList.add(news);
				}
			}
			
			// allList first refers to the same list object as newsList. Each splice builds a new
			// list, so newsList itself never receives ads.
			newslist.allList = newslist.newsList;
			// Each placed ad is inserted before the element at its index in the current allList,
			// which may already contain earlier ads. For example, [A,B,C] with an ad at index 1
			// gives [A,ad,B,C]. An index at or beyond the list size matches no j, so that ad is
			// left out of allList.
			for(int i=0;i<newslist.advList.size();i++){
				NewsEntity adnews = newslist.advList.get(i);
				int displayindex = adnews.displayindex;
				if(displayindex >= 0){
					List<NewsEntity> listOrder = new ArrayList<NewsEntity>();
					for(int j=0;j<newslist.allList.size();j++){
						if(j == displayindex){
							listOrder.add(adnews);
							listOrder.add(newslist.allList.get(j));
						}else{
							listOrder.add(newslist.allList.get(j));
						}
					}
					newslist.allList = listOrder;
				}
			}
		}
		return newslist;
	}

}
