/*
 * Shows one phone account passed in as the serializable phone_detail extra: number, gift box
 * total, score balance, account balance, ringtone and a package list. It also shows a flow list
 * filled by a separate query. onCreate binds views and listeners and starts loadPhoneFlows, which
 * shows the progress layout and sends queryPhoneFlows to PhoneDetailCallback. It then fills the
 * text fields and sizes the package list to its full content height.
 */
package com.calnolor.account;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.calnolor.account.adapter.PhoneDetailAdapter;
import com.calnolor.account.adapter.Top10Adapter;
import com.calnolor.account.common.AppConfig;
import com.calnolor.account.common.UserInfoCache;
import com.calnolor.account.connection.UcConnect;
import com.calnolor.account.model.ApiRequest;
import com.calnolor.account.model.PhoneAccount;
import com.calnolor.account.model.RankData;
import com.calnolor.account.storage.AccountPrefs;

public class PhoneDetailActivity extends Activity {
    private TextView phoneNumberText;// 电话号码
    private TextView pointText;// 积分
    private TextView giftText;// 礼金
    private TextView costText;// 资费
    private TextView musicText;// 铃音
    private ListView comboListView;// 套餐明细
    private Button detailButton;// 详情按钮
    private Button prepaidButton;// 现金充值

    /**
     * Comes only from the intent extra. onCreate reads its fields with no null check, so the extra
     * must be present.
     */
    private PhoneAccount phoneAccount;// 手机账户
    
    RankData phoneDetailModel;// top10model
    Top10Adapter top10Adapter;
    
    ImageButton closeButton;// 流量明细关闭按钮
    LinearLayout progressLayout;// 加载中等待布局
    LinearLayout listLayout;// flow主内容布局
    ListView listView;// flow明细列表
    private ImageView topImage; // 顶部图片
    /**
     * Set only while AccountPrefs reports a login; otherwise it is still null when loadPhoneFlows
     * adds it as a parameter.
     */
    private String tokenId;
    private final int msgQuerySuccess = 291;
    private final int msgQueryFailure = 292;
    /**
     * Built when the instance is created, before onCreate, so it already exists when the query is
     * started.
     */
    public Handler myHandler = new PhoneDetailHandler(this);

    /**
     * 查询手机流量
     *
     */
    final void loadPhoneFlows() {
        // Every request posts to the same AppConfig.serverUrl; the ApiRequest name picks the
        // operation.
        String url = AppConfig.serverUrl;
        // progressLayout must already be bound; onCreate finds it before calling this method.
        progressLayout.setVisibility(View.VISIBLE);
        ApiRequest apiRequest = new ApiRequest("queryPhoneFlows");
        // The phone comes from the user cache, not from the phoneAccount passed in the intent.
        apiRequest.addParam("phone", UserInfoCache.getUserInfo(this).phone);
        apiRequest.addParam("tokenId", tokenId);
        UcConnect uc = new UcConnect();
        System.out.println("parameter:" + apiRequest.toString());
        uc.send(this, url, apiRequest.getParams(), null, UcConnect.HttpMethod.POST,
                new PhoneDetailCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_phont_account_detail);
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent has no extras, and this call would then throw.
        phoneAccount = (PhoneAccount) bundle.getSerializable("phone_detail");
        // 访问编码为tokenId
        if (AccountPrefs.getInstance(this).isLoggedIn()) {
            tokenId = UserInfoCache.getToken(getApplicationContext());
        }
        topImage = (ImageView) findViewById(R.id.phone_account_top_image);
       phoneNumberText=(TextView)findViewById(R.id.phone_detail_phone);
       giftText=(TextView)findViewById(R.id.phone_detail_gift);
       pointText=(TextView)findViewById(R.id.phone_detail_point);
       costText=(TextView)findViewById(R.id.phone_detail_cost);
       musicText=(TextView)findViewById(R.id.phone_detail_music);
       comboListView=(ListView)findViewById(R.id.phone_detail_combo_lv);
       detailButton=(Button)findViewById(R.id.phone_detail_button);
       
       
       /*流量明细*/
       /*关闭查询按钮*/
       closeButton =(ImageButton)findViewById(R.id.account_top10_close);
       // closeButton is bound before loadPhoneFlows runs, along with the progress, result and list
       // views that the query flow uses.
       closeButton.setOnClickListener(new ToggleDetailListener(this));
       /*查询过程显示等待布局*/
       progressLayout= (LinearLayout)findViewById(R.id.account_top10_progress);
       /*查询结果显示布局*/
       listLayout= (LinearLayout)findViewById(R.id.account_top10_ll);
       /*流量明细显示列表*/
       listView=(ListView)findViewById(R.id.account_top10_lv);
       
       prepaidButton= (Button)findViewById(R.id.account_detail_prepaid);
       prepaidButton.setOnClickListener(new OpenPayListener(this));
       // 查询流量
       loadPhoneFlows();
       // 手机号码
       phoneNumberText.setText(phoneAccount.phoneNumber);
       // 礼金盒
       giftText.setText(phoneAccount.giftBox_total);
       // 积分
       pointText.setText(phoneAccount.scoreBalance);
       // 现金余额
       costText.setText(phoneAccount.accountBalance);
       // 彩铃信息
       if (phoneAccount.ringTone!=null) {
           musicText.setText(phoneAccount.ringTone);
       }else{
           musicText.setText("暂无");
       }
      
       
       // 套餐明细列表
       PhoneDetailAdapter pda=new PhoneDetailAdapter(getApplicationContext(), phoneAccount.combo_list);
       comboListView.setAdapter(pda);
       // Must run after setAdapter, because the height is summed over the adapter's rows.
       setListViewHeightBasedOnChildren(comboListView);
       
       topImage.setOnClickListener(new PhoneDetailCloseListener(this));
       detailButton.setOnClickListener(new OpenMainListener(this));
    }

    /**
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // finish is called, and the event is still passed on to super.onKeyDown.
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 计算listview的高度
     *
     * @param listView
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取listview的适配器
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        // Each row is built fresh with no convertView and measured with spec 0, which is
        // MeasureSpec.UNSPECIFIED. Rows are therefore sized without any width limit.
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        System.out.println("aaa===" + totalHeight);
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows. For example, 3 rows of 60px with 2px dividers give 180 +
        // 2 * 2 = 184.
        params.height = totalHeight
                + (listView.getDividerHeight() * (adapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}
