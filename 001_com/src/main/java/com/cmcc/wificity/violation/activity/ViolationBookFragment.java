/*
 * Lists the user's cars (type "1") or driving licences (type "2") in a ListView with a tips
 * header, and lets each row be bound or unbound. refresh sets the type from the tab index and
 * rewrites the tips and cancel-button texts from stored login data. When the matching
 * ViolationMainActivity flag is set, or the type is neither value, it posts userId and type
 * through a ViolationListManager. Row buttons send a bind or unbind request through
 * ResultHeadManager, with the phone and plate number DES-encrypted. A single ProgressDialog field
 * is shared by showProgress and hideProgress.
 */
package com.cmcc.wificity.violation.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.utils.LocalCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.violation.PageTrackingState;
import com.cmcc.wificity.violation.ViolationMainActivity;
import com.cmcc.wificity.violation.book.MessageFragment;
import com.cmcc.wificity.weizhangchaxun.PageCodes;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;
import com.cmcc.wificity.weizhangchaxun.manager.ResultHeadManager;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationListManager;
import com.pelvirex.plugin.support.v4.app.Fragment;
import com.cylalix.wicity.core.DisplayUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public final class ViolationBookFragment extends Fragment
{

    /**
     * Replaced in a(View, Bundle) by what k() returns, so the constructor's value is used only
     * before the view exists.
     */
    Context                         context;
    public List<BasicInfoBean>      bookList;
    BookAdapter                     adapter;
    /**
     * Endpoint for the list load; refresh sends userId and type alongside it as a UTF-8
     * url-encoded form entity.
     */
    private String                  wzListUrl     = "http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?phoneNumber=13800000000&serverName=weizhangTicket&methodName=getWzList";
    /**
     * Ten %s slots, filled by onBindClick in this order: wzBinding or wzUnbinding, userId, phone,
     * car type, plate number, code, status, seq, type and the LocalCountUtil page value. For
     * example, an unbound row yields methodName=wzBinding.
     */
    private String                  bindUrlFormat = "http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?serverName=weizhangTicket&methodName=%s&userId=%s&phone=%s&carType=%s&plateNumber=%s&code=%s&status=%s&seq=%s&type=%s&dataAnalysis=%s&accessType=01";
    /**
     * List kind: "1" for cars and "2" for licences. It is set by the constructor and changed by
     * refresh; any other value leaves a row's name, count and time untouched in getView.
     */
    String                          type          = "1";
    /**
     * onBindClick sets this to true before a bind request and false before an unbind, even when a
     * missing phone or userId stops the request afterwards.
     */
    boolean                         binding       = false;
    ListView                        listView;
    private Button                  unbookButton;
    private TextView                managerText;
    private TextView                tipsText;
    /**
     * Tab callback used by onResumeRefresh; while it is null, onResumeRefresh calls nothing.
     */
    public ManagerListener          managerListener;
    private ProgressDialog          progressDialog;
    /**
     * Public flag that resetRefreshing and updateLoadState clear.
     */
    public boolean                  refreshing    = false;
    private View                    mainView;
    private View                    headerView;
    /**
     * Inflates the root layout with no parent; a(View, Bundle) looks up its children later.
     */
    @Override
    public View a(LayoutInflater li)
    {
        return li.inflate(R.layout.violation_book_view, null);
    }
    
    /**
     * The context given here serves only until a(View, Bundle) replaces it.
     */
    public ViolationBookFragment(Context context, String type)
    {
        this.context = context;
        this.type = type;
    }
    
    // Clears the refreshing flag; the value argument is ignored.
    static void resetRefreshing(ViolationBookFragment fragment, boolean value)
    {
        fragment.refreshing = false;
    }

    void updateLoadState(boolean value)
    {
        resetRefreshing(this, value);
    }
    
    /**
     * PageTrackingState.active is cleared on every call, even without a listener. Type "1" then
     * asks for tab 0 and type "2" for tab 1, and any other type calls nothing.
     */
    protected void onResumeRefresh()
    {
        PageTrackingState.active = false;
        if(managerListener != null)
        {
            if("1".equals(type))
            {
                managerListener.onManagerClick(0);
            }
            else if("2".equals(type))
            {
                managerListener.onManagerClick(1);
            }
        }
    }
    
    public void refresh(int currentTab)
    {
        // Tab 0 maps to type "1" and tab 1 to "2"; any other index keeps the current type.
        switch(currentTab)
        {
            case 0:
                type = "1";
                break;
            case 1:
                type = "2";
                break;
            default:
                break;
        }
        
        boolean isLogin = PreferenceUtils.getInstance().getSettingBool("is_login", false);
        String phone;
        if(isLogin)
        {
            phone = PreferenceUtils.getInstance().getSettingStr("phone", "");
            // The 11-length check keeps substring(7, 11) in range and masks the middle digits, so
            // "12345678901" shows as "123****8901". A shorter or longer phone, or a logged-out
            // user, leaves the tips text unchanged.
            if(phone.length() == 11)
            {
                // currentPageType "3" picks the free-trial wording and any other value picks the
                // subscription wording; both state a limit of 3 cars and 3 licences.
                if("3".equals(MessageFragment.currentPageType))
                {
                    tipsText.setText("你的手机" + phone.substring(0, 3) + "****" + phone.substring(7, 11) + "已参加违章免费体验活动，可绑定3个车辆和3个驾证。");
                }
                else
                {
                    tipsText.setText("你的手机" + phone.substring(0, 3) + "****" + phone.substring(7, 11) + "已订购主动提醒服务，可绑定3个车辆和3个驾证。");
                }
            }
        }
        
        // The same "3" test labels the button either as cancelling the trial or as cancelling the
        // subscription.
        if("3".equals(MessageFragment.currentPageType))
        {
            unbookButton.setText("取消体验");
        }
        else
        {
            unbookButton.setText("取消订购");
        }
        unbookButton.setText(unbookButton.getText().toString());
        
        String url = wzListUrl;
        boolean needRefresh;
        // Each type reads its own ViolationMainActivity flag, and an unknown type always reloads.
        if("1".equals(type))
        {
            needRefresh = ViolationMainActivity.IsRefreshPage11;
        }
        else if("2".equals(type))
        {
            needRefresh = ViolationMainActivity.IsRefreshPage21;
        }
        else
        {
            needRefresh = true;
        }
        if(needRefresh)
        {
            // userId falls back to an empty string when none is stored, and the request is still
            // sent.
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", "")));
            params.add(new BasicNameValuePair("type", type));
            ViolationListManager wrt = new ViolationListManager(context, url);
            // The parsed list is handed to a ViolationListLoadListener built with this fragment.
            wrt.setManagerListener(new ViolationListLoadListener(this));
            try
            {
                wrt.startManager(new UrlEncodedFormEntity(params, "utf-8"));
            }
            catch (UnsupportedEncodingException e)
            {
                // UTF-8 is a charset every Java runtime must support, so this branch is not
                // expected to run; if it did, no request would be sent.
                e.printStackTrace();
            }
        }
        
    }

    @Override
    public void a(Bundle savedInstanceState)
    {
        super.a(savedInstanceState);
    }

    /**
     * Runs once the layout exists. It finds the views, sets the manager label by type and attaches
     * the click handlers.
     */
    @Override
    public void a(View view, Bundle savedInstanceState)
    {
        super.a(view, savedInstanceState);

        this.mainView = view;
        context = k();
        headerView = LayoutInflater.from(context).inflate(R.layout.violation_book_view_header, null);
        
        listView = (ListView)mainView.findViewById(R.id.listview);
        // The header is added here, before any adapter is set, as older Android releases require;
        // it holds the tips text that refresh writes.
        listView.addHeaderView(headerView);
        
        tipsText = (TextView)headerView.findViewById(R.id.tv_tips);
        
        managerText = (TextView)mainView.findViewById(R.id.violation_manager);
        // The label and icon follow type: cars for "1" and licences for any other value.
        managerText.setText("1".equals(type) ? "管理车辆" : "管理驾证");
        int iconRes = "1".equals(type) ? R.drawable.violation_btn_iconcar : R.drawable.violation_btn_iconlicense;
        Drawable icon = context.getResources().getDrawable(iconRes);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's own
        // minimum size.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        managerText.setCompoundDrawables(icon, null, null, null);
        managerText.setOnClickListener(new PageActionClickListener(this));
        
        unbookButton = (Button)mainView.findViewById(R.id.btn_unbook);
        unbookButton.setOnClickListener(new ViolationActivityClickListener(this));
    }

    public interface ManagerListener
    {
        void onManagerClick(final int tabIndex);
    }

    /**
     * ArrayAdapter of BasicInfoBean rows that fills each row from the fragment's type and sends
     * bind or unbind requests for a row.
     */
    final class BookAdapter extends ArrayAdapter<BasicInfoBean>
    {

        ArrayList<BasicInfoBean>    items;
        private LayoutInflater      inflater;
        /** The fragment this adapter belongs to, as its row listeners reach it. */
        final ViolationBookFragment fragment = ViolationBookFragment.this;
        
        public BookAdapter(Context context, List<BasicInfoBean> list)
        {
            // Resource id 0 is passed because getView inflates every row itself.
            super(context, 0, list);
            // The cast requires an ArrayList; any other List type throws ClassCastException here.
            items = (ArrayList<BasicInfoBean>)list;
            inflater = LayoutInflater.from(context);
        }
        
        public void notifyDataChanged()
        {
            this.notifyDataSetChanged();
        }
        
        /**
         * Toggles a row's binding. STATUS "1" (bound) sends wzUnbinding with page key "6", and
         * anything else sends wzBinding with key "5". The reply goes to a BindResultListener
         * holding this adapter and the row index.
         */
        protected void onBindClick(final int index, BasicInfoBean bean)
        {
            // Nothing is sent unless the user is logged in and both phone and userId are stored
            // non-empty.
            boolean isLogin = PreferenceUtils.getInstance().getSettingBool("is_login", false);
            if(isLogin)
            {
                String status;
                String pageCode;
                if("1".equals(bean.getSTATUS()))
                {
                    binding = false;
                    status = "wzUnbinding";
                    pageCode = LocalCountUtil.getStrCountEntity(context, PageCodes.pageId, "6");
                }
                else
                {
                    binding = true;
                    status = "wzBinding";
                    pageCode = LocalCountUtil.getStrCountEntity(context, PageCodes.pageId, "5");
                }
                
                String phone = PreferenceUtils.getInstance().getSettingStr("phone", "");
                String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
                
                if(!"".equals(phone) && !"".equals(userId))
                {
                    String url = "";
                    // Phone and plate number are DES-encrypted with Base64.key. If encryption
                    // throws, the URL is built again with both values as stored.
                    try
                    {
                        url = String.format(bindUrlFormat, status, userId, 
                            Des.encrypt(phone, Base64.key), bean.getCARTYPE(), 
                            Des.encrypt(bean.getPLATENUMBER(), Base64.key), bean.getCODE(), 
                            bean.getSTATUS(), bean.getSEQ(), type, pageCode);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        url = String.format(bindUrlFormat, status, userId, 
                            phone, bean.getCARTYPE(), bean.getPLATENUMBER(),
                            bean.getCODE(), bean.getSTATUS(), bean.getSEQ(), type, pageCode);
                    }
                    
                    ResultHeadManager om = new ResultHeadManager(context, url);
                    om.setManagerListener(new BindResultListener(this, index));
                    om.startManager();
                }
            }
        }
        
        /**
         * Reuses convertView through its ViewHolder tag. Rows are recycled, so each branch sets
         * every view it touches, and each call attaches a new listener that carries the current
         * position and bean.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;
            final BasicInfoBean bean = getItem(position);
            
            if(null == convertView)
            {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.violation_basicinfo_list_item, null);

                holder.nameText = (TextView)convertView.findViewById(R.id.violation_item_text1);
                holder.countText = (TextView)convertView.findViewById(R.id.violation_item_text2);
                holder.countTitleText = (TextView)convertView.findViewById(R.id.violation_item_text2_title);
                holder.timeText = (TextView)convertView.findViewById(R.id.violation_item_text3);
                holder.flagText = (TextView)convertView.findViewById(R.id.violation_item_flag);
                holder.imageLayout = (LinearLayout)convertView.findViewById(R.id.layout_image);
                holder.actionButton = (Button)convertView.findViewById(R.id.violation_item_btn_search);
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder)convertView.getTag();
            }

            holder.flagText.setText("1".equals(bean.getSTATUS()) ? "已绑定" : "未绑定");
            holder.flagText.setVisibility("1".equals(bean.getSTATUS()) ? TextView.VISIBLE : TextView.INVISIBLE);
            
            // Bound rows show the flag and a red-text "取消" button; unbound rows hide the flag and
            // show a white-text "绑定" button.
            if("1".equals(bean.getSTATUS()))
            {
                holder.flagText.setVisibility(View.VISIBLE);
                holder.actionButton.setText("取消");
                holder.actionButton.setTextColor(l().getColorStateList(R.color.violation_btn_text_red_color_selector));
                holder.actionButton.setBackgroundResource(R.drawable.violation_btn_bg_box_70_selector);
            }
            else
            {
                holder.flagText.setVisibility(View.INVISIBLE);
                holder.actionButton.setText("绑定");
                holder.actionButton.setTextColor(l().getColor(R.color.violation_text_white));
                holder.actionButton.setBackgroundResource(R.drawable.violation_btn_bg_all_70_selector);
            }
            
            holder.actionButton.setOnClickListener(new ItemActionClickListener(this, position, bean));
            
            // Car rows get a 100dp image area and show the alias, or "渝" followed by the plate
            // number when no alias exists, together with a violation count.
            if("1".equals(type))
            {
                ViewGroup.LayoutParams vlLayoutParams = holder.imageLayout.getLayoutParams();
                vlLayoutParams.width = DisplayUtils.dipToPixel(100);
                holder.imageLayout.setLayoutParams(vlLayoutParams);
                
                String name = "";
                if(!TextUtils.isEmpty(bean.getANOTHERNAME()))
                {
                    name = bean.getANOTHERNAME();
                    holder.nameText.setText(name);
                }
                else
                {
                    holder.nameText.setText("渝" + bean.getPLATENUMBER());
                }

                // COUNTS is compared as a string, so only exactly "0" shows the no-violations
                // text. A null COUNTS reads "null条违章信息".
                if(!"0".equals(bean.getCOUNTS()))
                {
                    holder.countText.setText(bean.getCOUNTS() + "条违章信息");
                    holder.countText.setVisibility(View.VISIBLE);
                    holder.countTitleText.setVisibility(View.GONE);
                }
                else
                {
                    holder.countText.setVisibility(View.GONE);
                    holder.countTitleText.setVisibility(View.VISIBLE);
                    holder.countTitleText.setText("暂无违章信息");
                }
                holder.timeText.setText(bean.getQUERYTIME());

                holder.imageLayout.setOnClickListener(new OpenCarAddListener(this, bean));
            }
            else if("2".equals(type))
            {
                // Licence rows get a wider 130dp image area and show the alias or the plate
                // number, plus points.
                ViewGroup.LayoutParams vlLayoutParams = holder.imageLayout.getLayoutParams();
                vlLayoutParams.width = DisplayUtils.dipToPixel(130);
                holder.imageLayout.setLayoutParams(vlLayoutParams);
                
                if(!TextUtils.isEmpty(bean.getANOTHERNAME()))
                {
                    holder.nameText.setText(bean.getANOTHERNAME()); // 设置车主别名。
                }
                else
                {
                    holder.nameText.setText(bean.getPLATENUMBER());
                }
                holder.nameText.setVisibility(View.VISIBLE);

                // A points value of "0" hides the number view and puts "记分：0分" in the title view
                // instead.
                if(!"0".equals(bean.getCOUNTS()))
                {
                    holder.countText.setText(bean.getCOUNTS() + "分");
                    holder.countText.setVisibility(View.VISIBLE);
                    holder.countTitleText.setText("记分：");
                    holder.countTitleText.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.countText.setVisibility(View.GONE);
                    holder.countTitleText.setVisibility(View.VISIBLE);
                    holder.countTitleText.setText("记分：0分");
                }
                
                holder.timeText.setText(bean.getQUERYTIME());
                
                holder.imageLayout.setOnClickListener(new OpenLicenseAddListener(this, bean));
            }
            
            return convertView;
        }

        /**
         * Caches a row's child views so that a recycled row skips findViewById.
         */
        final class ViewHolder
        {

            TextView    nameText;
            TextView    countText;
            TextView    countTitleText;
            TextView    timeText;
            TextView    flagText;
            LinearLayout   imageLayout;
            Button      actionButton;

            ViewHolder()
            {
            }
        }
    }
    
    /**
     * Each call creates a new cancelable dialog and stores it in the field. Any exception while
     * showing it is logged under the tag BookView and not rethrown.
     */
    protected void showProgress()
    {
        try
        {
            progressDialog = ProgressDialog.show(context, null, "正在加载...");
            progressDialog.setCancelable(true);
            
            if(progressDialog != null && !progressDialog.isShowing())
            {
                progressDialog.show();
            }
        }
        catch (Exception e)
        {
            Log.d("BookView", "progressDialog error", e);
        }
    }
    
    protected void openUnbookPage()
    {
        Intent intent = new Intent(context, UnBookActivity.class);
        context.startActivity(intent);
    }
    
    /** The name its listeners call for hideProgress. */
    protected void hideLoading()
    {
        hideProgress();
    }

    /**
     * Does nothing when no dialog has been created or the dialog is no longer showing.
     */
    protected void hideProgress()
    {
        if(progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }
}
