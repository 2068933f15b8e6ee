/*
 * Parses the JSON reply for a single phone's details into an ApiResponse<PhoneDetail>. paserJSON
 * passes the raw text to parsePhoneDetail, which copies code and message and, on success, reads
 * the first result entry. AppFlags.parsePhoneInfo fills the shared phone fields, then prices,
 * stock and text fields are read. Nested lists of images, colours, packages with their price
 * options, comments, related phones and gifts follow, with comments filled by
 * CommentApi.parseComment. Each list is assigned only when its array is present and non-empty, and
 * the finished PhoneDetail is attached to the response last.
 */
package com.cmcc.wificity.area10088.soft.manager;

import android.content.Context;

import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.area10088.soft.bean.common.Comment;
import com.cmcc.wificity.area10088.soft.bean.phone.GiftInfo;
import com.cmcc.wificity.area10088.soft.bean.phone.PhoneDetail;
import com.cmcc.wificity.area10088.soft.bean.phone.PhoneDetail.ColorInfo;
import com.cmcc.wificity.area10088.soft.bean.phone.PhoneDetail.PackageInfo;
import com.cmcc.wificity.area10088.soft.bean.phone.PhoneSimpleInfo;
import com.cmcc.wificity.area10088.soft.util.DisplayUtils2;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.DebugTools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PhoneDetailManager extends AbstractWebLoadManager {
	
	
	final AppFlags parent;

	PhoneDetailManager(AppFlags parent, Context context, String manageName) {
		super(context, manageName);
		this.parent = parent;
	}

	@Override
	protected final Object paserJSON(String jsonString) {
		return parsePhoneDetail(jsonString);
	}
	
	/**
	 * Returns null when the text is not a JSON object. Any later JSONException, such as a list
	 * element that is not an object, is caught and leaves the response with code and message but
	 * no result, because result is assigned only at the end.
	 */
	private ApiResponse<PhoneDetail> parsePhoneDetail(String jsonStr) {
		DebugTools.showLogD("requestPhoneDetailAction", jsonStr);
		ApiResponse<PhoneDetail> apiResponse = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            apiResponse = new ApiResponse<PhoneDetail>();
            apiResponse.code = jsonObject.optString("code");
            apiResponse.message = jsonObject.optString("message");
            if(apiResponse.isSuccess()) {
                JSONArray detailArray = jsonObject.optJSONArray("result");
                // A successful reply with a missing or empty result array returns the response
                // with result left null.
                if(detailArray==null || detailArray.length()==0) return apiResponse;
                JSONObject phoneDetailObject = detailArray.getJSONObject(0);
                PhoneDetail phoneDetail = new PhoneDetail();
                AppFlags.parsePhoneInfo(phoneDetailObject, phoneDetail);
                // -1 marks a missing or non-numeric pre-price; without this fallback optDouble
                // would return NaN.
                phoneDetail.low_pre_price = (float)phoneDetailObject.optDouble("LOW_PRE_PRICE", -1);
                phoneDetail.high_pre_price = (float)phoneDetailObject.optDouble("HIGH_PRE_PRICE", -1);
                phoneDetail.distribution = phoneDetailObject.optString("DISTRIBUTION");
                phoneDetail.stock = phoneDetailObject.optInt("STOCK");
                phoneDetail.sale_num = phoneDetailObject.optInt("SALE_NUM");
                phoneDetail.policy = phoneDetailObject.optString("POLOCY");
                phoneDetail.param = phoneDetailObject.optString("PARAM");
                phoneDetail.aftermarket = phoneDetailObject.optString("AFTERMARKET");
                
                // Only the URL of each image object is kept; an object without URL adds an empty
                // string to the list.
                JSONArray photoArray = phoneDetailObject.optJSONArray("imgs");
                if(photoArray!=null && photoArray.length()>0) {
                    List<String> photoList = new ArrayList<String>();
                    for(int i=0; i<photoArray.length(); i++) {
                        JSONObject photoObject = photoArray.getJSONObject(i);
                        photoList.add(photoObject.optString("URL"));
                    }
                    phoneDetail.imgs = photoList;
                }
                
                JSONArray colorArray = phoneDetailObject.optJSONArray("color");
                if(colorArray!=null && colorArray.length()>0) {
                    List<ColorInfo> colorList = new ArrayList<ColorInfo>();
                    for(int i=0; i<colorArray.length(); i++) {
                        JSONObject colorObject = colorArray.getJSONObject(i);
                        ColorInfo colorInfo = new ColorInfo();
                        colorInfo.id = colorObject.optString("ID");
                        colorInfo.name = colorObject.optString("NAME");
                        colorList.add(colorInfo);
                    }
                    phoneDetail.colors = colorList;
                }
                
                // Each package entry becomes a PackageInfo holding its own option list. Every
                // preList item becomes a child PackageInfo that copies the parent's id and name
                // and gets its own description and prices.
                JSONArray packageArray = phoneDetailObject.optJSONArray("package");
                if(packageArray!=null && packageArray.length()>0) {
                    List<PackageInfo> packageList = new ArrayList<PackageInfo>();
                    for(int i=0; i<packageArray.length(); i++) {
                        JSONObject packageMainObject = packageArray.getJSONObject(i);
                        PackageInfo packageMain = new PackageInfo();
                        packageMain.id = packageMainObject.optString("ID");
                        packageMain.name = packageMainObject.optString("PRE_PACKAGE_NAME");
                        packageMain.description = packageMainObject.optString("PRE_PACKAGE_REQUEST");
                        // The parent is added to the list before its options are read; packages is
                        // set later on this same object, so the list entry sees them.
                        packageList.add(packageMain);
                        
                        JSONArray preArray = packageMainObject.optJSONArray("preList");
                        if(preArray!=null && preArray.length()>0) {
                            List<PackageInfo> preList = new ArrayList<PackageInfo>();
                            for(int m=0; m<preArray.length(); m++) {
                                JSONObject preObject = preArray.getJSONObject(m);
                                PackageInfo preInfo = new PackageInfo();
                                String PROMISE_PACKAGE = preObject.optString("PROMISE_PACKAGE");
                                String PROMISE_NET_MONTH = preObject.optString("PROMISE_NET_MONTH");
                                String OTHER = preObject.optString("OTHER");
                                // description joins the present parts with "+"
                                StringBuilder sb = new StringBuilder();
                                // For example PROMISE_PACKAGE "A", PROMISE_NET_MONTH "24" and an
                                // empty OTHER give "A+在网时长:24个月". A "+" is added only when the
                                // builder already holds text, so the result never starts with one.
                                if(DisplayUtils2.hasText(PROMISE_PACKAGE)) {
                                    sb.append(PROMISE_PACKAGE);
                                }
                                if(DisplayUtils2.hasText(PROMISE_NET_MONTH)) {
                                    if(sb.length()>0) sb.append("+");
                                    sb.append("在网时长:"+PROMISE_NET_MONTH+"个月");
                                }
                                if(DisplayUtils2.hasText(OTHER)) {
                                    if(sb.length()>0) sb.append("+");
                                    sb.append(OTHER);
                                }
                                preInfo.id = packageMain.id;
                                preInfo.name = packageMain.name;
                                // When all three parts are empty, the description falls back to
                                // the fixed placeholder text.
                                preInfo.description = sb.toString().length()>0?sb.toString():"暂无信息";
                                // No fallback is given here, so a missing PRE_PRICE or TRANS_PRICE
                                // becomes NaN after the cast.
                                preInfo.price = (float)preObject.optDouble("PRE_PRICE");
                                preInfo.TRANS_PRICE = (float)preObject.optDouble("TRANS_PRICE");
                                preList.add(preInfo);
                            }
                            packageMain.packages = preList;
                        }
                    }
                    phoneDetail.packages = packageList;
                }
                
                // Comments sit in the list array inside the comment object, and
                // CommentApi.parseComment fills one Comment bean per element.
                JSONObject commentObject = phoneDetailObject.optJSONObject("comment");
                JSONArray commentArray = commentObject.optJSONArray("list");
                if(commentArray!=null && commentArray.length()>0) {
                    List<Comment> commentList = new ArrayList<Comment>();
                    for(int i=0; i<commentArray.length(); i++) {
                        JSONObject subObject = commentArray.getJSONObject(i);
                        Comment bean = new Comment();
                        CommentApi.parseComment(subObject, bean);
                        commentList.add(bean);
                    }
                    phoneDetail.commentList = commentList;
                }
                
                // Related phones reuse AppFlags.parsePhoneInfo and fill PhoneSimpleInfo beans the
                // same way the main phone's shared fields are filled.
                JSONArray newTwoPhoneArray = phoneDetailObject.optJSONArray("newTwoPhone");
                if(newTwoPhoneArray!=null && newTwoPhoneArray.length()>0) {
                    List<PhoneSimpleInfo> newTwoPhone = new ArrayList<PhoneSimpleInfo>();
                    for(int i=0; i<newTwoPhoneArray.length(); i++) {
                        JSONObject subObject = newTwoPhoneArray.getJSONObject(i);
                        PhoneSimpleInfo bean = new PhoneSimpleInfo();
                        AppFlags.parsePhoneInfo(subObject, bean);
                        newTwoPhone.add(bean);
                    }
                    phoneDetail.newTwoPhoneInfo = newTwoPhone;
                }
                
                JSONArray giftArray = phoneDetailObject.optJSONArray("giftList");
                if(giftArray!=null && giftArray.length()>0) {
                    List<GiftInfo> giftList = new ArrayList<GiftInfo>();
                    for(int i=0; i<giftArray.length(); i++) {
                        JSONObject subObject = giftArray.getJSONObject(i);
                        GiftInfo giftInfo = new GiftInfo();
                        // Gift fields are set through setters; a missing prizeLeftNum becomes 0
                        // and missing strings become empty.
                        giftInfo.setPRIZE_ID(subObject.optString("PRIZE_ID"));
                        giftInfo.setPRIZE_NAME(subObject.optString("PRIZE_NAME"));
                        giftInfo.setPrizeLeftNum(subObject.optInt("prizeLeftNum"));
                        giftInfo.setExpireDt(subObject.optString("expireDt"));
                        giftInfo.setPrizeDesc(subObject.optString("prizeDesc"));
                        giftInfo.setPrizeUrl(subObject.optString("prizeUrl"));
                        giftList.add(giftInfo);
                    }
                    phoneDetail.giftList = giftList;
                }
                // GIFT_NUM is read on its own and is not derived from giftList, so the two can
                // differ; when absent it is 0.
                phoneDetail.giftNum = phoneDetailObject.optInt("GIFT_NUM");
                
                // Because the result is attached last, a failure in any list above discards the
                // whole detail, not just that list.
                apiResponse.result = phoneDetail;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
		return apiResponse;
	}

}
