/*
 * Backs a paged list of push messages: each row shows a message's title, time and read state, plus
 * either an arrow or a check icon depending on showCheck. Further pages are fetched by rewriting
 * the page number in mUrl, and messages not yet stored are written to PushMessageDatabase before
 * the page is returned. A filter matches messages against the decimal text of their read flag,
 * working from a snapshot taken when the filter is first requested. Check state lives in each
 * message's imgSta field, set by setAllChecked and setCheckAt and read back by getCheckList.
 */
package org.elderen.client;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.cache.PushMessageDatabase;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadOldAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.elderen.client.manager.GetMessageManager;

public class PushMessageAdapter extends AbstractAutoLoadOldAdapter<PushMessage> implements Filterable {
    private Filter filter;
    private LayoutInflater mInflater;
    private List<PushMessage> mMessages;
    private Context mContext;
    private String mUrl;
    /**
     * Caches the inflated row for each position; getView reuses it instead of convertView.
     */
    private WeakHashMap<Integer, View> map = new WeakHashMap();
    /**
     * When this equals 3, rows show a check icon chosen from imgSta instead of an arrow.
     */
    private int showCheck;
    /**
     * Copy of mMessages taken once, when getFilter first runs; every filtering pass starts from
     * it.
     */
    private List<PushMessage> unfilteredMessages;

    public class MessageFilter extends Filter {
        public MessageFilter() {
        }

        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            // A null or empty prefix restores the whole snapshot.
            if (prefix == null || prefix.length() <= 0) {
                results.values = PushMessageAdapter.this.unfilteredMessages;
                results.count = PushMessageAdapter.this.unfilteredMessages.size();
            } else {
                List<PushMessage> matches = new ArrayList();
                for (PushMessage message : PushMessageAdapter.this.unfilteredMessages) {
                    // Matches on the read flag's decimal text, so prefix "1" keeps messages whose
                    // read value is 1, or any value containing the digit 1.
                    if (new StringBuilder(String.valueOf(message.getRead())).toString().contains(prefix)) {
                        matches.add(message);
                    }
                }
                results.values = matches;
                results.count = matches.size();
            }
            return results;
        }

        protected void publishResults(CharSequence prefix, FilterResults results) {
            if (results.count > 0) {
                PushMessageAdapter.this.mMessages.clear();
                PushMessageAdapter.this.mMessages.addAll((ArrayList) results.values);
                PushMessageAdapter.this.notifyDataSetChanged();
                return;
            }
            // With no matches the list is emptied and the view is told its data is no longer
            // valid.
            PushMessageAdapter.this.mMessages.clear();
            PushMessageAdapter.this.notifyDataSetInvalidated();
        }
    }

    public String computeUrl(int index) {
        // Page size is forced to 20 on every call, so index 40 yields pageNo 3 (40 / 20 + 1).
        setAppCountPerPage(20);
        // Everything from "&pageNo=" onward is dropped, so mUrl must contain that marker;
        // otherwise indexOf returns -1 and substring throws.
        StringBuilder sb = new StringBuilder(String.valueOf(this.mUrl.substring(0, this.mUrl.indexOf("&pageNo="))));
        sb.append("&pageNo=").append((index / getAppCountPerPage()) + 1);
        return sb.toString();
    }

    public List<PushMessage> loadMoreItem(String newUrl) {
        List<PushMessage> userMessages = GetMessageManager.prserGetJSON(newUrl);
        List<PushMessage> userMessageList;
        // A null or empty response gives an empty list rather than null.
        if (userMessages == null || userMessages.size() <= 0) {
            userMessageList = new ArrayList();
        } else {
            WicityApplication.getInstance_2();
            PushMessageDatabase pushMessageDatabase = PushMessageDatabase.getInstance();
            boolean is_login = PreferenceUtils.getInstance().getSettingBool("is_login", false);
            String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", null);
            String mobnum = PreferenceUtils.getInstance().getSettingStr("phone", null);
            String email = PreferenceUtils.getInstance().getSettingStr("mail", null);
            int i = 0;
            while (i < userMessages.size()) {
                PushMessage userMessage = userMessages.get(i);
                // Only messages whose id is not yet stored are inserted, so reloading a page does
                // not store duplicates.
                if (!pushMessageDatabase.hasMessage(userMessage.getId())) {
                    if (is_login) {
                        userMessage.setUserid(userId);
                        userMessage.setMobnum(mobnum);
                        userMessage.setEmail(email);
                    }
                    // The display time is copied from the send time before storing.
                    userMessage.setTime(userMessage.getSendtime());
                    pushMessageDatabase.insert(userMessage);
                }
                i++;
            }
            // The whole fetched list is returned, including messages already in the database.
            userMessageList = userMessages;
        }
        return userMessageList;
    }

    public Filter getFilter() {
        // Snapshot and filter are created once, so later changes to mMessages are not seen by
        // filtering.
        if (this.filter == null) {
            this.unfilteredMessages = new ArrayList();
            this.unfilteredMessages.addAll(this.mMessages);
            this.filter = new MessageFilter();
        }
        return this.filter;
    }

    public PushMessageAdapter(Context context, List<PushMessage> messages) {
        super(context, messages);
        this.mInflater = LayoutInflater.from(context);
        // mUrl stays null with this constructor, so computeUrl cannot be used.
        this.mMessages = messages;
        this.mContext = context;
    }

    public PushMessageAdapter(Context context, List<PushMessage> messages, String url, int showCheck, int pageSize) {
        super(context, messages);
        this.mInflater = LayoutInflater.from(context);
        this.mMessages = messages;
        this.mUrl = url;
        this.showCheck = showCheck;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        PushMessage userMessage = getItem(position);
        // A cached row for this position is reused, otherwise a new one is inflated; either way
        // the row is cached again after binding.
        View rowView = this.map.get(Integer.valueOf(position));
        if (rowView == null) {
            rowView = this.mInflater.inflate(R.layout.push_msg_item, null);
        }
        ImageView iv_button = (ImageView) rowView.findViewById(R.id.iv_push_arrow);
        TextView msg_title = (TextView) rowView.findViewById(R.id.msg_title);
        TextView msg_time = (TextView) rowView.findViewById(R.id.msg_time);
        ImageView iv_sms = (ImageView) rowView.findViewById(R.id.iv_sms);
        // A read value of 1 gets the sms icon and a light blue title; every other value gets the
        // read icon and black text.
        if (userMessage.getRead() == 1) {
            iv_sms.setImageResource(R.drawable.sms);
            msg_title.setTextColor(getContext().getResources().getColor(R.color.wcity_text_color_light_blue));
        } else {
            iv_sms.setImageResource(R.drawable.sms_readed);
            msg_title.setTextColor(Color.BLACK);
        }
        msg_time.setText(userMessage.getTime());
        msg_title.setText(userMessage.getTitle());
        // Outside mode 3 the arrow is shown; in mode 3, imgSta 0 and 1 pick the unchecked and
        // checked icons, and other values leave the row's previous image.
        if (this.showCheck != 3) {
            iv_button.setImageResource(R.drawable.arrow);
        } else if (userMessage.getImgSta() == 0) {
            Log.d("TEXT", "UserMessage.getImgSta() == 0");
            iv_button.setImageResource(R.drawable.msg_check_no);
        } else if (userMessage.getImgSta() == 1) {
            Log.d("TEXT", "UserMessage.getImgSta() == 1");
            iv_button.setImageResource(R.drawable.message_check_ed);
        }
        this.map.put(Integer.valueOf(position), rowView);
        return rowView;
    }

    public int getShowCheck() {
        return this.showCheck;
    }

    public void setShowCheck(int showCheck) {
        this.showCheck = showCheck;
    }

    public void setAllChecked(boolean flag) {
        int count = getCount();
        for (int i = 0; i < count; i++) {
            PushMessage userMessage = getItem(i);
            if (userMessage != null) {
                // True marks every non-null row with imgSta 1, false with 0, then the list
                // redraws.
                if (flag) {
                    userMessage.setImgSta(1);
                } else {
                    userMessage.setImgSta(0);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setCheckAt(int position) {
        int i;
        PushMessage userMessage = getItem(position);
        if (userMessage != null) {
            // Toggles: 0 becomes 1 and any other value becomes 0.
            if (userMessage.getImgSta() == 0) {
                i = 1;
            } else {
                i = 0;
            }
            userMessage.setImgSta(i);
        }
        notifyDataSetChanged();
    }

    public List<PushMessage> getCheckList() {
        List<PushMessage> list = new ArrayList();
        int count = getCount();
        for (int i = 0; i < count; i++) {
            PushMessage userMessage = getItem(i);
            // Collects rows whose imgSta is exactly 1, in adapter order.
            if (userMessage.getImgSta() == 1) {
                list.add(userMessage);
            }
        }
        return list;
    }
}
