/*
 * Lists the campus activities available to the current user in a list that loads more when pulled.
 * onCreate finds the user id, from SessionManager in normal mode or from UserInfoManager when
 * debugMode is set, shows a wait dialog and asks CampusActivityListRequest for the first 30
 * entries. Results come back through the CampaignResponseCallback held in responseListener.
 * CampaignAdapter holds the loaded items and shows each one with its name, a fixed type label and
 * its start time.
 */
package com.obvalin.universitycommunity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.UserInfoManager;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.CampusActivityObject;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.request.CampusActivityListRequest;
import com.obvalin.universitycommunity.util.SessionManager;

import java.util.ArrayList;

public class CampaignActivity extends UcActivity {

    ProgressDialog progressDialog;
    CampaignAdapter adapter;
    XListView listView;
    com.obvalin.universitycommunity.request.CampusActivityListRequest loader;
    TextView emptyView;
    /**
     * Stays empty when no session is logged in or no user info is stored, and is sent to the
     * request in that state.
     */
    String userId = "";
    boolean loading = false;

    private UcConnect.ResponseCallback responseListener = new CampaignResponseCallback(this);

    /**
     * Takes the activity as a parameter so code outside the instance can close the dialog; the
     * null and isShowing checks make repeated calls harmless.
     */
    static void dismissProgressDialog(CampaignActivity activity) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_campaign);

        loader = new CampusActivityListRequest(this.responseListener);

//      获取当前用户Id
        if (!UserInfoManager.debugMode) {
            SessionManager sessionManager = SessionManager.getInstance(this);
            if (sessionManager.isLoggedIn()) {
                this.userId = sessionManager.getUserId("user_userId");
            }
        } else {
            UserInfoObject u = UserInfoManager.getUserInfo(this);
            if (u != null) {
                this.userId = u.userId;
            }
        }

        String message = this.getString(R.string.uc_wait);
        if (this.progressDialog == null) {
            this.progressDialog = ProgressDialog.show(this, null, message);
            this.progressDialog.setCancelable(true);
            this.progressDialog.setCanceledOnTouchOutside(false);
        } else {
            this.progressDialog.setTitle(null);
            this.progressDialog.setMessage(message);
            this.progressDialog.show();
        }
        // Asks for the first page: offset 0 and 30 items.
        this.loader.queryActivities(this, this.userId, 0, 30);

        ((TextView)findViewById(R.id.tvTitle_uc_campaign)).setText(R.string.uc_campaign);
        ((ImageButton)findViewById(R.id.ibtnBack_uc_campaign)).setOnClickListener(new CampaignCloseListener(this));
        findViewById(R.id.lvQk_uc_campaign).setVisibility(View.GONE);

        emptyView = (TextView) findViewById(R.id.tvEmptyList_uc_recruitment);
        listView = (XListView)this.findViewById(R.id.listView_uc_campaign);
        this.adapter = new CampaignAdapter(this);
        listView.setAdapter(adapter);
        // Lets the user pull to load further entries through CampaignLoadListener.
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(new CampaignLoadListener(this));
        listView.removeHeaderView(listView.headerViewPager);
        listView.setOnItemClickListener(new CampaignItemClickListener(this));
    }

    final class CampaignAdapter extends BaseAdapter {
        private ArrayList<ResponseData> items = new ArrayList<ResponseData>();
        private Context context;

        public CampaignAdapter(Context instance) {
            this.context = instance;
        }

        private ResponseData getItemAt(int position) {
            return this.items.get(position);
        }

        public final void addItems(ArrayList<ResponseData> items) {
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }

        public final void replaceItems(ArrayList<ResponseData> items) {
            this.items.clear();
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }

        @Override
        public final int getCount() {
            return this.items.size();
        }

        @Override
        public final Object getItem(int position) {
            return this.getItemAt(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        final class CampaignViewHolder {
            TextView nameView;
            TextView typeView;
            TextView timeView;
        }

        @Override
        public final View getView(int position, View convertView,
                ViewGroup parent) {
            CampusActivityObject item = null;
            // Only a new row gets a holder, and the rows below read it back from the view's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.uc_campaign_listitem, null);
                CampaignViewHolder holder = new CampaignViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.tvName_uc_campaign_listitem);
                holder.typeView = (TextView) convertView.findViewById(R.id.tvType_uc_campaign_listitem);
                holder.timeView = (TextView) convertView.findViewById(R.id.tvTime_uc_campaign_listitem);

                convertView.setTag(holder);
            }
            item = (CampusActivityObject) this.getItemAt(position);

            ((CampaignViewHolder)convertView.getTag()).nameView.setText(item.activityname);
            ((CampaignViewHolder)convertView.getTag()).typeView.setText("校园活动");
            ((CampaignViewHolder)convertView.getTag()).timeView.setText(item.activitystart);
            return convertView;
        }
    }
}
