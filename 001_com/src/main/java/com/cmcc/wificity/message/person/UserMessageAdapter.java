/*
 * List adapter for user messages that loads pages by POSTing a form to a fixed URL. It supplies
 * each request through buildUrl and buildHttpEntity, and turns each reply into more rows with
 * loadMoreItem. getView draws each row with read state, time, title and either an arrow or a check
 * mark. A Filter narrows the rows by read flag. It reads from a snapshot taken on the first
 * getFilter call and writes matches back into the list the adapter displays.
 */
package com.cmcc.wificity.message.person;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadPostAdapter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public final class UserMessageAdapter extends AbstractAutoLoadPostAdapter<UserMessage> implements Filterable {
    private List<UserMessage> filteredList;
    private Filter filter;
    /**
     * Maps a list position to the row view last built for it.
     */
    private WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();
    private LayoutInflater inflater;
    /**
     * Sent as news_is_read in every page request.
     */
    private String newsIsRead;
    /**
     * The list given to the constructor. The filter clears and refills this list in place.
     */
    private List<UserMessage> messages;
    /**
     * Row mode: 3 shows a check box on each row, and any other value shows an arrow.
     */
    private int type;
    private String url;
    private String userId;

    public UserMessageAdapter(Context context, List<UserMessage> appInfos, String url, int type2, String userId2, String newsIsReadType) {
        super(context, appInfos);
        this.inflater = LayoutInflater.from(context);
        this.messages = appInfos;
        this.url = url;
        this.type = type2;
        this.userId = userId2;
        this.newsIsRead = newsIsReadType;
    }

    public final void setType(int type2) {
        this.type = type2;
    }

    @Override
    public final HttpEntity buildHttpEntity(int position) {
        UrlEncodedFormEntity formentry;
        // Pages are 1-based and come from integer division. For a page size of 20, position 45
        // gives 45/20 + 1 = 3.
        int currentPage = (position / AbstractAutoLoadPostAdapter.APP_COUNT_PER_PAGE) + 1;
        List<BasicNameValuePair> formparams = new ArrayList<BasicNameValuePair>();
        formparams.add(new BasicNameValuePair("user_id", this.userId));
        formparams.add(new BasicNameValuePair("news_type", "1"));
        formparams.add(new BasicNameValuePair("news_is_read", this.newsIsRead));
        formparams.add(new BasicNameValuePair("pageNum", String.valueOf(currentPage)));
        // pageCount is a fixed 20, independent of APP_COUNT_PER_PAGE used above to compute
        // pageNum.
        formparams.add(new BasicNameValuePair("pageCount", "20"));
        try {
            formentry = new UrlEncodedFormEntity(formparams, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            formentry = null;
        }
        return formentry;
    }

    @Override
    public final String buildUrl() {
        return this.url;
    }

    @Override
    public final Filter getFilter() {
        // The snapshot of messages is taken only on the first call. Items added to messages later
        // are not in the list the filter reads from.
        if (this.filter == null) {
            this.filteredList = new ArrayList<UserMessage>();
            this.filteredList.addAll(this.messages);
            this.filter = new UserMessageFilter();
        }
        return this.filter;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        UserMessage user = getItem(position);
        // rows are cached per position instead of recycling the given view
        View convertView2 = this.viewCache.get(position);
        if (convertView2 == null) {
            convertView2 = this.inflater.inflate(R.layout.push_msg_item, null);
        }
        ImageView iv_push_arrow = (ImageView) convertView2.findViewById(R.id.iv_push_arrow);
        TextView msg_title_tv = (TextView) convertView2.findViewById(R.id.msg_title);
        TextView push_msg_item = (TextView) convertView2.findViewById(R.id.msg_time);
        ImageView iv_sms = (ImageView) convertView2.findViewById(R.id.iv_sms);
        // A news_is_read of "0" draws the unread icon and a light-blue title. Any other value
        // draws the read icon and a black title.
        if (user.getNews_is_read().equals("0")) {
            iv_sms.setImageResource(R.drawable.sms);
            msg_title_tv.setTextColor(getContext().getResources().getColor(R.color.wcity_text_color_light_blue));
        } else {
            iv_sms.setImageResource(R.drawable.sms_readed);
            msg_title_tv.setTextColor(Color.BLACK);
        }
        // Time and title are set only when present and not the text "null". Otherwise the row
        // keeps whatever text it already held.
        if (!(user.getNews_sendtime() == null || user.getNews_sendtime().equals("null"))) {
            push_msg_item.setText(user.getNews_sendtime());
        }
        if (!(user.getNews_title() == null || user.getNews_title().equals("null"))) {
            msg_title_tv.setText(user.getNews_title());
        }
        // In type 3, imgSta 0 shows the unchecked box and 1 the checked box. Any other imgSta
        // leaves the icon as it was.
        if (this.type == 3) {
            if (user.getImgSta() == 0) {
                iv_push_arrow.setImageResource(R.drawable.msg_check_no);
            } else if (user.getImgSta() == 1) {
                iv_push_arrow.setImageResource(R.drawable.message_check_ed);
            }
        } else {
            iv_push_arrow.setImageResource(R.drawable.arrow);
        }
        this.viewCache.put(position, convertView2);
        return convertView2;
    }

    @Override
    public final List<UserMessage> loadMoreItem(String result) {
        // A null parse result, from a null or unparseable reply, becomes an empty list, so this
        // method never returns null.
        List<UserMessage> msgs = UserMessageListLoadManager.parseUserMessages(result);
        if (msgs == null) {
            return new ArrayList<UserMessage>();
        }
        return msgs;
    }

    public final class UserMessageFilter extends Filter {
        // matches messages whose read flag contains the constraint
        @Override
        protected final FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint yields the whole snapshot.
            if (constraint == null || constraint.length() <= 0) {
                results.values = UserMessageAdapter.this.filteredList;
                results.count = UserMessageAdapter.this.filteredList.size();
            } else {
                List<UserMessage> appsFiltered = new ArrayList<UserMessage>();
                for (UserMessage user : UserMessageAdapter.this.filteredList) {
                    // String.valueOf turns a null read flag into "null", so contains never
                    // receives null.
                    if (new StringBuilder(String.valueOf(user.getNews_is_read())).toString().contains(constraint)) {
                        appsFiltered.add(user);
                    }
                }
                results.values = appsFiltered;
                results.count = appsFiltered.size();
            }
            return results;
        }

        @Override
        protected final void publishResults(CharSequence constraint, FilterResults results) {
            // With matches, messages is replaced by them and observers are told the data changed.
            // With none, messages is emptied and the data is marked invalid.
            if (results.count > 0) {
                UserMessageAdapter.this.messages.clear();
                UserMessageAdapter.this.messages.addAll((ArrayList) results.values);
                UserMessageAdapter.this.notifyDataSetChanged();
                return;
            }
            UserMessageAdapter.this.messages.clear();
            UserMessageAdapter.this.notifyDataSetInvalidated();
        }
    }
}
