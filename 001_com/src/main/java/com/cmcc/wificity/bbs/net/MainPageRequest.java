/*
 * Loads the forum home page. parse builds a MainPageBean from three arrays in the JSON response:
 * list1 for picture topics, list2 for text topics and list3 for boards. Each non-empty array
 * becomes its own list on the bean, while an empty or missing array leaves that list unset.
 */
package com.cmcc.wificity.bbs.net;

import android.content.Context;

import com.cmcc.wificity.bbs.bean.CategoryBean;
import com.cmcc.wificity.bbs.bean.MainPageBean;
import com.cmcc.wificity.bbs.bean.PostBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页新闻请求
 */
public final class MainPageRequest extends RequestHelper {

    public MainPageRequest(Context context, String url) {
        super(context, url);
    }

    /**
     * If the top-level text is not valid JSON, the exception is caught before the bean is created,
     * and null is returned.
     */
    private static MainPageBean parseMainPage(String data) {
        JSONObject json = null;
        MainPageBean mainPage = null;
        try {
            json = new JSONObject(data);
            mainPage = new MainPageBean();
            JSONArray imgList = json.optJSONArray("list1");//图片列表
            JSONArray txtList = json.optJSONArray("list2");//文本
            JSONArray fromList = json.optJSONArray("list3");//板块列表
            
            List<PostBean> newslist = null;
            // Picture entries keep only the ids, the display file name and the description; titles
            // are not read for this list.
            if (imgList != null && imgList.length() > 0) {
                newslist = new ArrayList<PostBean>();
                for (int i = 0; i < imgList.length(); i++) {
                    JSONObject json2 = imgList.optJSONObject(i);
                    PostBean news = new PostBean();
                    news.setTopicId(json2.optString("topicId"));//帖子ID
                    news.setTopicCategoryId(json2.optString("topicCategoryId"));//板块ID
                    news.setFilenameDisplay(json2.optString("filenameDisplay"));//图片文件名
                    news.setDesc(json2.optString("description"));
                    
                    newslist.add(news);
                }
                mainPage.setImglist(newslist);
            }
            
            List<PostBean> txtlist = null;
            if (txtList != null && txtList.length() > 0) {
                txtlist = new ArrayList<PostBean>();
                for (int i = 0; i < txtList.length(); i++) {
                    JSONObject json2 = txtList.optJSONObject(i);
                    PostBean news = new PostBean();
                    news.setTopicId(json2.optString("topicId"));//帖子ID
                    news.setTopicCategoryId(json2.optString("topicCategoryId"));//板块ID
                    // For text entries, postText is stored as the description.
                    news.setDesc(json2.optString("postText"));
                    news.setTopicTitle(json2.optString("topicTitle"));
                    // Unlike the board-with-topics parser, topicColor is copied as is here, so a
                    // JSON null arrives as the text "null".
                    news.setTopicColor(json2.optString("topicColor"));
                    news.setTopicIsHighlight(json2.optString("isHighlight"));
                    txtlist.add(news);
                }
                mainPage.setTextlist(txtlist);
            }
            
            // Board entries carry the same four fields that CategoryRequest reads: icon,
            // description, id and name.
            List<CategoryBean> fromslist = null;
            if (fromList != null && fromList.length() > 0) {
                fromslist = new ArrayList<CategoryBean>();
                for (int i = 0; i < fromList.length(); i++) {
                    JSONObject json2 = fromList.optJSONObject(i);
                    CategoryBean category = new CategoryBean();
                    //list3里面只有板块的logo、介绍、id、名称
                    category.setIconurl(json2.optString("forumIcon"));
                    category.setDesc(json2.optString("forumDesc"));
                    category.setId(json2.optString("forumId"));
                    category.setName(json2.optString("forumName"));
                    fromslist.add(category);
                }
                mainPage.setFormlist(fromslist);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainPage;
    }

    @Override
    protected final MainPageBean parse(String arg0) {
        return parseMainPage(arg0);
    }

}
