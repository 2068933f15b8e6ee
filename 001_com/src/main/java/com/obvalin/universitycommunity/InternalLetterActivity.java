/*
 * Lists the user's letters under two tabs, type 1 and type 2, loading each list through one
 * LetterListLoader whose callback is built around this activity. Tab type, page index, loading
 * flag, adapter and progress dialog are package-visible so the listener classes constructed with
 * the activity can read and change them, and the static helpers take the activity as a parameter.
 * onCreate resolves the user id and wires the views but loads nothing; onResume and every tab
 * change show the dialog and request the current tab's list. LetterAdapter holds its own copy of
 * the letters and binds each row's open, delete and long-press listeners to that row's letter.
 */
package com.obvalin.universitycommunity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.ImageHelper;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.InternalLetter;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.request.DeleteLettersRequest;
import com.obvalin.universitycommunity.request.LetterListLoader;
import com.obvalin.universitycommunity.util.EmoticonUtil;
import com.obvalin.universitycommunity.util.SessionManager;

import java.util.ArrayList;

public class InternalLetterActivity extends UcActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * The tab type is sent to the loader as its decimal string ("1" or "2") and also decides how
     * LetterAdapter renders rows.
     */
    public static final int TYPE_COLLECT = 1;
    public static final int TYPE_SEND = 2;
    Context context;
    LetterAdapter adapter;
    private RadioButton collectTab;
    private RadioButton sendTab;
    XListView listView;
    View emptyView;
    String userId;
    LetterListLoader collectRequest;
    DeleteLettersRequest sendRequest;
    ProgressDialog progressDialog;
    String queryText = "";
    /**
     * Starts on type 1; only onCheckedChanged changes it.
     */
    int tabType = TYPE_COLLECT;
    /**
     * Reset to 0 on every tab change; onResume reloads with whatever value it holds at that
     * moment.
     */
    private int pageIndex = 0;
    boolean loading = false;
    /**
     * Built during field initialisation with this activity, before onCreate runs; the loader and
     * delete request receive these callbacks in onCreate.
     */
    private UcConnect.ResponseCallback collectCallback = new InternalLetterResponseListener(this);
    private UcConnect.ResponseCallback sendCallback = new InternalLetterDeleteResponseListener(this);

    // the title is ignored; the dialog is always shown without one
    static void showProgressMessage(InternalLetterActivity activity, String title, String message) {
        activity.showProgress(null, message);
    }

    /**
     * Reuses a single dialog: the first call creates it, later calls update its text and show it
     * again. It uses context, which is assigned only in onCreate, so it must not be called
     * earlier.
     */
    final void showProgress(String title, String message) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(context, title, message);
        } else {
            progressDialog.setTitle(title);
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    /**
     * Static so the callback classes can close the dialog by passing in the activity; it does
     * nothing if no dialog exists or it is already hidden.
     */
    static void dismissProgress(InternalLetterActivity activity) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching tabs restarts paging from the first page and clears the loading flag, so a
        // pending load-more on the old tab does not block the new one.
        this.pageIndex = 0;
        this.loading = false;
        this.showProgress(null, getString(R.string.uc_wait));

        // The checked tab's text turns white and the other turns black, keeping the text colours
        // in step with tabType.
        if (checkedId == R.id.rbCollect_uc_internal_letter) {
            this.tabType = TYPE_COLLECT;
            this.collectTab.setTextColor(Color.WHITE);
            this.sendTab.setTextColor(Color.BLACK);
        } else {
            this.tabType = TYPE_SEND;
            this.sendTab.setTextColor(Color.WHITE);
            this.collectTab.setTextColor(Color.BLACK);
        }
        // Both tabs use the same loader; only the type string differs, for example "2" for the
        // second tab.
        collectRequest.loadLetters(context, Integer.toString(tabType),userId,pageIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        setContentView(R.layout.uc_internal_letter);
        // In debug mode the id comes from cached user info; otherwise it is read from the session,
        // and only when logged in. If neither applies, userId stays null and is passed to the
        // loader as is.
        if(UserInfoManager.debugMode){
            UserInfoObject user = UserInfoManager.getUserInfo(InternalLetterActivity.this);
            if(user != null){
                userId = user.userId;
            }
        }else{
            SessionManager instance = SessionManager.getInstance(this);
            if (instance.isLoggedIn())
                userId = instance.getUserId("user_userId");
        }
        ((RadioGroup) findViewById(R.id.rgChangeTab_uc_internal_letter)).setOnCheckedChangeListener(this);
        this.collectRequest = new LetterListLoader(collectCallback);
        // Created with sendCallback, so its responses reach a different listener from the list
        // loader's.
        this.sendRequest = new DeleteLettersRequest(sendCallback);
        this.collectTab = ((RadioButton) findViewById(R.id.rbCollect_uc_internal_letter));
        this.sendTab = ((RadioButton) findViewById(R.id.rbSend_uc_internal_letter));

        this.emptyView = findViewById(R.id.tvEmptyList_uc_internal_letter);
        this.listView = ((XListView) findViewById(R.id.listLetter_uc_internal_letter));
        adapter = new LetterAdapter();
        this.listView.setAdapter(adapter);
        // Unlike the trade list, load-more is enabled here; paging is handled by the
        // InternalLetterListListener built around this activity.
        this.listView.setPullLoadEnable(true);
        
        this.listView.setXListViewListener(new InternalLetterListListener(this));
        this.listView.removeHeaderView(listView.headerViewPager);
        ((TextView) findViewById(R.id.tvTitle_uc_commontitle)).setText("站内信");
        findViewById(R.id.ibtnPublish_uc_internal_letter)
                .setOnClickListener(new InternalLetterClearClickListener(this));
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // onCreate does not load, so this is also the first load; it runs again every time the
        // screen returns to the foreground, for the current tab and page index.
        this.showProgress(null, getString(R.string.uc_wait));
        this.collectRequest.loadLetters(context,Integer.toString(tabType),userId,pageIndex);
    }

    final class LetterAdapter extends BaseAdapter {
        final InternalLetterActivity activity = InternalLetterActivity.this;
        /**
         * The adapter's own list; setLetters and addLetters copy entries into it rather than
         * keeping the caller's list.
         */
        private ArrayList<ResponseData> letters;

        LetterAdapter() {
            letters = new ArrayList<ResponseData>();
        }

        public final void clearLetters() {
            letters.clear();
            notifyDataSetChanged();
        }

        /**
         * letterid must not be null because equals is called on it. Only the first matching letter
         * is removed.
         */
        public final void removeLetter(String letterid) {
            for (ResponseData mData : letters) {
                InternalLetter letter = (InternalLetter) mData;
                if (letterid.equals(letter.lettersid)) {
                    letters.remove(letter);
                    // The break is required: removing from the list inside a for-each and then
                    // continuing the loop would throw ConcurrentModificationException.
                    break;
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Replaces the whole content, as for a first page; addLetters appends, as for a later
         * page.
         */
        public final void setLetters(ArrayList<ResponseData> letters) {
            this.letters.clear();
            this.letters.addAll(letters);
            notifyDataSetChanged();
        }
        
        public final void addLetters(ArrayList<ResponseData> letters) {
            this.letters.addAll(letters);
            notifyDataSetChanged();
        }

        @Override
        public final int getCount() {
            return this.letters.size();
        }

        @Override
        public final Object getItem(int position) {
            return this.letters.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View convertView,
                ViewGroup parent) {
            LetterViewHolder viewHolder = null;
            // Holder pattern: child views are looked up once per inflated row and then reused
            // through the tag.
            if (convertView == null) {
                viewHolder = new LetterViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.uc_letters_item, null);
                viewHolder.stateIcon = ((ImageView) convertView
                        .findViewById(R.id.ivLetterState_uc_letters_item));
                viewHolder.headIcon = ((ImageView) convertView
                        .findViewById(R.id.ivLetterHead_uc_letters_item));
                viewHolder.deleteIcon = ((ImageView) convertView
                        .findViewById(R.id.ivLetterDel_uc_letters_item));
                viewHolder.titleView = ((TextView) convertView
                        .findViewById(R.id.tvTitle_uc_letters_item));
                viewHolder.timeView = ((TextView) convertView
                        .findViewById(R.id.tvTime_uc_letters_item));
                viewHolder.contentView = ((TextView) convertView
                        .findViewById(R.id.tvContent_uc_letters_item));
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (LetterViewHolder) convertView.getTag();
            }
            // Hidden on every bind because a recycled row may still show the icon from an earlier
            // long press on another letter.
            viewHolder.deleteIcon.setVisibility(View.GONE);
            InternalLetter letter = (InternalLetter) getItem(position);
            // On type 1 rows show the creator; status "1" selects the first read-state icon and
            // any other value the second.
            if (InternalLetterActivity.this.tabType == TYPE_COLLECT) {
                if ("1".equals(letter.status))
                    viewHolder.stateIcon.setImageResource(R.drawable.uc_read_one);
                else
                    viewHolder.stateIcon.setImageResource(R.drawable.uc_read_two);
                viewHolder.titleView.setText(Html
                        .fromHtml("<font color='#3895D7'>" + letter.creatorname));
                ImageHelper.displayLinkedImage(context, viewHolder.headIcon,
                        letter.creatorimg, letter.creatorid);
            } else {
                // On type 2 rows the state icon is fixed and the consignee is shown, prefixed with
                // one label when tag is "1" and another label otherwise.
                viewHolder.stateIcon.setImageResource(R.drawable.uc_read_one);
                String replyFlag = "";
                if ("1".equals(letter.tag)) {
                    replyFlag = "回复";
                } else {
                    replyFlag = "发给";
                }
                viewHolder.titleView.setText(Html.fromHtml(replyFlag
                        + "：<font color='#3895D7'>" + letter.consigneename));
                ImageHelper.displayLinkedImage(context, viewHolder.headIcon,
                        letter.consigneeimg, letter.consigneeid);
            }
            // Listeners are rebuilt on every bind so a recycled row acts on the letter it
            // currently shows, not the one it was created for.
            viewHolder.deleteIcon
                    .setOnClickListener(new InternalLetterDeleteClickListener(
                            this, letter));
            convertView
                    .setOnClickListener(new InternalLetterOpenClickListener(
                            this, letter));

            convertView
                    .setOnLongClickListener(new DeleteLongClickListener(
                            viewHolder.deleteIcon));
            viewHolder.timeView.setText(letter.createtime);
            viewHolder.contentView.setText(EmoticonUtil.buildEmoticonText(
                    context, letter.content));
            return convertView;
        }

        /**
         * Long-pressing a row reveals that row's delete icon; the delete click itself is handled
         * by the icon's own listener.
         */
        final class DeleteLongClickListener
                implements
                    View.OnLongClickListener {
            private View deleteIcon;

            public DeleteLongClickListener(View icon) {
                this.deleteIcon = icon;
            }

            @Override
            public final boolean onLongClick(View v) {
                this.deleteIcon.setVisibility(View.VISIBLE);
                // Returns true, so the long press is reported as consumed.
                return true;
            }
        }

        final class LetterViewHolder {
            ImageView stateIcon;
            ImageView headIcon;
            ImageView deleteIcon;
            TextView titleView;
            TextView timeView;
            TextView contentView;
        }

    }
}
