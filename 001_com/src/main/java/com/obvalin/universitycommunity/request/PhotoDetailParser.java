/*
 * Parses a photo-detail reply into a CampusStylePhotoObject and reports success as a boolean, with
 * no network call or listener. parse reads resultCode and, only for "200", copies fields from the
 * nested data object into the public photo field, including the author details from
 * data.photoUser. The result is true for code "200" even when data is missing. It is false for any
 * other code or when a value cannot be read.
 */
package com.obvalin.universitycommunity.request;

import com.obvalin.universitycommunity.model.CampusStylePhotoObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * 能力描述: 加载校园风采详情的数据控制类
 * </pre>
 */
public final class PhotoDetailParser extends BaseRequest {

    public CampusStylePhotoObject photo;

    /**
     * This field is kept between calls and overwritten only when a reply carries resultCode. A
     * reply without it is therefore judged by the previous call's code.
     */
    private String resultCode;

    public final boolean parse(String result) {
        boolean success = false;
        try {
            // If result is not valid JSON, the exception comes before photo is replaced. photo
            // then keeps the previous call's object, or null on the first call.
            JSONObject res = new JSONObject(result);

            // Each parsed call starts from a fresh object, so values from an earlier photo do not
            // carry over.
            photo = new CampusStylePhotoObject();

            if (res.has("resultCode")) {
                this.resultCode = res.getString("resultCode");
            }

            if ("200".equals(resultCode)) {
                // Both println calls only write to standard output and have no effect on the
                // result.
                System.out.println(res.has("data"));

                if (res.has("data")) {
                    JSONObject data = res.getJSONObject("data");

                    System.out.println(data.toString());
                
                    if (data.has("photoId")) {
                        photo.photoId = data.getString("photoId");
                    }
                    if (data.has("photoUser")) {
                        // Author details come from the nested photoUser object, and nickName is
                        // stored as userName.
                        JSONObject photoUser = data.getJSONObject("photoUser");
                        if (photoUser.has("nickName")) {
                            photo.userName = photoUser.getString("nickName");
                        }
                        if (photoUser.has("userId")) {
                        	photo.userId = photoUser.getString("userId");
                        }
                        if (photoUser.has("headImage")) {
                        	photo.headImage = photoUser.getString("headImage");
                        }
                        if (photoUser.has("headImageUrl")) {
                        	photo.headImageUrl = photoUser.getString("headImageUrl");
                        }
                    }
                    // The top-level userid is stored in the lower-case field, separately from
                    // photoUser's userId.
                    if (data.has("userid")) {
                    	photo.userid = data.getString("userid");
                    }
                    if (data.has("collegeshowId")) {
                        photo.showId = data.getString("collegeshowId");
                    }
                    if (data.has("title")) {
                        photo.title = data.getString("title");
                    }
                    if (data.has("tagName")) {
                        photo.tagName = data.getString("tagName");
                    }
                    if (data.has("photoNum")) {
                    	// getInt accepts a number or a numeric string, so "4" gives 4. Anything
                    	// else throws, parse returns false, and photo keeps only the fields set
                    	// before that key.
                    	photo.photoNum = data.getInt("photoNum");
                    }
                    if (data.has("image1id")) {
                    	photo.image1Id = data.getString("image1id");
                    }
                    if (data.has("image2id")) {
                    	photo.image2Id = data.getString("image2id");
                    }
                    if (data.has("image3id")) {
                    	photo.image3Id = data.getString("image3id");
                    }
                    if (data.has("image4id")) {
                    	photo.image4Id = data.getString("image4id");
                    }
                    if (data.has("image5id")) {
                    	photo.image5Id = data.getString("image5id");
                    }
                    if (data.has("image1Path")) {
                    	photo.image1Path = data.getString("image1Path");
                    }
                    if (data.has("image2Path")) {
                    	photo.image2Path = data.getString("image2Path");
                    }
                    if (data.has("image3Path")) {
                    	photo.image3Path = data.getString("image3Path");
                    }
                    if (data.has("image4Path")) {
                    	photo.image4Path = data.getString("image4Path");
                    }
                    if (data.has("image5Path")) {
                    	photo.image5Path = data.getString("image5Path");
                    }
                    if (data.has("publishDate")) {
                    	photo.publishDate = data.getString("publishDate");
                    }
                    if (data.has("photoViews")) {
                    	photo.photoViews = data.getInt("photoViews");
                    }
                    if (data.has("commentNumber")) {
                    	// The reply key commentNumber is stored as commentCount.
                    	photo.commentCount = data.getInt("commentNumber");
                    }
                    if (data.has("crttime")) {
                    	photo.crttime = data.getString("crttime");
                    }
                }

                // success is set only after every read has finished, so any exception above leaves
                // it false.
                success = true;
            }

        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        return success;
    }

}
