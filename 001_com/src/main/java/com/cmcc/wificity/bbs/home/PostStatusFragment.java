/*
 * Shows the user's post-activity notices in a pull-to-refresh list with three read filters.
 * onActivityCreated finds the views, attaches the tab, pull and item listeners (each given this
 * fragment) and loads page one. Those listeners change filterType, page, statusList and adapter
 * directly through package-private fields, then call loadPage again. loadPage and markRead each
 * build a request URL from the logged-in user's id and run a parser whose callback receives this
 * fragment. StatusAdapter turns each bean into a styled HTML line chosen by its operateId.
 */
package com.cmcc.wificity.bbs.home;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.PostStatusBean;
import com.cmcc.wificity.bbs.util.LoginSession;
import com.cmcc.wificity.bbs.net.StateParser;
import com.cmcc.wificity.bbs.net.PostStatusParser;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshBase;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshListView;

import java.util.List;

public final class PostStatusFragment extends BbsBaseFragment {

    /**
     * Kept across view re-creation so the layout is inflated only once.
     */
    private View rootView;
    PullToRefreshListView refreshList;
    ListView listView;

    StatusAdapter adapter = null;

    /**
     * 1-based page number sent in the request; pageSize fixes 15 items per page.
     */
    int page =1;
    private int pageSize = 15;
    /**
     * Items of the current filter; PostStatusAllTabClickListener clears it when switching from
     * another filter.
     */
    List<PostStatusBean> statusList = null;

    TextView allTab;
    TextView readTab;
    TextView unreadTab;

    // 筛选选项卡，0=全部，1=已读，2=未读
    int filterType = 0;

    @Override
    public void loadData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The cached view may still be attached to the parent from an earlier creation, and
        // Android allows a view only one parent, so it is detached before being returned.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.user_poststatus, null);
        }
        ViewGroup parent = (ViewGroup)rootView.getParent();
        if(parent != null){
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshList = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
        // PULL_FROM_END means only a pull at the bottom of the list fires the refresh listener set
        // below.
        refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView = refreshList.getRefreshableView();

        allTab = (TextView) rootView.findViewById(R.id.all);
        readTab = (TextView) rootView.findViewById(R.id.read);
        unreadTab = (TextView) rootView.findViewById(R.id.unread);

        allTab.setOnClickListener(new PostStatusAllTabClickListener(this));
        readTab.setOnClickListener(new ReadTabClickListener(this));
        unreadTab.setOnClickListener(new UnreadTabClickListener(this));

        //设置上拉加载和条目点击监听器
        refreshList.setOnRefreshListener(new LoadNextPageListener(this));
        listView.setOnItemClickListener(new PostStatusItemClickListener(this));

        //进入界面，加载第一页数据
        loadPage(page);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 加载指定页的数据
     * @param page 页码
     */
    void loadPage(int page) {
        // Picks the query by filterType: 0 adds no read filter, 1 adds isRead=1 and 2 adds
        // isRead=0; the page argument, not the field, goes into the URL.
        PostStatusParser parser = null;
        if (filterType == 0) {
            parser = new PostStatusParser(getActivity(), "http://203.0.113.10:8787/bbs_cms/front/user/information.action?userId=" + LoginSession.getInstance(getActivity()).getUserId() + "&pageSize=" + pageSize + "&page=" + page);
        } else if (filterType == 1) {
            parser = new PostStatusParser(getActivity(), "http://203.0.113.10:8787/bbs_cms/front/user/information.action?userId=" + LoginSession.getInstance(getActivity()).getUserId() + "&pageSize=" + pageSize + "&page=" + page + "&isRead=1");
        } else if (filterType == 2) {
            parser = new PostStatusParser(getActivity(), "http://203.0.113.10:8787/bbs_cms/front/user/information.action?userId=" + LoginSession.getInstance(getActivity()).getUserId() + "&pageSize=" + pageSize + "&page=" + page + "&isRead=0");
        }
        // The callback is attached before execute so it is in place when the request reports back.
        parser.callback = new PostListCallback(this);
        parser.execute();
    }

    /**
     * 将一条动态标记为已读
     * @param bean 被点击的动态
     */
    void markRead(PostStatusBean bean) {
        // The notice is identified by its topic id and operation id, and the callback receives the
        // clicked bean.
        StateParser parser = new StateParser(getActivity(), "http://203.0.113.10:8787/bbs_cms/front/user/changeInformation.action?userId=" + LoginSession.getInstance(getActivity()).getUserId() + "&topicId=" + bean.getTopicId() + "&operateId=" + bean.getOperateId());
        parser.callback = new PostStatusMarkReadCallback(this, bean);
        parser.execute();
    }

    /**
     * 显示帖子动态列表
     */
     final class StatusAdapter extends ArrayAdapter {

        /**
         * getCount, getItem and getView read this list directly rather than through ArrayAdapter's
         * own storage methods.
         */
        private List<PostStatusBean> beans;

        public StatusAdapter(Context context, List<PostStatusBean> beans) {
            // Resource id 0 is passed because getView inflates its own row layout.
            super(context, 0, beans);
            this.beans = beans;
        }

        @Override
        public int getCount() {
            return beans.size();
        }

        @Override
        public Object getItem(int i) {
            return beans.get(i);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            PostStatusBean bean = beans.get(i);
            ViewHolder holder;
            // Rows are recycled: a new view is inflated and its child views cached in a ViewHolder
            // tag only when no old view is offered.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(getActivity()).inflate(R.layout.user_poststatus_listitem, null);
                holder.titleView = (TextView) view.findViewById(R.id.content);
                holder.forumView = (TextView) view.findViewById(R.id.categoryname);
                holder.dateView = (TextView) view.findViewById(R.id.date);
                holder.iconView = (ImageView) view.findViewById(R.id.tagbbsImg);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            //设置小图标
            if ("0".equals(bean.getIsread())) {
                holder.iconView.setImageResource(R.drawable.icon_bbs_unread);
            } else {
                holder.iconView.setImageResource(R.drawable.icon_bbs_edread);
            }
            // Builds the HTML line by operateId. For 5 the text names the first nickname and, when
            // num is above 1, also the number of repliers, e.g. num "3" shows the nickname with 3.
            // Ids 4, 6, 7 and 8 describe the user's own post, and any other id leaves the text
            // empty.
            String operateId = bean.getOperateId();
            String content = "";
            if ("5".equals(operateId)) {
                // num must hold an integer here, or parseInt throws NumberFormatException.
                int number = Integer.parseInt(bean.getNum());
                if (number > 1) {
                    content = "<font color='" + "#FF4E53" + "'>"
                            + bean.getNickname()
                            + "</font>等<font color='" + "#FF8005" + "'>"
                            + number
                            + "</font>人回复了你对   <font color='" + "#FF4E53" + "'>"
                            + bean.getTopicTitle() + "";
                } else {
                    content = "<font color='" + "#FF4E53" + "'>"
                            + bean.getNickname()
                            + "</font>回复了你对   <font color='" + "#FF4E53" + "'>"
                            + bean.getTopicTitle() + "";
                }
            } else if ("4".equals(operateId)) {
                content = "你发布的帖子<font color='" + "#FF4E53" + "'>"
                        + bean.getTopicTitle() + "</font>" + "有了"
                        + "<font color='" + "#FF8005" + "'>"
                        + bean.getNum() + "";
            } else if ("6".equals(operateId)) {
                content = "你发布的帖子<font color='" + "#FF4E53" + "'>"
                        + bean.getTopicTitle()
                        + "</font>被设置为精华帖";
            } else if ("7".equals(operateId)) {
                content = "你发布的帖子<font color='" + "#FF4E53" + "'>"
                        + bean.getTopicTitle() + "";
            } else if ("8".equals(operateId)) {
                content = "你发布的帖子<font color='" + "#FF4E53" + "'>"
                        + bean.getTopicTitle()
                        + "</font>被设置为高亮";
            }

            // Html.fromHtml applies the font color tags in the built string.
            holder.titleView.setText(Html.fromHtml(content));
            holder.forumView.setText(bean.getForumName());
            holder.dateView.setText(bean.getOperateTime());
            return view;
        }

         /**
          * Caches the four child views of a row so getView does not look them up again on each
          * reuse.
          */
         final class ViewHolder {
            TextView titleView;
            TextView forumView;
            TextView dateView;
            ImageView iconView;
        }

    }
}
