/*
 * Shows the signed-in user's messages in a pull-to-load XListView. From each row, the user can
 * open a sender's details or delete a message. onCreate takes the user id from the session, or
 * from the cached UserInfoObject in debug mode. onCreate and onResume both request the first page
 * and show progressDialog while it loads. MessageAdapter turns each message's text into HTML
 * according to its source code, and its per-row listeners call userNameSendRequest and
 * deletesendRequest, which post to the dispatch endpoint and share requestDialog. Replies go to
 * separate callback objects, each built with this activity.
 */
package com.obvalin.universitycommunity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.MessageObject;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.request.MessageListRequest;
import com.obvalin.universitycommunity.request.ForumItemParser;
import com.obvalin.universitycommunity.util.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageActivity extends UcActivity {
    boolean hasMore = false;
    /**
     * Stays empty unless a logged-in session or a cached user supplies an id, and every page
     * request sends whatever value it holds.
     */
    String userId = "";
    MessageObject message;
    MessageAdapter adapter;

    MessageListRequest messageRequest;
    ForumItemParser userInfoRequest;
    ProgressDialog progressDialog;
    ProgressDialog requestDialog;

    XListView listView;
    TextView emptyView;

    /**
     * Only the debug-mode branch of onCreate fills this.
     */
    private String collegeId = "";
    /**
     * Both callbacks are built once and reused by every list and user-info request of this
     * activity.
     */
    private UcConnect.ResponseCallback messageCallback = new CampusListCallback(this);
    private UcConnect.ResponseCallback userInfoCallback = new TopicDetailCallback(this);
    public Handler handler = new UserIdHandler(this);

    // The title argument is ignored; the dialog is always shown without a title.
    static void showWaitDialog(MessageActivity activity, String title, String message) {
        activity.showProgress(null, message);
    }

    /**
     * Builds progressDialog on the first call and reuses it afterwards, updating its title and
     * message. Back can cancel it, but a touch outside cannot.
     */
    final void showProgress(String title, String message) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, title, message);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        } else {
            progressDialog.setTitle(title);
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    /**
     * Dismisses only a dialog that exists and is showing, so extra calls or calls before any load
     * do nothing.
     */
    static void dismissWaitDialog(MessageActivity activity) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    /**
     * requestDialog is shared with userNameSendRequest, and each call sets its message to this
     * request's text. Back cannot cancel it and
     * nothing here dismisses it. index is handed on to the callback.
     */
    public void deletesendRequest(String messageId, String type, int index) {
        if (requestDialog == null) {
            requestDialog = new ProgressDialog(MessageActivity.this);
            requestDialog.setMessage("正在删除数据,请稍后...");
            requestDialog.setCancelable(false);
            requestDialog.show();
        } else if (requestDialog != null) {
            requestDialog.setMessage("正在删除数据,请稍后...");
            requestDialog.show();
        }

        // The operation name is sent as the request's method. The row delete button always passes
        // type "1".
        MobileRequest request = new MobileRequest("deleteUserMessage");
        request.addParam("messageId", messageId);
        request.addParam("type", type);

        UcConnect connect = new UcConnect();
        // requestAsync returns at once, so the list is left unchanged here; the callback gets the
        // result later.
        connect.requestAsync(MessageActivity.this, "http://203.0.113.10:8010/campus/dispatch.rpc", request.toMap(), null,
                UcConnect.HttpMethod.POST, new DeleteMessageCallback(this, index));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.uc_campaign);

        messageRequest = new MessageListRequest(messageCallback);
        userInfoRequest = new ForumItemParser(userInfoCallback);

        // Normal builds read the session id only when logged in. Debug mode reads the cached user
        // record instead and also sets collegeId.
        if (!UserInfoManager.debugMode) {
            SessionManager session = SessionManager.getInstance(this);
            if (session.isLoggedIn()) {
                userId = session.getUserId("user_userId");
            }
        } else {
            UserInfoObject user = UserInfoManager.getUserInfo(this);
            if (user != null) {
                userId = user.userId;
                collegeId = user.collegeId;
            }
        }

        // The first page is requested before the views below are looked up, so the adapter and
        // list must exist by the time the callback runs.
        showProgress(null, getString(R.string.uc_wait));
        messageRequest.loadPage(MessageActivity.this, userId, 0, 15);

        TextView titleView = (TextView) findViewById(R.id.tvTitle_uc_campaign);
        titleView.setText(R.string.uc_message);

        ((ImageButton) findViewById(R.id.ibtnBack_uc_campaign)).setOnClickListener(
                new FinishOnClickListener(this));
        View clearHistoryButton = findViewById(R.id.lvQk_uc_campaign);
        clearHistoryButton
                .setOnClickListener(new ClearListClickListener(this));
        emptyView = (TextView) findViewById(R.id.tvEmptyList_uc_recruitment);
        listView = (XListView) findViewById(R.id.listView_uc_campaign);
        adapter = new MessageAdapter(this);
        listView.setAdapter(adapter);
        // Pulling past the end calls PullLoadListener, which is given this activity.
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(new PullLoadListener(this));
        // Removes the list's headerViewPager header so the rows start at the top.
        listView.removeHeaderView(listView.headerViewPager);
        listView.setOnItemClickListener(new MessageItemClickListener(this));
        listView.setOnItemLongClickListener(new MessageItemLongClickListener(
                this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        showProgress(null, getString(R.string.uc_wait));
        messageRequest.loadPage(MessageActivity.this, userId, 0, 15);
    }

    /**
     * Items are stored as ResponseData, but getView casts each one to MessageObject, so anything
     * added must be a MessageObject or binding throws ClassCastException. selectedPositions is
     * keyed by list position, not by message id, so a key stays on its index when the rows are
     * replaced.
     */
    final class MessageAdapter extends BaseAdapter {
        ArrayList<ResponseData> messages = new ArrayList<ResponseData>();
        HashMap<Integer, Boolean> selectedPositions = new HashMap<Integer, Boolean>();

        private Context context;

        public MessageAdapter(Context context) {
            this.context = context;
        }

        @Override
        public final int getCount() {
            return messages.size();
        }

        @Override
        public final Object getItem(int position) {
            return getMessage(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        /**
         * Throws IndexOutOfBoundsException for any index outside 0 to size minus 1.
         */
        public final ResponseData getMessage(int index) {
            return messages.get(index);
        }

        /**
         * Appends a further page and redraws. setMessages below clears first, for a fresh first
         * page.
         */
        public final void addMessages(ArrayList<ResponseData> messages) {
            this.messages.addAll(messages);
            notifyDataSetChanged();
        }

        /**
         * Only records the position without redrawing, so the delete arrow appears the next time
         * that row is bound.
         */
        public final void selectItem(int position) {
            selectedPositions.put(position, true);
        }

        public final void setMessages(ArrayList<ResponseData> messages) {
            this.messages.clear();
            this.messages.addAll(messages);
            notifyDataSetChanged();
        }

        /**
         * Removing a position that was never selected does nothing.
         */
        public final void deselectItem(int position) {
            selectedPositions.remove(position);
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The first bind inflates the row and caches its child views in a ViewHolder tag, and
            // recycled rows reuse them. Any field not set on a given path keeps the previous row's
            // value.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.uc_campaign_listitem, null);
                holder = new ViewHolder();
                holder.statusIcon = (ImageView) convertView.findViewById(R.id.ivRead_uc_campaign_listitem);
                holder.contentView = (TextView) convertView.findViewById(R.id.tvName_uc_campaign_listitem);
                holder.userNameView = (TextView) convertView.findViewById(R.id.tvUserName_uc_campaign_listitem);
                holder.typeView = (TextView) convertView.findViewById(R.id.tvType_uc_campaign_listitem);
                holder.timeView = (TextView) convertView.findViewById(R.id.tvTime_uc_campaign_listitem);
                holder.arrowIcon = (ImageView) convertView.findViewById(R.id.ivArrows_uc_campaign_listitem);
                convertView.setBackgroundResource(R.drawable.uc_simple_list_item_2_selector);
                convertView.setTag(holder);
            } else {
                holder = (MessageActivity.MessageAdapter.ViewHolder) convertView
                        .getTag();
            }

            MessageObject message = (MessageObject) getMessage(position);
            holder.statusIcon.setVisibility(View.VISIBLE);
            // Status "0" picks uc_read_two, and any other non-null status picks uc_read_one.
            if (message.status != null) {
                if ("0".equals(message.status)) {
                    holder.statusIcon
                            .setImageResource(R.drawable.uc_read_two);
                } else {
                    holder.statusIcon
                            .setImageResource(R.drawable.uc_read_one);
                }
            }

            // Hidden by default. Only the branches that find a sender name make it visible again.
            holder.userNameView.setVisibility(View.GONE);
            String orgStr = message.messageContent;
            // Null or empty content gives empty text and no name.
            if (orgStr == null || "".equals(orgStr)) {
                holder.contentView.setText("");
            } else {
                // Source "1": the text between the fixed prefix and a known suffix is wrapped in a
                // blue font tag. For content of prefix + "X" + suffix, substring(prefix length,
                // length minus suffix length) gives "X", and replace wraps every occurrence of
                // "X". The prefix length is cut whether or not the text starts with it.
                if ("1".equals(message.source)) {
                    if (orgStr.indexOf("有了新评论") != -1) {
                        String plainText = orgStr.substring("你的帖子".length(),
                                orgStr.length() - "有了新评论".length());
                        String coloredText = "<font color= '#0070C0'>"
                                + plainText + "</font>";
                        orgStr = orgStr.replace(plainText, coloredText);

                    } else if (orgStr.indexOf("被置顶了") != -1) {
                        String plainText = orgStr.substring("你的帖子".length(),
                                orgStr.length() - "被置顶了".length());
                        String coloredText = "<font color= '#0070C0'>"
                                + plainText + "</font>";
                        orgStr = orgStr.replace(plainText, coloredText);
                    } else if (orgStr.indexOf("被推荐为精华帖") != -1) {
                        String plainText = orgStr.substring("你的帖子".length(),
                                orgStr.length() - "被推荐为精华帖".length());
                        String coloredText = "<font color= '#0070C0'>"
                                + plainText + "</font>";
                        orgStr = orgStr.replace(plainText, coloredText);
                    } else if (orgStr.indexOf("回复了你的跟帖") != -1) {
                        String plainText = orgStr.substring(0,
                                orgStr.length() - "回复了你的跟帖".length());
                        String coloredText = "<font color= '#0070C0'>"
                                + plainText + "</font>";
                        orgStr = orgStr.replace(plainText, coloredText);

                        String userName = plainText;
                        holder.contentView.setText(Html.fromHtml(orgStr));
                        holder.userNameView.setVisibility(View.VISIBLE);
                        holder.userNameView.setText(Html.fromHtml(coloredText));
                        holder.userNameView.setOnClickListener(new UserNameClickListener(userName));
                    }
                    // Runs for every source-"1" message. If no suffix matched, orgStr is unchanged
                    // and is still parsed as HTML.
                    holder.contentView.setText(Html.fromHtml(orgStr));

                } else if ("2".equals(message.source)) {
                    // Source "2": the name comes before the first marker and the quoted words sit
                    // between the two markers. Content lacking either marker makes indexOf return
                    // -1, and substring then throws StringIndexOutOfBoundsException.
                    String userName = orgStr.substring(0, orgStr.indexOf("在校园秀"));
                    int index = orgStr.indexOf("在校园秀");
                    String words = orgStr.substring(index + "在校园秀".length(),
                            orgStr.indexOf("中评论了你的照片"));
                    // The name is replaced before the words. Each replace acts on every
                    // occurrence, so a name that also appears inside the words is wrapped there
                    // too.
                    orgStr = orgStr.replace(userName,
                            "<font color= '#0070C0'>" + userName + "</font>");
                    orgStr = orgStr.replace(words,
                            "<font color= '#0070C0'>" + words + "</font>");

                    holder.contentView.setText(Html.fromHtml(orgStr));
                    holder.userNameView.setVisibility(View.VISIBLE);
                    holder.userNameView.setText(Html.fromHtml(userName));
                    holder.userNameView.setOnClickListener(new UserNameClickListener(userName));
                } else if ("3".equals(message.source)) {
                    // Source "3": the text before the marker is the sender and the text after it
                    // is the body, and both are coloured. With a two-character marker at index 1,
                    // the name is substring(0, 1) and the body starts at index 3. If the marker is
                    // missing, index is -1 and substring throws.
                    int index = orgStr.indexOf("发来");
                    String userName = "<font color= '#0070C0'>"
                            + orgStr.substring(0, index) + "</font>";

                    // The untagged name is kept separately because the click listener needs the
                    // plain name, not the HTML.
                    String rawUserName = orgStr.substring(0, index);

                    String withFrom = userName + "发来";
                    String messageHtml = withFrom
                            + "<font color= '#0070C0'>"
                            + orgStr.substring("发来".length() + index,
                            orgStr.length()) + "</font>";

                    holder.contentView.setText(Html.fromHtml(messageHtml));

                    holder.userNameView.setVisibility(View.VISIBLE);
                    holder.userNameView
                            .setText(Html
                                    .fromHtml("<font color= '#0070C0'>" + rawUserName + "</font>"));
                    holder.userNameView.setOnClickListener(new UserNameClickListener(rawUserName));
                } else if ("4".equals(message.source)) {
                    // Source "4": the name is everything before the suffix. The length is cut
                    // without checking that the suffix is there, so content shorter than it
                    // throws. Sources other than 1 to 4 set no content text at all.
                    String plainText = orgStr.substring(0,
                            orgStr.length() - "回复了你的留言".length());
                    String coloredText = "<font color= '#0070C0'>"
                            + plainText + "</font>";
                    orgStr = orgStr.replace(plainText, coloredText);

                    String userName = plainText;
                    holder.contentView.setText(Html.fromHtml(orgStr));
                    holder.userNameView.setVisibility(View.VISIBLE);
                    holder.userNameView.setText(Html.fromHtml(coloredText));
                    holder.userNameView.setOnClickListener(new UserNameClickListener(userName));
                }
            }

            String type = message.source;
            // Every row gets this same label, whatever its source.
            holder.typeView.setText("青葱校园");
            holder.timeView.setText(message.createtime);

            // The delete arrow is shown and wired only for selected positions. Each listener
            // captures the position at bind time.
            if (selectedPositions.containsKey(position)) {
                holder.arrowIcon.setVisibility(View.VISIBLE);
                holder.arrowIcon.setOnClickListener(new DeleteClickListener(position));
            } else {
                holder.arrowIcon.setVisibility(View.GONE);
            }

            return convertView;
        }

        /**
         * Holds the plain name taken from the row's text, which is then looked up by name on the
         * server.
         */
        final class UserNameClickListener implements android.view.View.OnClickListener {
            String userName;

            UserNameClickListener(String userName) {
                this.userName = userName;
            }

            @Override
            public final void onClick(View v) {
                userNameSendRequest(userName);
            }
        }

        /**
         * The message is looked up by position at click time, so the list must still hold it at
         * that index when the button is tapped.
         */
        final class DeleteClickListener implements android.view.View.OnClickListener {
            int position;

            DeleteClickListener(int position) {
                this.position = position;
            }

            @Override
            public final void onClick(View v) {
                MessageObject message = (MessageObject) getMessage(position);
                deletesendRequest(message.messageId, "1", position);
            }
        }

        /**
         * Caches the row's child views so recycled rows skip findViewById.
         */
        final class ViewHolder {
            ImageView statusIcon;
            TextView userNameView;
            TextView contentView;
            TextView typeView;
            TextView timeView;
            ImageView arrowIcon;
        }
    }

    /**
     * Uses the same shared requestDialog as deletion, and sets its message to this request's
     * text on each call.
     */
    public void userNameSendRequest(String userName) {
        if (requestDialog == null) {
            requestDialog = new ProgressDialog(MessageActivity.this);
            requestDialog.setMessage("正在请求数据,请稍后...");
            requestDialog.setCancelable(false);
            requestDialog.show();
        } else if (requestDialog != null) {
            requestDialog.setMessage("正在请求数据,请稍后...");
            requestDialog.show();
        }

        // The lookup goes by display name only, as parsed from the message text. UserIdCallback
        // receives the reply.
        MobileRequest request = new MobileRequest("userInfoByName");
        request.addParam("userName", userName);

        UcConnect connect = new UcConnect();
        connect.requestAsync(MessageActivity.this, "http://203.0.113.10:8010/campus/dispatch.rpc", request.toMap(), null,
                UcConnect.HttpMethod.POST, new UserIdCallback(this));
    }
}
