/*
 * Shows a paged list of trade topics for the college id passed in the launching intent and lets
 * the user publish a new topic. onCreate fires a GraduationTradeRequest at index 0, and every
 * response arrives in onResponseComplete. That method replaces or extends the shared topics list
 * and redraws TopicAdapter. Pull-to-refresh resets the request's index to 0, while load-more sets
 * it to the number of topics already held, so the single request object carries the paging state
 * between calls. Publishing starts from a button owned by MyCampusMainTabActivity and passes
 * through login and profile completion before PublishTopicActivity; a successful publish triggers
 * a refresh.
 */
package com.obvalin.universitycommunity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.GraduationTradeObject;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.request.GraduationTradeRequest;
import com.obvalin.universitycommunity.request.ResponseListener;
import com.obvalin.universitycommunity.util.DateFormatUtil;
import com.obvalin.universitycommunity.util.EmoticonUtil;
import com.obvalin.universitycommunity.util.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 毕业交易区
 */
public class GraduationTradeActivity extends UcActivity implements View.OnClickListener,
        android.widget.AdapterView.OnItemClickListener, XListView.OnRefreshListener, ResponseListener
{
    private static final String TAG = "GraduationTradeActivity";
    private XListView listView;
    private TopicAdapter adapter;
    private ProgressDialog progressDialog;
    private GraduationTradeRequest request;
    /**
     * Passed once to the request's constructor; every later load reuses that request, so the page
     * size stays 15 for the life of the screen.
     */
    private final int pageSize = 15;
    /**
     * Shared by the activity and TopicAdapter; it is cleared only when a response for index 0
     * arrives, so later pages accumulate onto earlier ones.
     */
    private List<GraduationTradeObject> topics = new ArrayList<GraduationTradeObject>();

    /**
     * Request codes let onActivityResult tell which of the three screens in the publish flow has
     * returned.
     */
    private static final int REQUEST_LOGIN = 0;
    private static final int REQUEST_PERFECT_DATA = 1;
    private static final int REQUEST_PUBLISH = 2;

    /**
     * Final step of the publish flow, reached only after the login and college-info checks; forum
     * id "2" and this screen's forum name are sent along.
     */
    private void startPublish() {
        Intent intent = new Intent(this, PublishTopicActivity.class);
        intent.putExtra("popup", false);
        intent.putExtra("forumId", "2");
        UserInfoObject userInfo = UserInfoManager.getUserInfo(this);
        // When no cached user info exists an empty string is sent rather than null.
        intent.putExtra("userId",userInfo != null ? userInfo.userId : "");
        intent.putExtra("forumName", getString(R.string.uc_campus_graduation_trade));
        startActivityForResult(intent, REQUEST_PUBLISH);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The login screen's resultCode is not checked; whether the session is logged in
        // afterwards decides whether the flow continues.
        if (requestCode == REQUEST_LOGIN) {
            if (SessionManager.getInstance(this).isLoggedIn()) {
                // User info is refreshed before hasCollegeInfo is asked, so the college check runs
                // against the newly logged-in account.
                UserInfoManager.refreshUserInfo(this, null);
                if (UserInfoManager.hasCollegeInfo()) {
                    startPublish();
                } else {
                    startActivityForResult(new Intent(this, PerfectDataActivity.class),
                            REQUEST_PERFECT_DATA);
                }
            }
        } else if (requestCode == REQUEST_PERFECT_DATA) {
            // Publishing only continues if the profile screen reports RESULT_OK; backing out of it
            // stops the flow.
            if (resultCode == RESULT_OK) {
                startPublish();
            }
        } else if (requestCode == REQUEST_PUBLISH) {
            // A successful publish reloads from index 0 so the new topic appears in the list.
            if (resultCode == RESULT_OK) {
                DebugLogger.logInfo(TAG, "发帖成功返回");
                onRefresh();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the shared publish view is handled; the flow is login first, then profile
        // completion, then publish, and each step that is missing is opened for a result.
        if (v.getId() == R.id.tvOpt2_uc_my_campus_main_tab) {
            System.out.println("test-毕业交易区");
            if (!SessionManager.getInstance(this).isLoggedIn()) {
                startActivityForResult(SessionManager.getLoginIntent(), REQUEST_LOGIN);
            } else if (!UserInfoManager.hasCollegeInfo()) {
                startActivityForResult(new Intent(this, PerfectDataActivity.class), REQUEST_PERFECT_DATA);
            } else {
                startPublish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_simple_list1);
        findViewById(R.id.titleArea_uc_simple_list1).setVisibility(View.GONE);

        listView = (XListView) findViewById(R.id.listView_uc_simple_list1);
        listView.setOnItemClickListener(this);
        adapter = new TopicAdapter();
        listView.setAdapter(adapter);
        // The header pager is removed, so positions reported to onItemClick line up with the
        // adapter's topics.
        listView.removeHeaderView(listView.headerViewPager);

        listView.setXListViewListener(this);
        // Load-more starts disabled with its footer hidden; onResponseComplete shows the footer
        // later when more topics appear to exist.
        listView.setPullLoadEnable(false);
        listView.footer.hide();

        // Kept in a field so onResponseComplete can dismiss it when the first response arrives.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.uc_wait));

        String collegeId = getIntent().getStringExtra("collegeId");
        // Paging starts at index 0; onRefresh and onLoadMore later change the index on this same
        // object before reloading.
        request = new GraduationTradeRequest(collegeId, 0, pageSize);
        request.load(this, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // When the adapter is showing its single message row, there is no topic behind the click,
        // so nothing is opened.
        if (!adapter.showsMessage())
        {
            Intent intent = new Intent(this, TopicDetailActivity.class);
            // getItemId returns the position, so id is the index into topics.
            GraduationTradeObject topic = adapter.getTopic((int) id);
            intent.putExtra("id", topic.topicid);
            intent.putExtra("forumId", topic.forumId);
            intent.putExtra("forumName", topic.forumName);
            intent.putExtra("authorId", topic.userid);
            intent.putExtra("time", topic.createtime);
            intent.putExtra("title", topic.topictitle);
            intent.putExtra("read", topic.read);
            intent.putExtra("comment", topic.topicreplies);
            intent.putExtra("tagImage", topic.tagImage);
            intent.putExtra("status", topic.status);
            startActivity(intent);
        }
    }

    @Override
    public void onLoadMore()
    {
        DebugLogger.logInfo(TAG, "点击更多");
        // The index is an offset equal to the number of topics held, not a page number: after two
        // full pages (30 topics) the next request asks from index 30.
        request.setPageIndex(topics.size());
        request.load(this, this);
    }

    @Override
    public void onRefresh()
    {
        DebugLogger.logInfo(TAG, "下拉刷新");
        String pattern = getString(R.string.xlistview_header_refersh_date_format);
        listView.setRefreshTime(DateFormatUtil.formatDate(System.currentTimeMillis(), pattern));

        // Resetting to 0 makes onResponseComplete clear the list before adding, so the refresh
        // replaces old data instead of appending to it.
        request.setPageIndex(0);
        request.load(this, this);
    }

    /**
     * @see com.obvalin.universitycommunity.request.ResponseListener#onResponseComplete(com.obvalin.universitycommunity.model.ResultPage)
     */
    @Override
    public void onResponseComplete(ResultPage result)
    {
        // The dialog is shown only by onCreate, so later refresh or load-more responses find it
        // already dismissed.
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
        // Both stop calls run on every response, including failures, so the list never stays stuck
        // in a loading state.
        listView.stopLoadMore();
        listView.stopRefresh();

        // Cleared first so a message from an earlier response does not linger after a successful
        // load.
        adapter.setEmptyMessage(null);
        // A null result means no usable response, and the connection-error message is shown; the
        // topic list itself is left as it was.
        if (result == null)
        {
            adapter.setEmptyMessage(getString(R.string.uc_connectError));
        }
        else if ("200".equals(result.firstText))
        {
            List<GraduationTradeObject> tempList = new ArrayList<GraduationTradeObject>();
            for (ResponseData data : result.items)
            {
                tempList.add((GraduationTradeObject) data);
            }
            // pageIndex 0 means a first page or a refresh: the old topics are dropped, and if the
            // new page is empty the no-result message is shown instead.
            if (request.pageIndex == 0)
            {
                topics.clear();
                if (topics.size() == 0 && tempList.size() == 0)
                {
                    adapter.setEmptyMessage(getString(R.string.uc_noResult));
                }
            }
            topics.addAll(tempList);
            // The footer stays hidden once the number of loaded topics reaches result.pageNo; for
            // example, 15 loaded against a pageNo of 40 shows the footer, while 40 against 40
            // hides it.
            if (topics.size() >= result.pageNo)
            {
                listView.footer.hide();
            }
            else
            {
                listView.footer.show();
            }
        }
        else
        {
            // Any code other than "200" shows the server's secondText if one is present; if it is
            // null, no message is set and any existing topics stay visible.
            if (result.secondText != null)
            {
                adapter.setEmptyMessage(result.secondText);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The button is a static field of another activity and may be null; registering here, on
        // each resume, points it back at this screen whenever this screen becomes visible.
        if (MyCampusMainTabActivity.mTvPublishTop != null) {
            MyCampusMainTabActivity.mTvPublishTop.setOnClickListener(this);
        }

    }

    /**
     * Switches between two modes: normal topic rows, or a single message row when topics is empty
     * and a message has been set.
     */
    private final class TopicAdapter extends BaseAdapter
    {
        private String emptyMessage;

        private boolean showsMessage()
        {
            // Both conditions are needed: a message with topics present is ignored, and an empty
            // list with no message shows zero rows.
            return topics.isEmpty() && emptyMessage != null;
        }

        public final GraduationTradeObject getTopic(int index)
        {
            return showsMessage() ? null : topics.get(index);
        }

        public final void setEmptyMessage(String emptyMessage)
        {
            this.emptyMessage = emptyMessage;
        }

        @Override
        public final int getCount()
        {
            // In message mode the list reports exactly one row, which getView fills with the
            // message layout.
            return showsMessage() ? 1 : topics.size();
        }

        @Override
        public final Object getItem(int position)
        {
            return getTopic(position);
        }

        @Override
        public final long getItemId(int position)
        {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent)
        {
            if (showsMessage())
            {
                // Message rows are always freshly inflated and tagged null, so a recycled message
                // view is never mistaken for a topic row.
                convertView = getLayoutInflater().inflate(R.layout.uc_response_error, null);
                ((TextView) convertView.findViewById(R.id.tvMsg_uc_response_error))
                        .setText(emptyMessage);
                convertView.setTag(null);
            }
            else
            {
                TopicViewHolder holder = new TopicViewHolder();
                // A null tag marks either no view or a recycled message row, and both cases need
                // the topic layout inflated.
                if (convertView == null || convertView.getTag() == null)
                {
                    convertView = getLayoutInflater().inflate(R.layout.uc_graduation_trade_listitem,
                            null);
                    holder = new TopicViewHolder();
                    holder.titleView = (TextView) convertView
                            .findViewById(R.id.tvTitle_uc_graduation_trade_listitem);
                    holder.contentView = (TextView) convertView
                            .findViewById(R.id.tvContent_uc_graduation_trade_listitem);
                    holder.timeView = (TextView) convertView
                            .findViewById(R.id.tvTime_uc_graduation_trade_listitem);
                    holder.publisherView = (TextView) convertView
                            .findViewById(R.id.tvPublisher_uc_graduation_trade_listitem);
                    holder.readCountView = (TextView) convertView
                            .findViewById(R.id.tvReadCount_uc_graduation_trade_listitem);
                    holder.commentCountView = (TextView) convertView
                            .findViewById(R.id.tvCommentCount_uc_graduation_trade_listitem);

                    convertView.setTag(holder);
                }
                else
                {
                    holder = (TopicViewHolder) convertView.getTag();
                }
                GraduationTradeObject topic = getTopic(position);

                holder.titleView.setText(topic.topictitle);
                List<Integer> drawables = new ArrayList<Integer>();
                // Icons collected for the title: "1" in tagImage adds the picture icon, status "6"
                // adds the open state and status "7" adds the closed state, giving zero, one or
                // two entries.
                if("1".equals(topic.tagImage)){
                    drawables.add(R.drawable.uc_pic);
                }
                if("6".equals(getTopic(position).status)){
                    drawables.add(R.drawable.uc_graduation_trade_state_open);
                }else if("7".equals(getTopic(position).status)){
                    drawables.add(R.drawable.uc_graduation_trade_state_close);
                }
                Drawable drawable = null;
                // One icon is used directly; two use the layered drawable resource with its second
                // layer replaced by the state icon, so tagImage "1" with status "7" shows the
                // closed icon in that layer.
                if (drawables != null && (drawables.size() == 1 || drawables.size() == 2)) {
                    if (drawables.size() == 1) {
                        drawable = getResources().getDrawable(drawables.get(0));
                    } else {
                        // two state icons are combined into one layered drawable
                        drawable = (LayerDrawable) getResources().getDrawable(
                                R.drawable.uc_bbs_listitem_two_imgfrag);
                        ((LayerDrawable) drawable).setDrawableByLayerId(
                                R.id.drawable2_uc_bbs_listitem_two_imgfrag,
                                getResources().getDrawable(drawables.get(1)));
                    }
                    // setCompoundDrawables draws a drawable within its bounds, so they are set to
                    // the intrinsic size here; without bounds the icon would not appear.
                    drawable.setBounds(new Rect(0, 0, drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight()));
                }
                // With no icons the drawable is null, which also clears any icon left on a
                // recycled row.
                holder.titleView.setCompoundDrawables(null, null, drawable, null);

                holder.contentView.setText(EmoticonUtil.buildEmoticonText(
                        GraduationTradeActivity.this, topic.topictext));
                // The raw createtime is the fallback; if parsing with the "yyyy-MM-dd HH:mm:ss"
                // pattern throws, that raw string is shown instead of the relative time.
                String time = getTopic(position).createtime;
                try {
                    time = DateFormatUtil.formatRelativeTime(DateFormatUtil.parseDate(topic.createtime, "yyyy-MM-dd HH:mm:ss").getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.timeView.setText(time);
                holder.publisherView.setText(topic.nickname);
                // Reply and read counts are set as text straight from the topic fields.
                holder.commentCountView.setText(topic.topicreplies);
                holder.readCountView.setText(topic.read);
            }
            return convertView;
        }

        private final class TopicViewHolder
        {
            public TextView titleView;
            public TextView contentView;
            public TextView timeView;
            public TextView publisherView;
            public TextView readCountView;
            public TextView commentCountView;
        }
    }
}
