/*
 * Shows the logged-in user's private messages in a pull-to-refresh list, filtered by an all, read
 * or unread tab, and sends mark-read and delete requests. onActivityCreated binds the views, wires
 * listener classes from the same package that read and write this fragment's package-private
 * fields, and then calls loadMessages. Each server call builds a URL containing the session's user
 * id, creates a parser, attaches a callback for the result and runs execute. The select-all box
 * drives edit mode: it hides each row's delete and reply buttons, shows checkboxes and the
 * operation bar, and broadcasts the mode.
 */
package com.cmcc.wificity.bbs.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.PrivateMsgBean;
import com.cmcc.wificity.bbs.net.PrivateMsgParser;
import com.cmcc.wificity.bbs.net.StateParser;
import com.cmcc.wificity.bbs.util.EmojiParser;
import com.cmcc.wificity.bbs.util.LoginSession;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshBase;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshListView;

import java.util.List;

/**
 * 私信相关页面碎片
 */
public final class PrivateMsgFragment extends BbsBaseFragment {
    /**
     * Kept across onCreateView calls, so the inflated hierarchy and the widgets bound to it
     * outlive a recreated fragment view.
     */
    private View mRoot = null;
    TextView allTab;// 全部按钮
    TextView readTab;// 已读按钮
    TextView unreadTab;// 未读按钮
    LinearLayout topBar;// 多选控制条
    CheckBox selectAllBox;// 全选按钮
    LinearLayout operateBar;// 操作控制条
    private TextView cancelText;// 取消按钮
    private TextView deleteText;// 删除按钮
    PullToRefreshListView pullList;// 下拉列表
    ListView listView;// 私信列表
    PrivateMsgAdapter adapter = null;// 私信列表适配器
    /**
     * 1-based page sent as the page query parameter. The all-tab listener resets it to 1.
     */
    int pageNumber = 1;// 页码
    /**
     * Fixed page size sent with every list request. For example, page 2 asks for messages 16 to
     * 30.
     */
    private int pageSize = 15;
    /**
     * Messages currently listed. It may be null, which toggleEditMode treats as nothing to select.
     */
    List<PrivateMsgBean> messages = null;
    /**
     * Also picks the isRead query parameter in loadMessages: 1 adds isRead=1, 2 adds isRead=0 and
     * 0 adds none.
     */
    int tabType = 0; // 标签类型 0全部 1已读 2未读
    /**
     * Read by getView on every bind, so notifyDataSetChanged is enough to restyle all visible rows
     * when it changes.
     */
    int editMode = 0;// 是否处于编辑删除模式
    /**
     * When true, toggleEditMode disables pulling during edit mode and restores pull-from-end
     * afterwards.
     */
    boolean pullEnabled = true;

    /**
     * 将私信标记为已读
     */
    void markAsRead(PrivateMsgBean bean) {
        // Sends the session user id and the message id. MarkReadCallback receives the server
        // result and keeps the bean it concerns.
        StateParser readParser = new StateParser(getActivity(),
                "http://203.0.113.10:8787/bbs_cms/front/user/changePrivmsg.action?userId="
                        + LoginSession.getInstance(getActivity()).getUserId() + "&privmsgId=" + bean.getPrivmsgsId());
        readParser.callback = new MarkReadCallback(this, bean);
        readParser.execute();
    }

    /**
     * 删除单条私信
     */
    void deleteMessage(String privmsgId) {
        // The id goes into the query as given. DeleteMessageCallback handles the reply.
        StateParser deleteParser = new StateParser(getActivity(),
                "http://203.0.113.10:8787/bbs_cms/front/user/deletePrivmsg.action?privmsgId=" + privmsgId + "&userId="
                        + LoginSession.getInstance(getActivity()).getUserId());
        deleteParser.callback = new DeleteMessageCallback(this);
        deleteParser.execute();
    }

    /**
     * 批量删除私信
     */
    void deleteMessages(String privmsgIds) {
        // privmsgIds is placed in the query unchanged, so the caller must join the ids beforehand.
        // The callback keeps the same string.
        StateParser deleteParser = new StateParser(getActivity(),
                "http://203.0.113.10:8787/bbs_cms/client/user/deletePrivmsgs.action?privmsgId=" + privmsgIds + "&userId="
                        + LoginSession.getInstance(getActivity()).getUserId());
        deleteParser.callback = new DeleteMessagesCallback(this, privmsgIds);
        deleteParser.execute();
    }

    /**
     * 根据全选按钮状态进入或退出编辑模式，并广播当前模式
     */
    void toggleEditMode() {
        // With no list or adapter there is nothing to select, so the box is unticked again and
        // editMode is left unchanged.
        if (messages == null || adapter == null) {
            selectAllBox.setChecked(false);
            return;
        }
        // The box's new checked state decides the mode. Checked enters edit mode and marks every
        // loaded message as selected.
        if (selectAllBox.isChecked()) {
            editMode = 1;
            for (int i = 0; i < messages.size(); i++) {
                messages.get(i).setCheck(true);
            }
            operateBar.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            // Pulling stays off while editing, so no load-more can start from the list.
            if (pullEnabled) {
                pullList.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            // With TabStatusEnableCallback, passing false disables the user page's tab bar until
            // edit mode ends.
            if (stateListener != null) {
                stateListener.onVisibilityChanged(false);
            }
            // Broadcasts action msg with extra mode 1; the exit path below sends mode 0.
            Intent intent = new Intent("msg");
            intent.putExtra("mode", 1);
            getActivity().sendBroadcast(intent);
            return;
        }
        // Unchecked: leave edit mode, clear every selection and restore pull-from-end loading.
        editMode = 0;
        for (int i = 0; i < messages.size(); i++) {
            messages.get(i).setCheck(false);
        }
        operateBar.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        if (pullEnabled) {
            pullList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        }
        if (stateListener != null) {
            stateListener.onVisibilityChanged(true);
        }
        Intent intent = new Intent("msg");
        intent.putExtra("mode", 0);
        getActivity().sendBroadcast(intent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The layout is inflated only once; later calls return the same root.
        if (mRoot == null) {
            mRoot = inflater.inflate(R.layout.user_msg, null);
        }
        // A reused root can still be attached to the previous container. Returning it without
        // detaching would fail when the framework adds it to the new parent.
        ViewGroup parent = (ViewGroup) mRoot.getParent();
        if (parent != null) {
            parent.removeView(mRoot);
        }

        return mRoot;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        allTab = (TextView) mRoot.findViewById(R.id.all);
        readTab = (TextView) mRoot.findViewById(R.id.read);
        unreadTab = (TextView) mRoot.findViewById(R.id.unread);
        // Each tab and control gets a listener object that holds this fragment and acts on its
        // fields.
        allTab.setOnClickListener(new AllTabClickListener(this));
        readTab.setOnClickListener(new AllFilterClickListener(this));
        unreadTab.setOnClickListener(new ReadFilterClickListener(this));
        topBar = (LinearLayout) mRoot.findViewById(R.id.top);
        selectAllBox = (CheckBox) mRoot.findViewById(R.id.selectall);
        operateBar = (LinearLayout) mRoot.findViewById(R.id.operateview);
        cancelText = (TextView) mRoot.findViewById(R.id.cancel);
        deleteText = (TextView) mRoot.findViewById(R.id.delete);
        selectAllBox.setOnClickListener(new EditModeClickListener(this));

        pullList = (PullToRefreshListView) mRoot.findViewById(R.id.pull_refresh_list);
        // Only pulling from the list's end is enabled; toggleEditMode switches between this mode
        // and DISABLED.
        pullList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView = pullList.getRefreshableView();
        listView.setOnItemClickListener(new MessageItemClickListener(this));
        pullList.setOnRefreshListener(new LoadMoreListener(this));
        cancelText.setOnClickListener(new CancelSelectionClickListener(this));
        deleteText.setOnClickListener(new DeleteSelectedClickListener(this));

        // 加载第一页私信
        int pageNumber = this.pageNumber;
        // Loads with the current tabType and pageNumber, which are 0 and 1 on first creation.
        loadMessages();
    }

    /**
     * Builds the paged list URL from the user id, pageSize and pageNumber, adding an isRead filter
     * for tabs 1 and 2. For example, tab 2 on page 3 requests pageSize=15&page=3&isRead=0.
     * LoadMessagesCallback receives the parsed result.
     */
    final void loadMessages() {
        PrivateMsgParser privmsgParser = null;
        if (tabType == 0) {// 全部
            privmsgParser = new PrivateMsgParser(
                    getActivity(),
                    "http://203.0.113.10:8787/bbs_cms/front/user/findPrivmsgPageInfo.action?userId="
                            + LoginSession.getInstance(getActivity()).getUserId() + "&pageSize="
                            + pageSize + "&page=" + pageNumber);
        } else if (tabType == 1) { // 已读
            privmsgParser = new PrivateMsgParser(getActivity(),
                    "http://203.0.113.10:8787/bbs_cms/front/user/findPrivmsgPageInfo.action?userId="
                            + LoginSession.getInstance(getActivity()).getUserId() + "&pageSize="
                            + pageSize + "&page=" + pageNumber + "&isRead=1");
        } else if (tabType == 2) { // 未读
            privmsgParser = new PrivateMsgParser(getActivity(),
                    "http://203.0.113.10:8787/bbs_cms/front/user/findPrivmsgPageInfo.action?userId="
                            + LoginSession.getInstance(getActivity()).getUserId() + "&pageSize="
                            + pageSize + "&page=" + pageNumber + "&isRead=0");
        }
        privmsgParser.callback = new LoadMessagesCallback(this);
        privmsgParser.execute();
    }

    /**
     * Renders one row per message using the holder pattern, and styles each row by the fragment's
     * editMode.
     */
    final class PrivateMsgAdapter extends ArrayAdapter<PrivateMsgBean> {
        final PrivateMsgFragment owner = PrivateMsgFragment.this;

        public PrivateMsgAdapter(Context context, List<PrivateMsgBean> datas) {
            // Resource id 0 is passed because getView inflates its own row layout instead of using
            // ArrayAdapter's default view.
            super(context, 0, datas);
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            PrivateMsgBean imgData = this.getItem(position);

            // New rows inflate the layout and cache their children in a ViewHolder tag; recycled
            // rows reuse that tag. Every field below is therefore set on each bind, so no text or
            // listener from an earlier message is left behind.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.user_msg_listitem, null);

                holder.nameText = (TextView) convertView.findViewById(R.id.name);
                holder.contentText = (TextView) convertView.findViewById(R.id.content);
                holder.dateText = (TextView) convertView.findViewById(R.id.date);
                holder.deleteText = (TextView) convertView.findViewById(R.id.delete);
                holder.replyText = (TextView) convertView.findViewById(R.id.reply);
                holder.tagImage = (ImageView) convertView.findViewById(R.id.tagbbsImg);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // 已读 未读标签
            if ("0".equals(imgData.getIsread())) {
                // An isread value of "0" shows the unread icon. Any other value, including null,
                // shows the read icon.
                holder.tagImage.setImageResource(R.drawable.icon_bbs_unread);
            } else {
                holder.tagImage.setImageResource(R.drawable.icon_bbs_edread);
            }
            String type = imgData.getPrivmsgsType();
            // Type "2" messages show a fixed system-message sender instead of a nickname, and
            // their reply button is hidden outside edit mode.
            if ("2".equals(type)) {
                holder.nameText.setText("系统消息");
            } else {
                holder.nameText.setText(imgData.getPrivmsgsFromUserNickname());
            }
            // If emoji parsing throws, the raw message text is shown instead.
            try {
                holder.contentText.setText(EmojiParser.parseEmoji(getActivity(),
                        imgData.getPrivmsgsText(),
                        "(\\[f[0-7][0-9])|(\\[f[8][0-5])|(\\[em:(([1-9])|((1|2)[0-9])|30):])|(\\[ke:((\\d{1,2}|[1]\\d{2})):])"));
            } catch (Exception e) {
                e.printStackTrace();
                holder.contentText.setText(imgData.getPrivmsgsText());
            }
            // The delete and reply listeners set next are recreated on every bind, so a recycled
            // row acts on the message it now shows.
            holder.dateText.setText(imgData.getPrivmsgsDate());
            // 删除消息的监听器
            holder.deleteText.setOnClickListener(new DeleteMessageClickListener(this, imgData));
            // 回复消息的监听器
            holder.replyText.setOnClickListener(new ReplyClickListener(this, type,imgData));

            // In edit mode the checkbox mirrors the bean's selection, and each row's delete and
            // reply buttons are hidden.
            if (editMode == 1) {
                // 处于编辑模式的样式
                holder.checkBox.setChecked(imgData.isCheck());
                holder.checkBox.setOnClickListener(new CheckItemClickListener(this, imgData));
                holder.deleteText.setVisibility(View.GONE);
                holder.replyText.setVisibility(View.GONE);
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                // 正常页面的样式 系统消息无回复
                if ("2".equals(type)) {
                    holder.replyText.setVisibility(View.GONE);
                } else {
                    holder.replyText.setVisibility(View.VISIBLE);
                }
                holder.deleteText.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the checkbox's space in the row, so the layout
                // does not shift when edit mode is toggled.
                holder.checkBox.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        final class ViewHolder {
            TextView nameText;
            TextView contentText;
            TextView dateText;
            // 删除
            TextView deleteText;
            // 回复
            TextView replyText;
            CheckBox checkBox;
            ImageView tagImage;
        }

    }

    @Override
    public final void loadData() {

    }

}
