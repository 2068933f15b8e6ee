/*
 * Loads and renders a paged news list for one category, and sends zan and cai votes for its items.
 * buildUrl, buildHttpEntity and loadMoreItem serve the AbstractAutoLoadPostAdapter base class.
 * Each request is an encrypted JSON body carrying lastDisplayTime, and each successful response is
 * parsed into NewsEntity items, moving lastDisplayTime to the last of them. getView picks a row
 * layout from the item's ad fields and the category, and photo rows attach vote and share
 * listeners that call back into this adapter. Votes go through sendUserOperation, whose
 * VoteLoadListener drives the loading dialog and updates the voted item in newsList.
 */
package com.cmcc.wificity.newspapers.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.newspapers.R;
import com.cmcc.wificity.newspapers.entity.NewsEntity;
import com.cmcc.wificity.newspapers.entity.NewsListEntity;
import com.cmcc.wificity.newspapers.manager.UserOperationManager;
import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadPostAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cylalix.wicity.core.DataUtils;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NewsListAdapter extends AbstractAutoLoadPostAdapter<NewsEntity> {
    /**
     * The same list is handed to the base constructor. getView reads rows from it, and
     * VoteLoadListener edits items in it by position.
     */
    List<NewsEntity> newsList;
    /**
     * Paging cursor: the DISPLAY_TIME of the last loaded item, sent as the date of the next
     * request. The constructor reads the last element, so it needs a non-empty list.
     */
    private String lastDisplayTime;
    private LayoutInflater inflater;
    private ProgressDialog progressDialog;
    private DisplayImageOptions displayOptions;
    ImageLoader imageLoader = ImageLoader.getInstance();
    private String category;
    Context context;
    /**
     * zanHolder and caiHolder are rebuilt for each photo row, so they always point at the most
     * recently built row's vote views.
     */
    private VoteViewHolder zanHolder;
    private VoteViewHolder caiHolder;
    /**
     * Set by getView for each photo row. ShareClickListener loads the image to share into
     * whichever row set it last.
     */
    ImageView shareImageView;
    /**
     * Screen width in pixels minus 30, computed once from the display metrics.
     */
    int contentWidth;

    public NewsListAdapter(Context context, List<NewsEntity> newsList, String category) {
        super(context, newsList);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Images shown through these options are cached both in memory and on disk.
        this.displayOptions = (new DisplayImageOptions.Builder()).cacheInMemory().cacheOnDisc().build();
        this.newsList = newsList;
        this.lastDisplayTime = newsList.get(newsList.size() - 1).DISPLAY_TIME;
        this.category = category;
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.contentWidth = dm.widthPixels - 30;
    }

    private static String formatRelativeTime(String displayTime) {
        String relativeTime = "";
        // Times are parsed as "yyyy-MM-dd HH:mm:ss" in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date = format.parse(displayTime);
            long elapsed = System.currentTimeMillis() - date.getTime();
            // The elapsed milliseconds are split into whole days, hours and minutes. For example,
            // 26h 5m elapsed gives d=1, h=2, m=5.
            int d = (int)(elapsed / 86400000L);
            int h = (int)((elapsed - (long)d * 86400000L) / 3600000L);
            int m = (int)((elapsed - (long)d * 86400000L - (long)h * 3600000L) / 60000L);
            // Only the largest non-zero unit is shown: the example above gives "1天前", and 3h 20m
            // gives "3小时前". Under one minute, or a time in the future, gives an empty string.
            relativeTime = d > 0?d + "天前":(h > 0?h + "小时前":(m > 0?m + "分钟前":""));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return relativeTime;
    }

    static StringEntity buildOperationEntity(String flag, String id, String category) {
        JSONObject json = new JSONObject();
        JSONObject head = new JSONObject();
        JSONObject body = new JSONObject();
        String encryptedText = "";
        StringEntity entity = null;

        try {
            head.put("action", "userOperationAction");
            // The digest is the action name plus a fixed suffix, encrypted with the same key that
            // encrypts the whole body below.
            head.put("digest", DesBase64Tool.encrypt("userOperationActionmobile_headlines", Base64.KEY));
            head.put("userId", "");
            head.put("tokenId", "");
            body.put("category", category);
            body.put("flag", flag);
            body.put("newsId", id);
            json.put("body", body);
            json.put("head", head);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }

        try {
            // The full JSON text is encrypted and sent as a UTF-8 string entity. If the charset is
            // rejected, null is returned.
            encryptedText = DesBase64Tool.encrypt(json.toString(), Base64.KEY);
            entity = new StringEntity(encryptedText, "UTF-8");
        } catch (java.nio.charset.UnsupportedCharsetException e) {
            e.printStackTrace();
        }

        return entity;
    }

    // Sends a user operation for a news item; the result updates the item at the given position
    static void sendUserOperation(NewsListAdapter adapter, String flag, String newsId, String category, int position) {
        // VoteLoadListener keeps the row position, so the server's reply updates that row's
        // NewsEntity. startManager sends the encrypted vote body to NEWS_URL.
        UserOperationManager manager = new UserOperationManager(adapter.context, IPUtils.NEWS_URL);
        manager.setManagerListener(new VoteLoadListener(adapter, position));
        manager.startManager(buildOperationEntity(flag, newsId, category));
    }

    public final List<NewsEntity> getNewsList() {
        return this.newsList;
    }

    protected final void showLoading() {
        try {
            // If creating the dialog throws, the exception is swallowed and progressDialog stays
            // as it was. This is why hideLoading checks for null.
            this.progressDialog = ProgressDialog.show(this.context, null, "正在加载...");
            this.progressDialog.setCancelable(true);
            this.progressDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public final HttpEntity buildHttpEntity(int page) {
        // The page argument is not read. Each request depends only on category and the
        // lastDisplayTime cursor.
        JSONObject json = new JSONObject();
        JSONObject head = new JSONObject();
        JSONObject body = new JSONObject();
        String encryptedText = "";
        StringEntity entity = null;

        try {
            head.put("action", "queryNewsListAction");
            head.put("digest", DesBase64Tool.encrypt("queryNewsListActionmobile_headlines", Base64.KEY));
            head.put("userId", "");
            head.put("tokenId", "");
            body.put("category", this.category);
            // "backward" together with the last loaded DISPLAY_TIME asks the server for the next
            // page past that item.
            body.put("flag", "backward");
            body.put("date", this.lastDisplayTime);
            json.put("body", body);
            json.put("head", head);
            json.put("currentPage", "");
            json.put("pageSize", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            encryptedText = DesBase64Tool.encrypt(json.toString(), Base64.KEY);
            entity = new StringEntity(encryptedText, "UTF-8");
        } catch (java.nio.charset.UnsupportedCharsetException e) {
            e.printStackTrace();
        }

        return entity;
    }

    @Override
    public final String buildUrl() {
        return IPUtils.NEWS_URL;
    }

    protected final void hideLoading() {
        // The dialog exists only after a successful showLoading, and may already be closed.
        if(this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }

    }

    @Override
    public final int getAppCountPerPage() {
        return -1;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a fresh view. An ad whose advType is neither "img" nor "txt" gets
        // the convertView that was passed in.
        NewsEntity newsEntity = this.newsList.get(position);
        // Ad rows show advName and a fixed "推广" source label, plus either the 480 image or the ad
        // text.
        if(newsEntity.isAdv) {
            if("img".equals(newsEntity.advType)) {
                convertView = this.inflater.inflate(R.layout.item_news_adv_img, null);
                TextView tv_title = (TextView)convertView.findViewById(R.id.newstitle);
                tv_title.setText(newsEntity.advName);
                ImageView img_icon = (ImageView)convertView.findViewById(R.id.news_item_icon);
                this.imageLoader.displayImage(newsEntity.img_480, img_icon, this.displayOptions);
                TextView tv_source = (TextView)convertView.findViewById(R.id.news_item_source);
                tv_source.setText("推广");
            } else if("txt".equals(newsEntity.advType)) {
                convertView = this.inflater.inflate(R.layout.item_news_adv_txt, null);
                TextView tv_title = (TextView)convertView.findViewById(R.id.newstitle);
                tv_title.setText(newsEntity.advName);
                TextView tv_content = (TextView)convertView.findViewById(R.id.news_item_content);
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(newsEntity.advContent);
                TextView tv_source = (TextView)convertView.findViewById(R.id.news_item_source);
                tv_source.setText("推广");
            }
        } else if(!"essay_joke".equals(this.category) && !"essay_saying".equals(this.category) && !"image_funny".equals(this.category) && !"image_ppmm".equals(this.category) && !"image_wonderful".equals(this.category)) {
            // Categories other than the five joke and image ones use the standard row: title,
            // first thumbnail, site and relative time.
            convertView = this.inflater.inflate(R.layout.item_news, null);
            TextView tv_title = (TextView)convertView.findViewById(R.id.newstitle);
            // Read items get gray666 titles and unread items get news_title_unread.
            if(newsEntity.isRead) {
                tv_title.setTextColor(this.context.getResources().getColor(R.color.gray666));
            } else {
                tv_title.setTextColor(this.context.getResources().getColor(R.color.news_title_unread));
            }

            tv_title.setText(newsEntity.TITLE);
            ImageView img_icon = (ImageView)convertView.findViewById(R.id.news_item_icon);
            // The first image URL is shown if there is one; otherwise the default drawable is used
            // as the background.
            if(newsEntity.imageUrls != null && newsEntity.imageUrls.size() > 0) {
                this.imageLoader.displayImage(newsEntity.imageUrls.get(0), img_icon, this.displayOptions);
            } else {
                img_icon.setBackgroundResource(R.drawable.news_item_default);
            }

            TextView tv_source = (TextView)convertView.findViewById(R.id.news_item_source);
            tv_source.setText(newsEntity.SITE);
            TextView tv_time = (TextView)convertView.findViewById(R.id.news_item_time);
            tv_time.setText(formatRelativeTime(newsEntity.DISPLAY_TIME));
        } else {
            // The five joke and image categories use the photo row, which has a large picture, zan
            // and cai counts and a share button.
            convertView = this.inflater.inflate(R.layout.item_news_photo, null);
            this.shareImageView = (ImageView)convertView.findViewById(R.id.news_item_share_image);
            TextView tv_title = (TextView)convertView.findViewById(R.id.newstitle);
            if(newsEntity.isRead) {
                tv_title.setTextColor(this.context.getResources().getColor(R.color.gray666));
            } else {
                tv_title.setTextColor(this.context.getResources().getColor(R.color.news_title_unread));
            }

            // A null title or the literal text "null" leaves the title view as it was inflated.
            if(newsEntity.TITLE != null && !"null".equals(newsEntity.TITLE)) {
                tv_title.setText(newsEntity.TITLE);
            }

            ImageView iv_photo = (ImageView)convertView.findViewById(R.id.news_item_photo);
            if(newsEntity.imageUrls != null && newsEntity.imageUrls.size() > 0) {
                iv_photo.setVisibility(View.VISIBLE);
                // PhotoLoadingListener is given this adapter and is told when the first image
                // finishes loading.
                this.imageLoader.displayImage(newsEntity.imageUrls.get(0), iv_photo, this.displayOptions, new PhotoLoadingListener(this));
            }

            this.zanHolder = new VoteViewHolder(this);
            this.zanHolder.layout = (LinearLayout)convertView.findViewById(R.id.news_item_zan_layout);
            this.zanHolder.icon = (ImageView)convertView.findViewById(R.id.news_item_zan_icon);
            this.zanHolder.countText = (TextView)convertView.findViewById(R.id.news_item_zan_count);
            this.zanHolder.countText.setText(newsEntity.zan + "");
            this.caiHolder = new VoteViewHolder(this);
            this.caiHolder.layout = (LinearLayout)convertView.findViewById(R.id.news_item_cai_layout);
            this.caiHolder.icon = (ImageView)convertView.findViewById(R.id.news_item_cai_icon);
            this.caiHolder.countText = (TextView)convertView.findViewById(R.id.news_item_cai_count);
            this.caiHolder.countText.setText(newsEntity.cai + "");
            ImageView iv_share = (ImageView)convertView.findViewById(R.id.news_item_share);
            // A recorded zan or cai draws that button with its pressed background and icon.
            if(newsEntity.is_zan) {
                this.zanHolder.layout.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.news_vote_bg_pressed));
                this.zanHolder.icon.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.news_zan_pressed));
            }

            if(newsEntity.is_cai) {
                this.caiHolder.layout.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.news_vote_bg_pressed));
                this.caiHolder.icon.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.news_cai_pressed));
            }

            // Vote clicks are accepted only while neither vote is recorded. After VoteLoadListener
            // sets is_zan or is_cai and notifies, the redrawn row has both listeners cleared.
            if(!newsEntity.is_cai && !newsEntity.is_zan) {
                this.zanHolder.layout.setOnClickListener(new ZanClickListener(this, newsEntity, position));
                this.caiHolder.layout.setOnClickListener(new CaiClickListener(this, newsEntity, position));
            } else {
                this.zanHolder.layout.setOnClickListener(null);
                this.caiHolder.layout.setOnClickListener(null);
            }

            iv_share.setOnClickListener(new ShareClickListener(this, newsEntity));
        }

        return convertView;
    }

    @Override
    public final List<NewsEntity> loadMoreItem(String responseString) {
        // A null or empty response, a code other than "000000", or an empty result array all
        // return null.
        if(responseString != null && !"".equals(responseString)) {
            NewsListEntity newsListEntity = new NewsListEntity();
            JSONObject response = DataUtils.stringToJsonObject(responseString);
            newsListEntity.code = response.optString("code");
            newsListEntity.message = response.optString("message");
            if(newsListEntity.code != null && "000000".equals(newsListEntity.code)) {
                JSONArray results = response.optJSONArray("result");
                if(results != null && results.length() > 0) {
                    for(int j = 0; j < results.length(); ++j) {
                        NewsEntity newsEntity = new NewsEntity();
                        JSONObject jsonObject = results.optJSONObject(j);
                        newsEntity.ID = jsonObject.optString("ID");
                        newsEntity.CATEGORY = jsonObject.optString("CATEGORY");
                        newsEntity.DISPLAY_TIME = jsonObject.optString("DISPLAY_TIME");
                        newsEntity.DISPLAY_TIME_NAME = jsonObject.optString("DISPLAY_TIME_NAME");
                        newsEntity.SITE = jsonObject.optString("SITE");
                        newsEntity.TITLE = jsonObject.optString("TITLE");
                        newsEntity.COMMENT_COUNT = jsonObject.optString("COMMENT_COUNT");
                        // DIGG_COUNT feeds the zan count and BURY_COUNT feeds the cai count.
                        newsEntity.zan = jsonObject.optInt("DIGG_COUNT");
                        newsEntity.cai = jsonObject.optInt("BURY_COUNT");
                        newsEntity.imageUrls = new ArrayList<>();
                        JSONArray thumbList = jsonObject.optJSONArray("THUMBLIST");
                        if(thumbList != null && thumbList.length() > 0) {
                            newsEntity.isHavePictrue = true;

                            for(int i = 0; i < thumbList.length(); ++i) {
                                JSONObject data = thumbList.optJSONObject(i);
                                // Every thumbnail URL is kept in order, and getView shows only the
                                // first.
                                newsEntity.imageUrls.add(data.optString("URLS"));
                                // If any thumbnail is wider than 120, the item is marked as having
                                // a big picture.
                                if(data.optInt("WIDTH") > 120) {
                                    newsEntity.isBigPictrue = true;
                                }
                            }
                        } else {
                            newsEntity.isHavePictrue = false;
                        }

                        newsListEntity.newsList.add(newsEntity);
                    }
                }

                if(newsListEntity.newsList == null || newsListEntity.newsList.size() <= 0) {
                    return null;
                } else {
                    // The cursor moves to the last parsed item. If three items arrive and the
                    // third has DISPLAY_TIME T, the next request is sent with date T.
                    this.lastDisplayTime = newsListEntity.newsList.get(newsListEntity.newsList.size() - 1).DISPLAY_TIME;
                    return newsListEntity.newsList;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
}
