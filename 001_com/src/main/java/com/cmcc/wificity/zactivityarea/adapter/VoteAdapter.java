/*
 * Shows a paged list of vote entries two to a row, and lets the user vote on an entry, edit one
 * they created, or open its detail screen. getCount folds the flat entry count from
 * super.getCount() into rows. getView binds entries 2p and 2p+1 for row p, attaching the First*
 * listeners to the left slot and the Second* listeners to the right. The vote listeners call back
 * into submitVote, which rereads login data from preferences, checks it and sends an
 * "ams_vote_add_req" request through VoteLoadManager. The listeners read context, actId, actName,
 * tplId and signupFlag from this adapter's package-visible fields.
 */
package com.cmcc.wificity.zactivityarea.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadPostAdapter;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zactivityarea.ProxyRequestHelper;
import com.cmcc.wificity.zactivityarea.AADetailActivity;
import com.cmcc.wificity.zactivityarea.bean.VoteInfoBean;
import com.cmcc.wificity.zactivityarea.parser.VoteListLoadManager;
import com.cmcc.wificity.zactivityarea.parser.VoteLoadManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cylalix.wicity.core.DisplayUtils;
import com.cylalix.wicity.core.StringUtil;

import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public final class VoteAdapter extends AbstractAutoLoadPostAdapter<VoteInfoBean> {
    /**
     * Shared by the static show and dismiss helpers below.
     */
    ProgressDialog progressDialog;
    private LayoutInflater inflater;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions displayOptions;
    Context context;
    VoteCountCallback callback;
    String actId = "";
    String tplId = "";
    String actName = "";
    /**
     * userName, phone and email are filled only in submitVote, right before buildVoteEntity puts
     * them in the request. userId is also set in the constructor for getView's owner check.
     */
    private String userName;
    private String userId;
    private String phone;
    private String email;
    private boolean isLoggedIn = false;
    private String requestBody;
    private String urlTemplate;

    /**
     * Passed unchanged to the detail screen as "signupFlag".
     */
    int signupFlag = 0;

    public VoteAdapter(Context context, List<VoteInfoBean> list, String urlTemplate, String actId, String actName, String tplId, int signUp) {
        super(context, list);

        this.context = context;
        inflater = LayoutInflater.from(context);
        this.urlTemplate = urlTemplate;
        this.actId = actId;
        this.actName = actName;
        this.tplId = tplId;
        this.signupFlag = signUp;

        setAppCountPerPage(20);

        displayOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc()
                .showImageForEmptyUri(R.drawable.icon_default)
                .showImageOnFail(R.drawable.icon_default).bitmapConfig(Bitmap.Config.RGB_565)
                .showStubImage(R.drawable.icon_default).build();
        // userId is read only when logged in. A logged-out user therefore never matches an entry's
        // creator and sees vote buttons, not edit buttons.
        isLoggedIn = PreferenceUtils.getInstance().getSettingBool(
                "is_login", false);
        if (!isLoggedIn) {
            userId = "";

        } else {
            userId = PreferenceUtils.getInstance().getSettingStr(
                    "user_userId", "");
        }

    }

    /**
     * Creates and shows a new cancelable dialog only when none exists or the last one is no longer
     * showing, so repeated calls do not stack dialogs.
     */
    static void showProgressDialog(VoteAdapter adapter) {
        if (adapter.progressDialog == null || !adapter.progressDialog.isShowing()) {
            adapter.progressDialog = ProgressDialog.show(adapter.context, null, "正在请求...");
            adapter.progressDialog.setCancelable(true);
            adapter.progressDialog.show();
        }
    }

    /**
     * Does nothing when no dialog was created or it is already hidden.
     */
    static void dismissProgressDialog(VoteAdapter adapter) {
        if (adapter.progressDialog != null && adapter.progressDialog.isShowing()) {
            adapter.progressDialog.dismiss();
        }
    }

    @Override
    public final String buildUrl() {
        return ProxyRequestHelper.proxyUrl;
    }

    @Override
    public final HttpEntity buildHttpEntity(int startIndex) {

        requestBody = "";
        // each row holds two entries; "***" in the template is replaced by the page number
        int index = startIndex * 2 / APP_COUNT_PER_PAGE + 1;
        requestBody = urlTemplate.replace("***", String.valueOf(index));


        return ProxyRequestHelper.buildParamsEntity("ams_myvote_list_req", requestBody);
    }

    /**
     * Builds the JSON body with serviceName, callType and params for a vote on voteId by the
     * current user. It returns null if building the JSON or the UTF-8 entity fails, and submitVote
     * passes that result to startManager as it is.
     */
    private HttpEntity buildVoteEntity(String voteId) {
        JSONObject json = new JSONObject();
        try {
            json.put("serviceName", "ams_vote_add_req");
            json.put("callType", "001");

            JSONObject jsonParams = new JSONObject();

            jsonParams.put("actId", actId);
            jsonParams.put("voteId", voteId);
            jsonParams.put("userId", userId);
            jsonParams.put("userName", userName);
            jsonParams.put("phone", phone);
            jsonParams.put("email", email);

            json.put("params", jsonParams);


            return new StringEntity(json.toString(), "UTF-8");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedCharsetException e) {

            e.printStackTrace();

        }
        return null;
    }

    @Override
    public final List<VoteInfoBean> loadMoreItem(String json) {
        // A null result from the parser becomes an empty list, so this method never returns null.
        List<VoteInfoBean> list = VoteListLoadManager.parseVoteList(json);
        if (list == null) {
            list = new ArrayList<VoteInfoBean>();
        }
        return list;
    }

    public void setCallback(VoteCountCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        int count = super.getCount();

        // two entries per row
        if (count % 2 == 0) {
            return count / 2;
        } else {
            return count / 2 + 1;
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        VoteViewHolder holder;
        // Recycled rows reuse the holder stored in their tag. Only new rows inflate the layout and
        // look up their views.
        if (convertView != null) {
            holder = (VoteViewHolder) convertView.getTag();
        } else {
            holder = new VoteViewHolder();

            convertView = inflater.inflate(R.layout.activity_area_vote_item, null);
            holder.layout1 = (LinearLayout) convertView.findViewById(R.id.layout1);
            holder.layout2 = (LinearLayout) convertView.findViewById(R.id.layout2);
            holder.name1 = (TextView) convertView.findViewById(R.id.tv_name1);
            holder.school1 = (TextView) convertView.findViewById(R.id.tv_addr1);
            holder.gender1 = (TextView) convertView.findViewById(R.id.tv_sex1);
            holder.number1 = (TextView) convertView.findViewById(R.id.tv_num1);
            holder.votes1 = (TextView) convertView.findViewById(R.id.tv_piao1);
            holder.voteButton1 = (TextView) convertView.findViewById(R.id.btn_vote1);
            holder.pic1 = (ImageView) convertView.findViewById(R.id.iv_pic1);

            holder.name2 = (TextView) convertView.findViewById(R.id.tv_name2);
            holder.school2 = (TextView) convertView.findViewById(R.id.tv_addr2);
            holder.gender2 = (TextView) convertView.findViewById(R.id.tv_sex2);
            holder.number2 = (TextView) convertView.findViewById(R.id.tv_num2);
            holder.votes2 = (TextView) convertView.findViewById(R.id.tv_piao2);
            holder.voteButton2 = (TextView) convertView.findViewById(R.id.btn_vote2);
            holder.pic2 = (ImageView) convertView.findViewById(R.id.iv_pic2);

            convertView.setTag(holder);
        }

        String lbl1 = "";
        // The left slot is entry 2×position. It always exists because getCount rounds up.
        VoteInfoBean item1 = getItem(position * 2);
        // A blank label falls back to "投票", and the chosen label also goes to the vote and detail
        // listeners.
        if (StringUtil.isNullOrWhitespaces(item1.getDisplayLbl())) {
            lbl1 = "投票";
        } else {
            lbl1 = item1.getDisplayLbl();
        }
        // The picture spans the full screen width at a fixed height of 66 dp.
        holder.pic1.setLayoutParams(new LinearLayout.LayoutParams(
                context.getResources().getDisplayMetrics().widthPixels,
                DisplayUtils.dipToPixel(66)));

        ImageView item_icon1 = holder.pic1;

        // Spaces are removed from the picture URL before loading.
        imageLoader.displayImage(item1.getVotePic().replace(" ", ""), item_icon1, displayOptions);
        holder.name1.setText(item1.getVoteName());
        holder.school1.setText(item1.getVoteSchool());
        holder.number1.setText(item1.getVoteNumber() + "");
        holder.votes1.setText(String.valueOf(item1.getVoteNum()));
        // The entry's owner, whose user id equals the stored userId, gets an edit button instead
        // of a vote button. An empty userId never matches.
        if (!StringUtil.isNullOrEmpty(userId) && userId.equals(item1.getVoteCreateUser())) {
            holder.voteButton1.setText("编辑");

            //根据活动状态，来判断投票按钮的状态
            String actSts1 = item1.getActSts();

            // For the owner, the button stays enabled in every status except "3".
            if ("3".equals(actSts1)) {
                holder.voteButton1.setEnabled(false);
            } else {
                holder.voteButton1.setEnabled(true);
                holder.voteButton1.setOnClickListener(new FirstEditClickListener(this, item1));

            }
        } else {
            holder.voteButton1.setText(lbl1);

            //根据活动状态，来判断投票按钮的状态
            String actSts1 = item1.getActSts();

            // Other users may vote only while the status is "2".
            if ("2".equals(actSts1)) {
                holder.voteButton1.setEnabled(true);
                holder.voteButton1.setOnClickListener(new FirstVoteClickListener(this, item1, position, lbl1));
            } else {
                holder.voteButton1.setEnabled(false);
            }

        }

        // The whole left slot opens the detail screen, whatever the button's state.
        holder.layout1.setOnClickListener(new FirstDetailClickListener(this, item1, lbl1));

        // The right slot exists only if entry 2×position+1 is below the flat count. With 5
        // entries, row 2 would need entry 5, so its right slot is hidden.
        if (position * 2 + 1 < super.getCount()) {
            holder.layout2.setVisibility(View.VISIBLE);
            String lbl2 = "";
            // The same label, owner and status rules as the left slot apply here, using the
            // Second* listeners.
            VoteInfoBean item2 = getItem(position * 2 + 1);
            if (StringUtil.isNullOrWhitespaces(item2.getDisplayLbl())) {
                lbl2 = "投票";
            } else {
                lbl2 = item2.getDisplayLbl();
            }
            holder.pic2.setLayoutParams(new LinearLayout.LayoutParams(
                    context.getResources().getDisplayMetrics().widthPixels,
                    DisplayUtils.dipToPixel(66)));
            ImageView item_icon2 = holder.pic2;

            imageLoader.displayImage(item2.getVotePic().replace(" ", ""), item_icon2, displayOptions);
            holder.name2.setText(item2.getVoteName());
            holder.school2.setText(item2.getVoteSchool());
            holder.number2.setText(item2.getVoteNumber() + "");
            holder.votes2.setText(String.valueOf(item2.getVoteNum()));
            if (!StringUtil.isNullOrEmpty(userId) && userId.equals(item2.getVoteCreateUser())) {

                holder.voteButton2.setText("编辑");
                //根据活动状态，来判断投票按钮的状态
                String actSts2 = item2.getActSts();

                if ("3".equals(actSts2)) {
                    holder.voteButton2.setEnabled(false);
                } else {
                    holder.voteButton2.setEnabled(true);
                    holder.voteButton2.setOnClickListener(new SecondEditClickListener(this, item2));

                }
            } else {
                holder.voteButton2.setText(lbl2 + "");

                //根据活动状态，来判断投票按钮的状态
                String actSts2 = item2.getActSts();

                if ("2".equals(actSts2)) {
                    holder.voteButton2.setEnabled(true);
                    holder.voteButton2.setOnClickListener(new SecondVoteClickListener(this, item2, position, lbl2));
                } else {
                    holder.voteButton2.setEnabled(false);
                }

            }

            holder.layout2.setOnClickListener(new SecondDetailClickListener(this, item2, lbl2));
        } else {
            // INVISIBLE rather than GONE keeps the slot's space in the row.
            holder.layout2.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    static final class VoteViewHolder {
        LinearLayout layout1;
        LinearLayout layout2;
        ImageView pic1;
        TextView name1;
        TextView school1;
        TextView gender1;
        TextView number1;
        TextView votes1;
        TextView voteButton1;

        ImageView pic2;
        TextView name2;
        TextView school2;
        TextView gender2;
        TextView number2;
        TextView votes2;
        TextView voteButton2;
    }

    /**
     * Reads login state and profile fields from preferences on every call, so changes made after
     * the adapter was built are used. index and btnName are only handed on to VoteResultListener.
     */
    protected void submitVote(String voteId, int index, String btnName) {
        isLoggedIn = PreferenceUtils
                .getInstance().getSettingBool("is_login",
                        false);

        userName = PreferenceUtils.getInstance().getSettingStr(
                "username", "");
        userId = PreferenceUtils.getInstance().getSettingStr(
                "user_userId", "");
        phone = PreferenceUtils.getInstance().getSettingStr(
                "phone", "");
        email = PreferenceUtils.getInstance().getSettingStr(
                "mail", "");

        // Checks run in this order. A user who is not logged in gets a toast,
        // AADetailActivity.isListLoaded is cleared, and the login screen opens. A missing name or
        // user id asks for profile data. Having neither phone nor email is refused. Only when
        // every check passes is the request sent.
        if (!isLoggedIn) {

            NewToast.makeToast(context, "您没有登录无法使用该业务，请登录！", NewToast.SHOWTIME).show();
            Intent intent = new Intent(context,
                    WicityValidationLoginActivity.class);
            AADetailActivity.isListLoaded = false;
            context.startActivity(intent);
        } else if (StringUtil.isNullOrEmpty(userName)
                || StringUtil.isNullOrEmpty(userId)) {

            NewToast.makeToast(context, "请完善个人信息！", NewToast.SHOWTIME).show();
        } else if (StringUtil.isNullOrEmpty(phone)
                && StringUtil.isNullOrEmpty(email)) {

            NewToast.makeToast(context, "Email和电话号码不能都为空！", NewToast.SHOWTIME).show();

        } else {

            // The reply goes to VoteResultListener, together with the entry's flat index and
            // label.
            VoteLoadManager voteMgr = new VoteLoadManager(context, ProxyRequestHelper.proxyUrl);
            voteMgr.setManagerListener(new VoteResultListener(this, index, btnName));
            voteMgr.startManager(buildVoteEntity(voteId));
        }
    }
}
